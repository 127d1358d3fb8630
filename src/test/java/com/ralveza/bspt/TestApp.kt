/*
 * Stops the running Koin container just before the App's own start-up creates a new one.
 */
package com.ralveza.bspt

import org.koin.core.context.stopKoin

/**
 * The App of each test (robolectric.properties). Koin stays up between tests, so work a test left
 * on the main looper still finds it; the next test's App replaces it.
 */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
