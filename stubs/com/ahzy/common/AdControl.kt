// Stand-in for the maker's common library (com.ahzy.common): the server-side switch that hides all ads.
package com.ahzy.common

import android.content.Context

object AdControl {
    /** Ads are never hidden by the server in the stand-in. */
    @JvmStatic
    fun shouldHideAd(context: Context): Boolean = false
}
