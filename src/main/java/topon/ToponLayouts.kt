/*
 * Maps activity_topon_splash to the app's activity_splash layout, so both names mean the same
 * layout.
 */
package topon

import com.ralveza.bspt.R

object ToponLayouts {
    /** The splash layout; it holds ToponIds.splashAdContainer. */
    val activity_topon_splash: Int = R.layout.activity_splash
}
