// Stand-in for the maker's common library (com.ahzy.common): VIP and ad switches, answered from the stored session.
package com.ahzy.common.util

import android.app.Application
import com.ahzy.common.module.BaseSplashActivity
import org.koin.java.KoinJavaComponent
import session.UserSessionStore

object VipUtils {

    private val context: Application
        get() = KoinJavaComponent.get(Application::class.java)

    /** The stored user's VIP flag; no stored user is not VIP. */
    @JvmStatic
    fun isVip(): Boolean = UserSessionStore.getUser(context)?.mStatus == true

    /** No free-VIP (review) mode without the maker's server. */
    @JvmStatic
    fun isVipFree(): Boolean = false

    /** The VIP entries are never hidden without the maker's server. */
    @JvmStatic
    fun isVipHidden(): Boolean = false

    /** An ad placement key is on when one of the splash's ad configs lists it. */
    @JvmStatic
    fun isAdOpen(key: String): Boolean = key in BaseSplashActivity.registeredAdKeys
}
