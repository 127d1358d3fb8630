/*
 * Maps a tab tag to an interstitial placement and requests that ad only while the matching pending
 * flag on MainActivity is true, and the ad callback then clears the flag. The tags are the index
 * strings MainActivity gives its tabs: "0" to "3" map to inter_home, inter_list, inter_work and
 * inter_mine, and any other tag, or null, does nothing.
 */
package com.ralveza.bspt.module.page.activity

import android.widget.TabHost
import com.ralveza.bspt.utils.MediaUtils

class MainTabChangeListener(private val mainActivity: MainActivity) : TabHost.OnTabChangeListener {
    override fun onTabChanged(tabId: String?) {
        // For example, switching to tab "2" while interWorkPending is true requests inter_work;
        // once its callback sets the flag to false, later visits to that tab request nothing.
        when (tabId) {
            "0" -> {
                if (mainActivity.interHomePending){
                    MediaUtils.showInterstitialAd(
                        "inter_home",
                        mainActivity,
                        mainActivity
                    ) { mainActivity.interHomePending = false }
                }

            }
            "1" -> {
                if (mainActivity.interListPending){
                    MediaUtils.showInterstitialAd(
                        "inter_list",
                        mainActivity,
                        mainActivity
                    ) { mainActivity.interListPending = false }
                }

            }
            "2" -> {
                if (mainActivity.interWorkPending){
                    MediaUtils.showInterstitialAd(
                        "inter_work",
                        mainActivity,
                        mainActivity
                    ) { mainActivity.interWorkPending = false }
                }

            }
            "3" -> {
                if (mainActivity.interMinePending){
                    MediaUtils.showInterstitialAd(
                        "inter_mine",
                        mainActivity,
                        mainActivity
                    ) { mainActivity.interMinePending = false }
                }

            }
        }
    }
}
