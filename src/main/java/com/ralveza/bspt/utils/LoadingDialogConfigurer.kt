/*
 * Configures a loading dialog builder as a function value: half width, half height and centered,
 * and it cannot be closed by back press or an outside touch. On binding, it attaches vm with the
 * activity as lifecycle owner, starts the given animation on the image and hands the dialog out.
 */
package com.ralveza.bspt.utils

import android.app.Dialog
import android.view.Gravity
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import com.ralveza.bspt.R
import com.ralveza.bspt.databinding.DialogLoadingBinding
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import dialog.DialogBuilder

class LoadingDialogConfigurer(
    private val vm: PageEditViewModel,
    private val activity: FragmentActivity,
    private val animation: Animation,
    private val call: (Dialog)->Unit,
) : (DialogBuilder<DialogLoadingBinding>) -> Unit {
    override fun invoke(it: DialogBuilder<DialogLoadingBinding>) {
        it.setWidthScale(0.5f)
                .setHeightScale(0.5f)
                .setRadius(0f)
                .setDimAmount(0.5f)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setLayout(R.layout.dialog_loading)
                .setOnBindViewListener { binding, dialog ->
                    binding.vm = vm
                    binding.lifecycleOwner = activity
                    binding.image.startAnimation(animation)
                    // The user cannot cancel this dialog, so closing it is left to whoever
                    // receives it here.
                    call(dialog)
                }
    }
}
