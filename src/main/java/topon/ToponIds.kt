/*
 * Points the splash container name at the app's own view id in the splash layout.
 */
package topon

import com.ralveza.bspt.R

object ToponIds {
    /** The full-screen container the splash ad is shown in. */
    val splashAdContainer: Int = R.id.splash_ad_container
}
