/*
 * Writes every line under one fixed tag, which the tests read back from the log.
 */
package logging

import android.util.Log

/**
 * The app's debug logger.
 */
object AppLogger {

    private const val TAG = "AppLogger"

    /**
     * Logs [message] at debug level; with [args] it is a [String.format] pattern.
     */
    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        // Formatting only when args are given keeps a literal % in a plain message from being read
        // as a format.
        Log.d(TAG, if (args.isEmpty()) message else message.format(*args))
    }
}
