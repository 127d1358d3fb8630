/*
 * The context is the activity itself, so it stays valid only as long as that activity.
 */
package nativead

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** Holds the activity a native ad is loaded for. */
class NativeAdHelper(val activity: FragmentActivity) {
    val context: Context
        get() = activity
}
