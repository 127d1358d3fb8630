/*
 * Robolectric tests of the full-screen picture viewer that opens when a picture in a category grid
 * is tapped. openViewer shows the grid, waits for its pictures, taps one and builds the activity
 * from the intent that the tap records, then returns the single ShowImageFragment inside it.
 * Because the main looper's clock only moves when the test drives it, settle advances it in 50 ms
 * steps, so delayed work such as an ad closing, page loads and downloads gets to finish. Results
 * are read from shared Robolectric shadows: the latest toast, the intents that were started, and
 * the content resolver's inserts and registered output streams. A gallery entry has to be
 * registered before a save runs, so the written bytes are caught.
 */
package com.ralveza.bspt

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ralveza.bspt.module.page.activity.SplashActivity
import com.ralveza.bspt.module.page.fragment.ShowImageFragment
import com.ralveza.bspt.module.page.fragment.TabSelectFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

class ViewerTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper with its clock moving until [done] holds. */
    private fun settle(done: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** Opens the grid of [index], taps the picture at [position] and opens the viewer that tap starts. */
    private fun openViewer(index: String, position: Int): ShowImageFragment {
        val grid = openPage(TabSelectFragment::class.java, bundleOf("type" to "emotion_gif", "index" to index))
        // The grid fills its pictures asynchronously, so the list is only touched once they are
        // there.
        settle { grid.images.isNotEmpty() }
        val list = grid.mViewBinding.recyclerView
        list.scrollToPosition(position)
        // scrollToPosition only requests a layout, so the view holder exists only after the looper
        // has run a layout pass; for position 23 it is off screen until then.
        settle { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Robolectric records the started intent instead of launching it, so the test builds the
        // activity from that intent itself.
        val intent = shadowOf(grid.requireActivity()).nextStartedActivity
        val activity = buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        settle { true }
        // single() fails the test if the container holds no viewer or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<ShowImageFragment>().single()
    }

    /** The viewer's button showing [text] (its word or its description). */
    private fun ShowImageFragment.button(text: String): View = ArrayList<View>().also {
        // The match must be unique across text and content descriptions; a matching label that has
        // no listener of its own stands for its parent, which is returned to be clicked.
        mViewBinding.root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    }.single().let { if (it.hasOnClickListeners()) it else it.parent as View }

    private fun galleryEntry(n: Int): ByteArrayOutputStream = ByteArrayOutputStream().also {
        // Bytes the app writes to the URI ending in /n collect in the returned stream; tests use
        // 1, the URI the first saved picture gets, as the share test shows.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$n"), it)
    }

    /**
     * Picture names count from 001 while grid positions count from 0, so position 1 is 002.gif.
     */
    private fun picture(name: String) = File("stubs/content/images/funny_gif/$name").readBytes()

    @Test
    fun arrowsPageAfterTheInterstitialAndStopAtEitherEnd() {
        val splash = buildActivity(SplashActivity::class.java).setup().get()
        settle { splash.isFinishing } // registers the ad keys, as at start
        val viewer = openViewer("萌宠动图", 0)
        val b = viewer.mViewBinding
        assertEquals(0, b.viewPager.currentItem)

        // performClick calls the listener even when the arrow is hidden, so this reaches the
        // first-page handling whatever the arrow's visibility is.
        b.upAction.performClick()
        settle { true }
        assertEquals("已经是第一个了", ShadowToast.getTextOfLatestToast())
        assertEquals(0, b.viewPager.currentItem)

        b.nextAction.performClick()
        assertEquals(0, b.viewPager.currentItem) // the interstitial stand-in has not closed yet
        // The page moves only after the interstitial closes, which takes looper time.
        settle { b.viewPager.currentItem == 1 }
        assertEquals(View.VISIBLE, b.upAction.visibility)
        assertEquals(View.VISIBLE, b.nextAction.visibility)

        b.upAction.performClick()
        settle { b.viewPager.currentItem == 0 }
        assertEquals(View.GONE, b.upAction.visibility)

        // the last page is the banner placeholder; the server's next page holds the last 6 pictures
        b.viewPager.setCurrentItem(24, false)
        // Landing on the last page fetches the next page: 24 pictures plus the placeholder make 25
        // items, and 6 more make 31.
        settle { viewer.imageAdapter.itemCount == 31 }
        assertEquals(View.GONE, b.nextAction.visibility)
        // The placeholder at index 24 shifts later pictures by one, so index 23 holds 024.gif and
        // index 25 holds 025.gif.
        assertTrue(viewer.viewModel.images[25].image.endsWith("025.gif"))
        // nothing follows them on the server
        b.viewPager.setCurrentItem(30, false)
        // Reaching the new last page (30) asks for another page, which comes back empty, so only
        // the toast appears and the count stays at 31.
        settle { ShadowToast.getTextOfLatestToast() == "暂时没有更多" }
        assertEquals(31, viewer.imageAdapter.itemCount)
    }

    @Test
    fun swipeMovesPositionLastPictureLoadsMoreAndBackCloses() {
        storeUser(vip = true)
        // No placeholder shows up in this test: two pages of 24 give exactly 48 consecutive names.
        // Position 23 is the last picture of the first page.
        val viewer = openViewer("搞笑动图", 23)
        val b = viewer.mViewBinding
        assertEquals(23, b.viewPager.currentItem)
        b.nextAction.performClick()
        settle { true }
        assertEquals("已经是最后一个了", ShadowToast.getTextOfLatestToast())

        b.viewPager.beginFakeDrag()
        b.viewPager.fakeDragBy(250f)
        b.viewPager.endFakeDrag()
        // A positive drag of 250 px pulls in the previous page; the check reads the viewer's own
        // position, so it must follow swipes and not just arrow taps.
        settle { viewer.currentPosition == 22 }

        // Moving back onto the last picture is what is expected to fetch the next page, hence the
        // trip to 22 and back.
        b.viewPager.setCurrentItem(23, false)
        settle { viewer.imageAdapter.itemCount == 48 }
        // page reads 3 once the grid's page and one more page have been fetched.
        assertEquals(3, viewer.viewModel.page)
        // the next page follows the grid's first: 025..048, none repeated
        assertEquals((1..48).map { "%03d.gif".format(it) }, viewer.viewModel.images.map { it.image.substringAfterLast('/') })

        viewer.button("返回").performClick()
        // Back finishes the whole hosting activity, not just the fragment.
        assertTrue(viewer.requireActivity().isFinishing)
    }

    @Test
    fun saveWritesTheDownloadedPictureToTheGallery() {
        // With the permission granted up front, no notice or request comes first, unlike in
        // saveAnswering.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        val entry = galleryEntry(1)
        val viewer = openViewer("搞笑动图", 1)
        viewer.button("保存到相册").performClick()
        settle { ShadowToast.getTextOfLatestToast() == "保存成功" }

        // The gallery receives the downloaded bytes unchanged.
        assertArrayEquals(picture("002.gif"), entry.toByteArray())
        val values = shadowOf(app.contentResolver).insertStatements.single().contentValues
        // Six dash-joined numeric fields, as a yyyy-MM-dd-HH-mm-ss stamp would give.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("""\d{4}(-\d\d){5}\.gif""")))
    }

    /** Taps save in a new viewer and answers the storage permission request it makes. */
    private fun saveAnswering(granted: Boolean) {
        val viewer = openViewer("搞笑动图", 1)
        val activity = viewer.requireActivity()
        // The notice dialog, found by its tag, is shown while the permission request is pending.
        val notice = { activity.supportFragmentManager.findFragmentByTag("DialogBuilder") }
        viewer.button("保存到相册").performClick()
        settle { notice() != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(READ_EXTERNAL_STORAGE), request.requestedPermissions)
        // The answer alone does not change the shadow's granted state, so a later permission check
        // in the app only passes if the permission is granted here first.
        if (granted) shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Robolectric never answers the request, so the test feeds the result back with the
        // recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        settle { notice() == null }
    }

    @Test
    fun saveAsksForStoragePermissionAndSavesOnlyWhenGranted() {
        saveAnswering(granted = false)
        assertEquals("已拒绝无法进行相关操作", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())

        // The denied run inserted nothing, so the granted run's first insert still lands at entry
        // 1.
        val entry = galleryEntry(1)
        saveAnswering(granted = true)
        settle { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertArrayEquals(picture("002.gif"), entry.toByteArray())
    }

    @Test
    fun shareOffersTheSavedPictureAndToastsWhenTheDownloadFails() {
        // Share saves the picture to the gallery first (its stream is entry 1), so the entry is
        // registered even though its bytes go unchecked.
        galleryEntry(1)
        val viewer = openViewer("搞笑动图", 1)
        viewer.button("分享").performClick()
        // nextStartedActivity removes each intent as it is read, so the loop keeps the first
        // non-null one; the wait ends only on a non-null intent.
        val chooser = run { var i: Intent? = null; settle { shadowOf(app).nextStartedActivity?.also { i = it } != null }; i!! }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        viewer.mViewBinding.viewPager.setCurrentItem(24, false) // the banner placeholder has no picture
        settle { true }
        viewer.button("分享").performClick()
        settle { ShadowToast.getTextOfLatestToast() == "分享出错..." }
        // The chooser was already consumed above, so null here means the failed share started
        // nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
