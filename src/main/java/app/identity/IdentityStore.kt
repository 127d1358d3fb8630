/*
 * Wraps the private "identity" preferences. get builds a store from the application context when
 * there is one, and from the given context otherwise. readValue returns the serial string, or
 * null.
 */
package app.identity

import android.content.Context
import android.content.SharedPreferences

/**
 * The device's stored serial, kept in the app's "identity" preferences.
 */
class IdentityStore private constructor(private val prefs: SharedPreferences) {

    /** The stored serial, or null when none is stored. */
    fun readValue(): String? = prefs.getString(KEY_SERIAL, null)

    companion object {
        private const val PREFS_NAME = "identity"
        private const val KEY_SERIAL = "serial"

        @JvmStatic
        fun get(context: Context): IdentityStore =
            IdentityStore((context.applicationContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    }
}
