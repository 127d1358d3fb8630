// Stand-in for the maker's base library (com.ahzy.base): the fragment base of every screen.
package com.ahzy.base.arch

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates the binding named by the first type argument, hands the arguments to the view model
 * and shows a loading dialog with the view model's loading text while it asks for one.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    open val enableMonitorData: Boolean = true

    lateinit var mViewBinding: VB

    abstract val viewModel: VM

    private var loadingDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(this, inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.handleArguments(arguments)
        viewModel.loadingShown.observe(viewLifecycleOwner) { shown ->
            if (shown) {
                val dialog = loadingDialog ?: AlertDialog.Builder(requireContext()).setCancelable(false).create()
                loadingDialog = dialog
                dialog.setMessage(viewModel.mLoadingText.value)
                dialog.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        viewModel.mLoadingText.observe(viewLifecycleOwner) { loadingDialog?.setMessage(it) }
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    /** Closes the screen that hosts this fragment. */
    fun close() {
        activity?.finish()
    }
}
