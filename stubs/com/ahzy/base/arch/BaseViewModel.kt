// Stand-in for the maker's base library (com.ahzy.base): the view model base of every screen.
package com.ahzy.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A view model that is its own coroutine scope (cancelled in onCleared) and carries the loading
 * dialog's text. The fragment base shows the loading dialog while [loadingShown] is true.
 */
open class BaseViewModel(val app: Application) : AndroidViewModel(app), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    @JvmField
    val mLoadingText = MutableLiveData<String>()

    val loadingShown = MutableLiveData(false)

    /** Receives the fragment arguments or the activity extras. */
    open fun handleArguments(bundle: Bundle?) {}

    fun showLoading(text: String) {
        mLoadingText.value = text
        loadingShown.value = true
    }

    fun hideLoading() {
        loadingShown.value = false
    }

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }
}
