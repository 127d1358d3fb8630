/*
 * One main-looper Handler, created on first use and shared by ToastUtils.
 */
package mainthread

import android.os.Handler
import android.os.Looper

/** Shared handler for posting work to the main thread. */
object MainThreadHandler {
    @JvmStatic
    val handler = Handler(Looper.getMainLooper())
}
