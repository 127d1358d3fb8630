/*
 * Uses the application from MediaUtils, so it needs no page, and ToastUtils posts the toast when
 * run off the main thread.
 */
package uitask

import com.ralveza.bspt.utils.MediaUtils
import toast.ToastUtils

/** Shows the "permission denied" toast; posted to the main thread when the denial arrives off it. */
class MainThreadTask : Runnable {
    override fun run() {
        ToastUtils.show(MediaUtils.getAhzyApplication(), "已拒绝无法进行相关操作")
    }
}
