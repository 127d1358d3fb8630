/*
 * Inflates every layout file under src/main/res/layout through data binding in the app theme, and
 * checks that exactly 30 give a binding, each an Impl class named after its file.
 */
package com.ralveza.bspt

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

class BindingTest : AppTest() {

    @Test
    fun everyMappedLayoutInflatesIntoItsOwnBinding() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Names come from the source folder, sorted. A layout the binding mapper doesn't know
        // makes inflate return null, and mapNotNull drops it.
        val bound = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted().mapNotNull { name ->
            val id = R.layout::class.java.getField(name).getInt(null)
            DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)?.let { binding ->
                binding.executePendingBindings()
                name to binding.javaClass.simpleName
            }
        }
        // The app's mapper knows 30 layouts; each gets the Impl named after it.
        assertEquals(30, bound.size)
        // The expected name capitalises each underscore-separated part and joins them, so
        // dialog_good must give DialogGoodBindingImpl.
        bound.forEach { (name, impl) ->
            assertEquals(name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl", impl)
        }
    }
}
