// Stand-in for the maker's common library (com.ahzy.common): app-level account actions.
package com.ahzy.common

import android.app.Activity
import session.UserSessionStore

object CommonApp {
    /** Signs out: the stored user and token are removed. */
    @JvmStatic
    fun onExit(activity: Activity) {
        UserSessionStore.clearSession(activity)
    }
}
