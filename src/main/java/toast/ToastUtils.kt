/*
 * Both overloads end in one short toast on the main thread.
 */
package toast

import android.content.Context
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import mainthread.MainThreadHandler

/**
 * Short toasts; a call off the main thread is posted to it.
 */
object ToastUtils {

    @JvmStatic
    fun show(context: Context, text: CharSequence) {
        // The application context lets the toast outlive the calling page; the given context is
        // used when it has none.
        val appContext = context.applicationContext ?: context
        // A thread without a looper gets null here and also takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
        } else {
            MainThreadHandler.handler.post { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Does nothing when [fragment] is no longer attached.
     */
    @JvmStatic
    fun show(fragment: Fragment, text: CharSequence) {
        fragment.context?.let { show(it, text) }
    }
}
