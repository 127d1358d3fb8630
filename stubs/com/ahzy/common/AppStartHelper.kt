// Stand-in for the maker's common library (com.ahzy.common): start-up work on the main screen.
package com.ahzy.common

import androidx.fragment.app.FragmentActivity

object AppStartHelper {
    /** The maker's start-up checks need its servers; the stand-in has nothing to do. */
    @JvmStatic
    suspend fun onMainStart(activity: FragmentActivity, isRestart: Boolean) {}
}
