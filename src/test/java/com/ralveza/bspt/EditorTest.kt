/*
 * Exercises the make tab and the image editor: entries to the image and video editors, the
 * template grid loaded from the server, picking a gallery picture, typing text with a chosen font
 * and colour, moving, rotating and scaling the text box by touch, and saving the composed picture
 * to the media store. Helpers tap adapter positions once their holders exist and send
 * multi-pointer MotionEvents in view-local coordinates. openEditor waits until the template
 * adapter holds 12 items, so each test starts from a loaded grid. Saving is checked by capturing
 * the bytes written to the resolver's output stream.
 */
package com.ralveza.bspt

import android.Manifest
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.ralveza.bspt.module.page.fragment.ImageWorkFragment
import com.ralveza.bspt.module.page.fragment.Tab3Fragment
import com.ralveza.bspt.module.page.fragment.VideoWorkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** A phone-sized screen, so the text panel has room for the font and colour lists. */
@Config(qualifiers = "w360dp-h800dp")
class EditorTest : AppTest() {

    /**
     * Waits until the list has bound a holder for the position, clicks its item view and runs what
     * the click posted, so the tap's effect can be seen on return.
     */
    private fun RecyclerView.tap(position: Int) {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.touch(action: Int, vararg points: Pair<Float, Float>) {
        // Pointer ids are 0, 1, … in argument order. Coordinates are in the receiving view's own
        // space, since the event goes to its dispatchTouchEvent directly.
        val props = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now, and one event carries every pointer given, so a
        // two-finger MOVE is a single event.
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    private fun openEditor(): ImageWorkFragment {
        val page = openPage(ImageWorkFragment::class.java)
        // Position 0 is the work tile (mIsWork); the templates follow it.
        waitUntil { page.imageAdapter.itemCount == 12 }
        return page
    }

    @Test
    fun makeTabOpensImageEditorAndVideoToGif() {
        val tab = openPage(Tab3Fragment::class.java)
        // Each entry is found by content description and must start the page host with that
        // editor's class name.
        for ((label, page) in listOf("图片加文字" to ImageWorkFragment::class.java, "视频转动图" to VideoWorkFragment::class.java)) {
            val found = arrayListOf<View>()
            tab.requireView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            found.single().performClick()
            val next = shadowOf(tab.requireActivity()).nextStartedActivity
            assertEquals(FragmentContainActivity::class.java.name, next.component?.className)
            assertEquals(page.name, next.getStringExtra("INTENT_FRAGMENT_NAME"))
        }
    }

    @Test
    fun templateGridFillsFromServerAndTapShowsTemplate() {
        val page = openEditor()
        val binding = page.mViewBinding
        assertTrue(page.images[0].mIsWork)
        assertFalse(page.images[1].mIsWork)
        // A template is shown once the grid loads; after clearing the image, tapping position 3
        // must show one again.
        waitUntil { binding.image.drawable != null }

        binding.image.setImageDrawable(null)
        binding.recyclerView.tap(3)
        waitUntil { binding.image.drawable != null }
    }

    @Test
    fun workTilePicksPictureFromGallery() {
        val page = openEditor()
        // Read permission is granted before the work tile is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val binding = page.mViewBinding
        waitUntil { binding.image.drawable != null }
        binding.image.setImageDrawable(null)

        // The picker ignores an open within 600 ms of the last one; the clock restarts with each test.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.recyclerView.tap(0)
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        // The tap starts the picker's own activity.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", next.component?.className)
        val file = File.createTempFile("picked", ".png")
        // A real 40 × 30 PNG on disk, so the picked path decodes to a bitmap.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        val picked = LocalMedia().apply { realPath = file.path }
        // Calls the picker's registered result listener directly with the one picked file, instead
        // of driving the picker's screens.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
        waitUntil { binding.image.drawable != null }
    }

    @Test
    fun typedTextShowsOnPictureWithChosenFontAndColour() {
        val page = openEditor()
        val binding = page.mViewBinding
        binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The text tab hides the template list's container and shows the input's container and the
        // text box.
        assertEquals(View.GONE, (binding.recyclerView.parent as View).visibility)
        assertEquals(View.VISIBLE, (binding.input.parent as View).visibility)
        assertEquals(View.VISIBLE, binding.content.view.visibility)

        // With empty text, tapping a colour leaves the text colour as it was.
        binding.input.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        val text = binding.content.textView
        val colourBefore = text.currentTextColor
        binding.recyclerViewColor.tap(1)
        assertEquals(colourBefore, text.currentTextColor)

        binding.input.setText("你好")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("你好", text.text.toString())
        // Typed text reaches both the text view and the view model's subtitle.
        assertEquals("你好", page.viewModel.subtitle.value)

        binding.recyclerViewFonts.tap(3)
        // Font position 3 is font_type_04.ttf, and among the first four fonts only that one has
        // fontSelect set.
        assertEquals("font_type_04.ttf", shadowOf(text.typeface).fontDescription.familyName)
        assertEquals(listOf(false, false, false, true), page.viewModel.fontList.take(4).map { it.fontSelect.get() })

        binding.recyclerViewColor.tap(2)
        // Colour position 2 gives #EB9A7F, and only its swatch switches to the selected drawable
        // ic_scolor3.
        assertEquals(Color.parseColor("#EB9A7F"), text.currentTextColor)
        val swatch = { i: Int -> shadowOf((binding.recyclerViewColor.getChildAt(i) as ImageView).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.ic_color1, R.drawable.ic_color2, R.drawable.ic_scolor3), (0..2).map(swatch))
    }

    /** At 2 px per dp, so a size read in pixels and set as points would show. */
    @Test
    @Config(qualifiers = "+xhdpi")
    fun textBoxIsDraggedRotatedAndScaledAndTapOutsideHidesKeyboard() {
        val page = openEditor()
        val binding = page.mViewBinding
        binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val frame = binding.content
        val box = frame.view
        val imm = shadowOf(page.requireContext().getSystemService(InputMethodManager::class.java))
        binding.input.setText("Hello 42")
        shadowOf(Looper.getMainLooper()).idle()
        // The box's position before any drag, in the frame's coordinates.
        val start = box.x to box.y
        assertTrue(start.first > 0) // the box stands off the frame's corner, not yet moved

        val x = box.x + 5
        val y = box.y + 5
        // A tap 5 px inside the box's corner opens the soft keyboard.
        frame.touch(MotionEvent.ACTION_DOWN, x to y)
        frame.touch(MotionEvent.ACTION_UP, x to y)
        assertTrue(imm.isSoftInputVisible)

        // the first drag moves the box exactly as far as the finger
        frame.touch(MotionEvent.ACTION_DOWN, x to y)
        // Two moves of (20, 40) each; the box must end exactly 40 and 80 px from its start, so no
        // step is lost or doubled.
        frame.touch(MotionEvent.ACTION_MOVE, x + 20 to y + 40)
        frame.touch(MotionEvent.ACTION_MOVE, x + 40 to y + 80)
        frame.touch(MotionEvent.ACTION_UP, x + 40 to y + 80)
        assertEquals(start.first + 40, box.x, 0.5f)
        assertEquals(start.second + 80, box.y, 0.5f)

        // two fingers on the frame either side of the box scale the text by their spread
        val frameSize = frame.textView.textSize
        // The fingers go 20 px outside each side edge of the box, on its vertical centre.
        val (left, right, cy) = Triple(box.x, box.x + box.width, box.y + box.height / 2f)
        frame.touch(MotionEvent.ACTION_DOWN, left - 20 to cy)
        // The second pointer goes down at index 1, encoded into the action's pointer-index bits.
        frame.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), left - 20 to cy, right + 20 to cy)
        frame.touch(MotionEvent.ACTION_MOVE, left - 40 to cy, right + 40 to cy)
        frame.touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), left - 40 to cy, right + 40 to cy)
        frame.touch(MotionEvent.ACTION_UP, left - 40 to cy)
        // Each finger moves 20 px further out, so the gap grows from width + 40 to width + 80 and
        // the size scales by that ratio; a 100 px box gives 180 / 140, about 1.29.
        assertEquals(frameSize * (right - left + 80) / (right - left + 40), frame.textView.textSize, 0.5f)
        shadowOf(Looper.getMainLooper()).idle()

        val size = frame.textView.textSize
        // The fingers start 40 px apart horizontally. Moving the second to 80 px straight below
        // the first turns the line between them by 90 degrees and doubles the gap from 40 to 80,
        // so the rotation is about 90 and the size doubles.
        frame.touch(MotionEvent.ACTION_DOWN, box.x + 2 to box.y + 2)
        frame.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), box.x + 2 to box.y + 2, box.x + 42 to box.y + 2)
        frame.touch(MotionEvent.ACTION_MOVE, box.x + 2 to box.y + 2, box.x + 2 to box.y + 82)
        assertEquals(90f, box.rotation, 1f)
        assertEquals(size * 2, frame.textView.textSize, 0.5f)

        // A tap near the frame's bottom-right corner, outside the box, hides the keyboard.
        frame.touch(MotionEvent.ACTION_DOWN, frame.getWidth() - 2f to frame.getHeight() - 2f)
        frame.touch(MotionEvent.ACTION_UP, frame.getWidth() - 2f to frame.getHeight() - 2f)
        assertFalse(imm.isSoftInputVisible)
    }

    @Test
    fun saveWritesPictureOfContentToGallery() {
        val page = openEditor()
        val binding = page.mViewBinding
        val resolver = shadowOf(page.requireContext().contentResolver)
        // The next id is set to 0, so the inserted row gets id 1, and that row's URI is bound to
        // the stream that captures the written bytes.
        resolver.setNextDatabaseIdForInserts(0) // the insert gets id 1
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)

        val found = arrayListOf<View>()
        binding.root.findViewsWithText(found, "保存", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Right after the tap, the loading text is set, the background view is hidden so it stays
        // out of the picture, and a loading dialog shows.
        assertEquals("正在保存...", page.viewModel.mLoadingText.value)
        assertEquals(View.INVISIBLE, binding.content.bgView.visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // After 300 ms the picture is written: a toast confirms it, the background is visible
        // again, and the bytes decode to a bitmap the size of content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("成功保存到相册", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, binding.content.bgView.visibility)
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertEquals(binding.content.getWidth(), saved.width)
        assertEquals(binding.content.getHeight(), saved.height)
        // Exactly one insert, as a JPEG under Pictures/images.
        val values = resolver.insertStatements.single().contentValues
        assertEquals(listOf("image/jpeg", "Pictures/images"),
            listOf(MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH).map(values::getAsString))
        // After 900 ms more, the loading dialog is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The back control is found by content description and finishes the host activity.
        binding.root.findViewsWithText(found.apply { clear() }, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        assertTrue(page.requireActivity().isFinishing)
    }
}
