/*
 * Gives every Robolectric test of the app a shared setup and teardown. Before each test it marks
 * shared storage as mounted and starts the content server at most once per class loader, keeping
 * it in the companion object. Activities made through buildActivity are recorded, then closed
 * newest first after the test, the main looper is drained and the stored session is cleared.
 * waitUntil and openPage let tests drive the main looper themselves. storeUser writes into the
 * same session store that the teardown clears.
 */
package com.ralveza.bspt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ahzy.common.data.bean.AuthTokenInfo
import com.ahzy.common.data.bean.User
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import server.ContentServer
import java.io.File
import java.net.BindException
import session.UserSessionStore

/**
 * Base of the app's tests: the content server stand-in runs on the port of the api_base_url
 * setting; the activities a test builds are closed and the stored session is cleared after it
 * (Koin: see TestApp).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startContentServer() {
        // A device's shared storage is mounted; Robolectric starts with it removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Only the first test in a sandbox starts the server; later tests find it non-null and
        // skip this.
        if (server == null) {
            // On BindException the field stays null, so each later test tries again and catches
            // the same exception.
            server = try {
                ContentServer(File("stubs/content"), ContentServer.DEFAULT_PORT).start()
            } catch (e: BindException) {
                null // already serving from an earlier sandbox
            }
        }
    }

    /**
     * Controllers made by buildActivity in this test, in creation order. JUnit creates a fresh
     * instance per test, so the list starts empty.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** Robolectric.buildActivity, for an activity that is closed when the test ends. */
    fun <A : Activity> buildActivity(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).also { controllers += it }

    @After
    fun closeActivitiesAndClearSession() {
        // A window left open would still be laid out, and its screen's work still run, after the
        // test: even while the next test's application is being set up, when there is none.
        controllers.asReversed().forEach { it.close() }
        // Runs whatever the closing posted to the main looper, so that work finishes inside this
        // test.
        shadowOf(Looper.getMainLooper()).idle()
        // The session store keeps its user in memory across tests of one sandbox.
        UserSessionStore.clearSession(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper until [done] holds (network replies arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The deadline is in wall-clock time, because the results come from real threads and not
        // from the paused looper clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each round runs all posted main-thread tasks before testing done(), so a condition
            // that already holds returns after one idle, without sleeping.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Past the deadline, check throws IllegalStateException and the test fails. With the
            // default 10_000 ms that is roughly 500 rounds of 20 ms.
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Opens [cls] the way the app's navigator does: hosted by FragmentContainActivity with [args]. */
    fun <F : Fragment> openPage(cls: Class<F>, args: Bundle = Bundle()): F {
        // The fragment's class name goes under INTENT_FRAGMENT_NAME, and args are merged into the
        // same extras, so a key of that name in args would replace it.
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContainActivity::class.java)
            .putExtra("INTENT_FRAGMENT_NAME", cls.name)
            .putExtras(args)
        // Goes through buildActivity, so the host is closed after the test; setup takes it through
        // create, start, resume and visible.
        val activity = buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first attached fragment of the requested class; first throws
        // NoSuchElementException if the host attached none.
        return cls.cast(activity.supportFragmentManager.fragments.first { cls.isInstance(it) })!!
    }

    /** Stores a signed-in user as the sign-in service would. */
    fun storeUser(vip: Boolean) {
        // vip is stored as the user's mStatus, together with a fixed token.
        UserSessionStore.saveUserInfo(
            RuntimeEnvironment.getApplication(),
            User(nickName = "测试用户", mStatus = vip, expireTime = "2030-01-01 00:00:00"),
            AuthTokenInfo("token")
        )
    }

    companion object {
        private var server: ContentServer? = null
    }
}
