/*
 * Collects arguments in one bundle through chained put calls. It then starts either a fragment
 * inside its host activity or an activity, from whichever of activity or fragment it was built
 * with.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.arch.fragment.FragmentContainActivity

/**
 * Starts pages from an activity or a fragment. Values given to [put] travel as the page's
 * arguments (a fragment page) or intent extras (an activity).
 */
class Navigator {

    /**
     * Exactly one of activity and fragment is non-null, depending on which constructor ran;
     * context() and start() rely on that for their !!.
     */
    private val activity: FragmentActivity?
    private val fragment: Fragment?

    constructor(activity: FragmentActivity) {
        this.activity = activity
        this.fragment = null
    }

    constructor(fragment: Fragment) {
        this.activity = null
        this.fragment = fragment
    }

    /**
     * Every put writes into this bundle and each start copies all of it, so a reused Navigator
     * sends its earlier keys again.
     */
    private val bundle = Bundle()

    /**
     * Adds a String, Int, Boolean, Parcelable or ArrayList of Parcelables; a null value removes the key.
     */
    fun put(key: String, value: Any?): Navigator {
        // Only exact types are accepted: put(key, 3L) throws IllegalArgumentException naming the
        // key. An empty ArrayList passes the item check and is stored.
        when (value) {
            null -> bundle.remove(key)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is ArrayList<*> -> {
                require(value.all { it is Parcelable }) { "$key: only Parcelable list items are supported" }
                @Suppress("UNCHECKED_CAST")
                bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
            }
            else -> throw IllegalArgumentException("$key: unsupported value type ${value.javaClass.name}")
        }
        return this
    }

    /**
     * Opens [cls] as a page of its own, hosted by [FragmentContainActivity].
     */
    fun startFragment(cls: Class<out Fragment>) {
        val intent = Intent(context(), FragmentContainActivity::class.java)
        intent.putExtras(bundle)
        // Written after the bundle, so a put key with the same name cannot replace the fragment
        // class name.
        intent.putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, cls.name)
        start(intent)
    }

    fun startActivity(cls: Class<out Activity>, extras: Bundle?) {
        val intent = Intent(context(), cls)
        intent.putExtras(bundle)
        // Copied after the bundle, so on a shared key the extras win.
        extras?.let { intent.putExtras(it) }
        start(intent)
    }

    /**
     * For a fragment this throws when it is not attached; onConvertFinish checks isAdded before it
     * gets here.
     */
    private fun context(): Context = activity ?: fragment!!.requireContext()

    private fun start(intent: Intent) {
        if (fragment != null) fragment.startActivity(intent) else activity!!.startActivity(intent)
    }
}
