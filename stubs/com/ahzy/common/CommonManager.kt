// Stand-in for the maker's common library (com.ahzy.common): app identity towards the maker's services.
package com.ahzy.common

import android.app.Application

object CommonManager {
    /** The app key is the package name. */
    @JvmStatic
    fun getAppKey(app: Application): String = app.packageName
}
