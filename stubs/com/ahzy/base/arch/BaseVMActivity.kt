// Stand-in for the maker's base library (com.ahzy.base): the activity base of every screen.
package com.ahzy.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Inflates the binding named by the first type argument as the content view, hands the extras to
 * the view model and calls initView. The activity is a coroutine scope until it is destroyed.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), CoroutineScope by MainScope() {

    open val enableMonitorData: Boolean = true

    lateinit var mViewBinding: VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun provideViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = inflateBinding(this, layoutInflater, null)
        setContentView(mViewBinding.root)
        provideViewModel().handleArguments(intent.extras)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
