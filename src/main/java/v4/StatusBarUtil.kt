/*
 * Null-tolerant status-bar wrappers over QMUI, plus two layout helpers. The first shrinks the
 * first content child while the soft keyboard covers the window and gives its height back
 * afterwards. The second gives the content frame a bottom margin equal to the navigation-bar
 * inset.
 */
package v4

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import java.util.WeakHashMap

/**
 * Status-bar helpers for pages drawn behind a transparent status bar. A null activity is ignored.
 */
object StatusBarUtil {

    /** Content views that already follow the soft keyboard. */
    private val assisted = WeakHashMap<View, KeyboardResizer>()

    /** Makes the status bar transparent with the page laid out behind it. */
    @JvmStatic
    fun setTranslucent(activity: Activity?) {
        activity?.let { QMUIStatusBarHelper.translucent(it) }
    }

    /** Dark status-bar icons, for light pages. */
    @JvmStatic
    fun setLightMode(activity: Activity?) {
        activity?.let { QMUIStatusBarHelper.setStatusBarLightMode(it) }
    }

    /**
     * Keeps the page above the soft keyboard when a translucent window does not resize for it:
     * while the keyboard is up, the content is cut to the visible part of the window.
     */
    @JvmStatic
    fun assistActivity(activity: Activity?) {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // A second call for the same content view adds no second listener.
        if (assisted.containsKey(content)) return
        val resizer = KeyboardResizer(content)
        assisted[content] = resizer
        content.viewTreeObserver.addOnGlobalLayoutListener(resizer)
    }

    /**
     * Runs after every layout pass of the window, resizing at most one child at a time.
     */
    private class KeyboardResizer(private val content: ViewGroup) : ViewTreeObserver.OnGlobalLayoutListener {
        private var resizedChild: View? = null
        private var originalHeight = 0

        override fun onGlobalLayout() {
            val child = content.getChildAt(0) ?: return
            val frame = Rect()
            content.getWindowVisibleDisplayFrame(frame)
            val location = IntArray(2)
            content.getLocationOnScreen(location)
            val windowHeight = content.rootView.height
            // Example: with a window of 2000 px and a frame bottom of 1200, 800 > 500, so the
            // keyboard counts as up. A 120 px navigation bar stays under 500 and counts as down. A
            // height of 0 before the first layout never counts.
            val keyboardUp = windowHeight > 0 && windowHeight - frame.bottom > windowHeight / 4
            val params = child.layoutParams ?: return
            if (keyboardUp) {
                // Measured from the content's top on screen to the visible bottom; for example, a
                // top of 80 and a bottom of 1200 give 1120.
                val height = frame.bottom - location[1]
                // A new child first gives the old one its height back, then saves its own height,
                // which may be MATCH_PARENT and is restored as such.
                if (resizedChild !== child) {
                    restore()
                    resizedChild = child
                    originalHeight = params.height
                }
                // Applied only on a change: requestLayout sets off another global layout, and the
                // now-equal height ends that cycle.
                if (params.height != height) {
                    params.height = height
                    child.requestLayout()
                }
            } else {
                restore()
            }
        }

        private fun restore() {
            // Cleared first, so a second restore does nothing.
            val child = resizedChild ?: return
            resizedChild = null
            child.layoutParams?.let {
                it.height = originalHeight
                child.requestLayout()
            }
        }
    }
}

/** Transparent status bar with dark icons. */
fun Activity.initStatusBar() {
    StatusBarUtil.setTranslucent(this)
    StatusBarUtil.setLightMode(this)
}

/**
 * Keeps the page clear of a navigation bar that the window lays it out under, by a bottom margin
 * of the navigation bar's height (0 when the window keeps the page above it).
 */
fun Activity.initNavigationBarMargin() {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    // Runs on every insets dispatch, so the margin follows the current bar height; content without
    // margin LayoutParams is left alone.
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            if (it.bottomMargin != bottom) {
                it.bottomMargin = bottom
                view.requestLayout()
            }
        }
        // Returned unconsumed, so child views still receive the insets.
        insets
    }
    // Asks for a dispatch now instead of waiting for the next insets change.
    ViewCompat.requestApplyInsets(content)
}
