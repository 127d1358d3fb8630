// Stand-in for the maker's common library (com.ahzy.common): account and version calls.
package com.ahzy.common

import android.content.Context
import androidx.fragment.app.FragmentActivity
import session.UserSessionStore

object AhzyLibManager {

    /** Signed in means a token is stored. */
    @JvmStatic
    fun isTokenEnable(context: Context): Boolean = UserSessionStore.getAuthTokenInfo(context) != null

    /** The stand-in has no update server, so no newer version is ever offered. */
    @JvmStatic
    suspend fun isVersionNeedUpdate(): Boolean = false

    /** Would download and install the offered version; never reached without an update server. */
    @JvmStatic
    fun startUpdateVersion(activity: FragmentActivity, force: Boolean) {}
}
