package com.ralveza.bspt

import android.os.Looper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.io.File
import java.net.BindException

/**
 * Base of the app's tests: the content server stand-in runs on the port of the api_base_url
 * setting, and Koin, started by the App of each test, is stopped after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startContentServer() {
        if (server == null) {
            server = try {
                ContentServer(File("stubs/content"), ContentServer.DEFAULT_PORT).start()
            } catch (e: BindException) {
                null // already serving from an earlier sandbox
            }
        }
    }

    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds (network replies arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    companion object {
        private var server: ContentServer? = null
    }
}
