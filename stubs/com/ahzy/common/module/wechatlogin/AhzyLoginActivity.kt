// Stand-in for the maker's common library (com.ahzy.common): WeChat sign-in. Without the sign-in service,
// every sign-in fails through its error callback.
package com.ahzy.common.module.wechatlogin

import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

class AhzyLoginActivity : AppCompatActivity() {

    /** Would receive the sign-in page's result; the stand-in never opens that page. */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver

    companion object {
        @JvmStatic
        fun launchLogin(
            observer: LoginResultLauncherLifecycleObserver,
            activity: FragmentActivity,
            tip: String,
            onError: () -> Unit,
            onSuccess: () -> Unit,
        ) {
            onError()
        }
    }
}
