/*
 * Offers empty, overridable hooks for playing, reset, error, progress, state and size changes, so
 * a subclass overrides only the ones it uses.
 */
package gesture

import com.mx.video.beans.MXPlaySource
import com.mx.video.beans.MXState
import com.mx.video.views.ViewSet

open class PlayerCallbacks {
    open fun onPlayingChanged(playing: Boolean) {}

    open fun onReset() {}

    open fun onError(source: MXPlaySource, message: String) {}

    open fun onProgress(position: Int, duration: Int) {}

    open fun onStateChanged(state: MXState, viewSet: ViewSet) {}

    open fun onSizeChanged(width: Int, height: Int) {}
}
