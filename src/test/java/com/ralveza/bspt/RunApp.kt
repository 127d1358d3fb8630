/*
 * Starts the app from its launcher intent and follows the chain of activities it opens. Each one
 * is fully set up and then watched until it finishes, starts another, or three seconds pass. The
 * last activity reached is printed with its fragments. Its decor view is then drawn, at its
 * laid-out size, into a bitmap saved as a PNG. NATIVE graphics mode is what makes that drawing
 * produce real pixels.
 */
package com.ralveza.bspt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test suite): launches the manifest's launcher
 * activity with the content server running, follows the activities it starts, prints the screen
 * reached and writes target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp : AppTest() {

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // The class is taken from the intent's component, so every intent in the chain must
            // name an explicit activity class.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val current = buildActivity(cls, intent).setup().get()
            println("started ${cls.name}")
            // A screen that neither finishes nor opens another within 3 s is where the start ends.
            val end = System.currentTimeMillis() + 3_000
            waitUntil { current.isFinishing || shadowOf(current).peekNextStartedActivity() != null || System.currentTimeMillis() > end }
            activity = current
            // Taking the next started activity removes it from the shadow's queue; null ends the
            // walk at the current screen.
            intent = shadowOf(current).nextStartedActivity
        }
        val screen = activity!!
        val fragments = (screen as? FragmentActivity)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName }
        println("screen reached: ${screen.javaClass.name} ${fragments.orEmpty()}")
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
