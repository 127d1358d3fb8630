/*
 * A single mutable slot: whoever assigns it last receives every forwarded event, and the tests set
 * and clear it.
 */
package global

import com.ahzy.topon.TopOnGlobalCallBack

/**
 * The app-wide ad callback every ad listener forwards its events to; null when nobody listens.
 */
object TopOnGlobals {
    @JvmField
    var callBack: TopOnGlobalCallBack? = null
}
