/*
 * Exercises the video-to-GIF pages end to end: picking a video through the picture selector,
 * playing it in the MX player, choosing a range on the double-thumb bar, converting, and then
 * showing and saving the GIF. Real media comes from the ffmpeg command line, which must be on the
 * path; it creates the test clips and measures results, and any non-zero exit fails the test with
 * ffmpeg's output. Playback runs on Robolectric's media player shadow, which learns each file's
 * length from pick. All input arrives as synthetic touch events, each gesture followed by idling
 * the main looper.
 */
package com.ralveza.bspt

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import cn.bar.DoubleHeadedDragonBar
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.mx.video.MXVideoStd
import com.mx.video.MxVideoIds
import com.mx.video.beans.MXState
import com.ralveza.bspt.data.bean.VideoBean
import com.ralveza.bspt.module.page.fragment.VideoWorkFragment
import com.ralveza.bspt.module.page.fragment.VideoWorkShowFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

class VideoTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pickedVideoPlaysAndTheChosenRangeConvertsToAGifShownOnTheResultPage() {
        val page = openPage(VideoWorkFragment::class.java)
        // An 8-second clip gives a bar from 0 to 8 and an initial range starting at 0 with length
        // 5, as catTime holds the range's length.
        val player = pick(page, video, 8000)
        assertEquals(8, page.mViewBinding.bar1.max)
        assertEquals(listOf(0f, 5f), listOf(page.videoBean.startTime, page.videoBean.catTime))
        assertEquals(View.VISIBLE, (player.parent as View).visibility)

        // the range bar: min thumb to 1 s, max thumb to 3 s
        val bar = page.mViewBinding.bar1
        // Each drag presses where the thumb currently sits, moves to the target value and lifts
        // there.
        drag(bar, barX(bar, 0), barX(bar, 1), barX(bar, 1))
        drag(bar, barX(bar, 8), barX(bar, 3), barX(bar, 3))
        // A start of 1 and a length of 2 is the range from 1 s to 3 s.
        assertEquals(listOf(1f, 2f), listOf(page.videoBean.startTime, page.videoBean.catTime))

        // Starting a conversion pauses playback and shows a progress dialog under the tag
        // DialogBuilder.
        page.view!!.byText("生成GIF").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MXState.PAUSE, player.config.state.value)
        val dialog = page.parentFragmentManager.findFragmentByTag("DialogBuilder")!!
        assertEquals("正在转换中....", dialog.view!!.findViewById<TextView>(R.id.title).text.toString())

        val activity = page.requireActivity()
        // Conversion can take several seconds, so up to 30 s are allowed for the result page to
        // start.
        waitUntil(30_000) { shadowOf(activity).peekNextStartedActivity() != null }
        // The last progress text reported reads 100%.
        assertEquals("当前进度100.0%", page.viewModel.mLoadingText.value)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoWorkShowFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        // The result page receives the VideoBean under video, and its GIF must last the chosen 2 s
        // to within 0.15 s.
        val gif = intent.getParcelableExtra<VideoBean>("video")!!.outVideoFile!!
        assertEquals(2.0, probeDuration(gif), 0.15)

        // The captured intent is replayed to open the result page in its own container activity.
        val show = buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        val image = show.findViewById<ImageView>(R.id.mxVideoStd)
        // The GIF appears in the ImageView with id mxVideoStd once loading completes.
        waitUntil { image.drawable != null }
        show.window.decorView.byDescription("返回").performClick()
        assertTrue(show.isFinishing)
    }

    @Test
    fun convertChecksItsInputsFirstAndToastsAFailedConversion() {
        val page = openPage(VideoWorkFragment::class.java)
        page.view!!.byText("生成GIF").performClick()
        assertEquals("请选择视频文件", ShadowToast.getTextOfLatestToast())

        // a video shorter than a second leaves no length to cut
        pick(page, video, 600)
        page.view!!.byText("生成GIF").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请选择生成的时长", ShadowToast.getTextOfLatestToast())
        // A 0.6 s clip fails the length check before any dialog appears, and playback keeps
        // running.
        assertNull(page.parentFragmentManager.findFragmentByTag("DialogBuilder"))
        assertEquals(MXState.PLAYING, page.mViewBinding.mxVideoStd.config.state.value)

        // a file FFmpeg cannot read
        val broken = File.createTempFile("broken", ".mp4").apply { deleteOnExit(); writeText("no video") }
        // The media shadow is still told the file lasts 3 s, so playback starts and only the
        // conversion finds the file unreadable.
        pick(page, broken, 3000)
        page.view!!.byText("生成GIF").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "转换失败" }
        // A failed conversion removes the dialog and starts no result page.
        assertNull(page.parentFragmentManager.findFragmentByTag("DialogBuilder"))
        assertNull(shadowOf(page.requireActivity()).nextStartedActivity)
    }

    @Test
    fun playerControlsAndSwipesStayWithinTheirBounds() {
        val page = openPage(VideoWorkFragment::class.java)
        val player = pick(page, video, 8000)
        // The player's position is compared in whole seconds of the 8 s clip.
        val context = player.videoContext
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Starting playback requested audio focus.
        assertNotNull(shadowOf(audio).lastAudioFocusRequest)

        // horizontal swipes: half the width seeks 4 s on; a full swipe stops at the start or the end
        swipe(player, 0.5f, 0.5f, 1f, 0.5f)
        assertEquals(4, context.player.position)
        // A full leftward swipe from second 4 would land at -4 and is held at 0.
        swipe(player, 1f, 0.5f, 0f, 0.5f)
        assertEquals(0, context.player.position)
        // a swipe seeks from where it began, however long the finger is held
        swipe(player, 0f, 0.5f, 0.25f, 0.5f, hold = Duration.ofSeconds(2))
        // 0.25 of the width is 0.25 × 8 s = 2 s, counted from 0.
        assertEquals(2, context.player.position)
        swipe(player, 0f, 0.5f, 1f, 0.5f)
        // A full swipe from 0 reaches the clip's end at second 8 in the quick-seek label.
        assertEquals("00:08", player.findViewById<TextView>(MxVideoIds.mxQuickSeekCurrentTxv).text.toString())

        // vertical swipes on the right half set the volume: 0.3 of the height up from 0 gives 1.5 * 0.3 * max
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // A downward swipe of 0.9 of the height drives the volume to its floor of 0.
        swipe(player, 0.75f, 0.1f, 0.75f, 1f)
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        swipe(player, 0.75f, 0.8f, 0.75f, 0.5f)
        // For example, with a maximum of 10 this is (10 × 0.3 × 1.5).toInt() = 4.
        assertEquals((max * 0.3 * 1.5).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        swipe(player, 0.75f, 1f, 0.75f, 0f)
        // A full-height swipe would ask for 1.5 × max and is capped at max.
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // ... and on the left half the window's brightness
        swipe(player, 0.25f, 0.1f, 0.25f, 1f)
        // A downward swipe on the left lowers brightness to its floor of 0.01, not to 0.
        assertEquals(0.01f, page.requireActivity().window.attributes.screenBrightness, 0.001f)

        // a tap shows the controls, which hide again after four seconds; play/pause toggles
        tap(player)
        val bottom = player.findViewById<View>(MxVideoIds.mxBottomLay)
        assertEquals(View.VISIBLE, bottom.visibility)
        // Each click on play/pause flips between PAUSE and PLAYING.
        player.findViewById<View>(MxVideoIds.mxPlayPauseBtn).performClick()
        assertEquals(MXState.PAUSE, player.config.state.value)
        player.findViewById<View>(MxVideoIds.mxPlayPauseBtn).performClick()
        assertEquals(MXState.PLAYING, player.config.state.value)
        // the seek bar (shown with the controls): three quarters of its width is second 6
        val seekBar = player.findViewById<View>(MxVideoIds.mxSeekProgress)
        // Three quarters of 8 s is 6 s; the drag presses, moves and lifts at that same point.
        drag(seekBar, seekBar.width * 0.75f, seekBar.width * 0.75f, seekBar.width * 0.75f)
        assertEquals(6, context.player.position)
        assertEquals("00:06", player.findViewById<TextView>(MxVideoIds.mxCurrentTimeTxv).text.toString())
        // Five seconds is past the four-second hide delay, so the controls are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, bottom.visibility)
        // The total-time label shows the clip's full 8 s.
        assertEquals("00:08", player.findViewById<TextView>(MxVideoIds.mxTotalTimeTxv).text.toString())
    }

    @Test
    fun savingTheGifNeedsASignedInVipUser() {
        // A one-second 80x60 test pattern at 5 frames a second is written to the cache as the GIF
        // to save; ffmpeg chooses GIF output from the .gif extension.
        val gif = File(app.cacheDir, "result.gif")
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=1:size=80x60:rate=5", gif.path)
        val page = openPage(VideoWorkShowFragment::class.java, bundleOf("video" to VideoBean(outVideoFile = gif)))
        val resolver = shadowOf(app.contentResolver)
        // Clicks go to the parent of the label text.
        val save = page.view!!.byText("保存到相册").parent as View

        // not signed in, then signed in without VIP: the sign-in page (which fails here) instead of saving
        for (vip in listOf(null, false)) {
            // null stores no user, and false stores one without VIP.
            vip?.let { storeUser(it) }
            ShadowToast.reset()
            save.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        }
        // Neither refused attempt inserted anything into the media store.
        assertTrue(resolver.insertStatements.isEmpty())

        storeUser(vip = true)
        val written = ByteArrayOutputStream()
        // The resolver shadow numbers inserted rows from 1, so the saved image's bytes go to this
        // captured stream.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), written)
        save.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存到相册成功" }
        assertArrayEquals(gif.readBytes(), written.toByteArray())
        // Exactly one row is inserted, and its MIME type is image/gif.
        assertEquals("image/gif", resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    /** Grants storage, taps "选择视频" and answers the picker (a library screen) with [file] of [ms]. */
    private fun pick(page: VideoWorkFragment, file: File, ms: Long): MXVideoStd {
        // Storage is granted beforehand, so the tap opens the picker without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Gives the media player shadow a duration of ms for this path, so playback of the file
        // can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(file.path)), ShadowMediaPlayer.MediaInfo(ms.toInt(), 0))
        // the picker ignores a tap within 600 ms of the last one, by a clock that starts again with each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        page.view!!.byText("选择视频").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(page.requireActivity()).nextStartedActivity.component?.className)
        // The picker's configuration lives in the shared SelectorProviders instance; the test
        // answers through its result listener instead of using the picker screen.
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(SelectMimeType.ofVideo(), config.chooseMode)
        // The answer is one LocalMedia carrying the file's path and duration.
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = file.path; duration = ms }))
        val player = page.mViewBinding.mxVideoStd
        // Returns only once the player has reached PLAYING.
        waitUntil { player.config.state.value == MXState.PLAYING }
        return player
    }

    private fun barX(bar: DoubleHeadedDragonBar, value: Int): Float {
        // Maps a bar value to an x position. The track runs from the left padding plus a 10 dp
        // thumb to the width minus the right padding and another thumb, split into max steps. For
        // example, with density 1, no padding, width 300 and max 8, value 1 gives 10 + 280 / 8 =
        // 45.
        val thumb = 10 * bar.resources.displayMetrics.density
        val left = bar.paddingLeft + thumb
        return left + value * (bar.width - bar.paddingRight - thumb - left) / bar.max
    }

    /**
     * All points share the vertical middle unless y is given; the first point presses and the last
     * lifts.
     */
    private fun drag(view: View, vararg xs: Float, y: Float = view.height / 2f) =
        touch(view, xs.map { it to y })

    /** A swipe from one point to another, each given as a fraction of the view's width and height. */
    private fun swipe(view: View, x0: Float, y0: Float, x1: Float, y1: Float, hold: Duration = Duration.ZERO) {
        // The end point is sent twice, so that a move reaches it before the lift.
        val w = view.width.toFloat()
        val h = view.height.toFloat()
        touch(view, listOf(x0 * w to y0 * h, x1 * w to y1 * h, x1 * w to y1 * h), hold)
    }

    /**
     * Presses and lifts at the centre with no move in between.
     */
    private fun tap(view: View) = touch(view, listOf(view.width / 2f to view.height / 2f, view.width / 2f to view.height / 2f))

    /** Touches [points] in turn, the last one lifting the finger after [hold]. */
    private fun touch(view: View, points: List<Pair<Float, Float>>, hold: Duration = Duration.ZERO) {
        // The whole gesture shares one down time, and each event is stamped 10 ms after the one
        // before.
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                // Idling for hold before the lift lets time-based handlers run while the finger is
                // still down.
                points.lastIndex -> MotionEvent.ACTION_UP.also { shadowOf(Looper.getMainLooper()).idleFor(hold) }
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0))
        }
        // Idles after the lift so that work posted by the gesture has run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search that returns the first match, the view itself included, or null.
     */
    private fun View.find(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }

    /**
     * Fails with a NullPointerException when no TextView has exactly this text.
     */
    private fun View.byText(text: String) = find { it is TextView && it.text.toString() == text }!!

    private fun View.byDescription(text: String) = find { it.contentDescription == text }!!

    /**
     * Decodes the whole file to ffmpeg's null output and takes the last time= progress value as
     * its length, turning h:m:s into seconds; for example, 00:00:02.00 gives 2.0.
     */
    private fun probeDuration(file: File): Double =
        ffmpeg("-i", file.path, "-f", "null", "-").let { out ->
            Regex("time=(\\d+):(\\d+):([\\d.]+)").findAll(out).last().destructured
                .let { (h, m, s) -> h.toInt() * 3600 + m.toInt() * 60 + s.toDouble() }
        }

    companion object {
        /** An 8-second test picture without sound. */
        private val video: File by lazy {
            // Created once, on first use, and deleted when the JVM exits.
            File.createTempFile("clip", ".mp4").also {
                it.deleteOnExit()
                // yuv420p keeps the clip in a pixel format that common decoders play.
                ffmpeg("-f", "lavfi", "-i", "testsrc=duration=8:size=160x120:rate=10", "-pix_fmt", "yuv420p", it.path)
            }
        }

        private fun ffmpeg(vararg args: String): String {
            // -nostdin stops ffmpeg reading the terminal, and -y overwrites existing outputs such
            // as the empty temp file. Merging stderr brings ffmpeg's progress lines back in the
            // returned text.
            val process = ProcessBuilder(listOf("ffmpeg", "-nostdin", "-y", "-hide_banner") + args)
                .redirectErrorStream(true).start()
            // The output is read to the end before waitFor, so a full pipe cannot stall the
            // process.
            val out = process.inputStream.bufferedReader().readText()
            // A non-zero exit fails the test with ffmpeg's output as the message.
            check(process.waitFor() == 0) { out }
            return out
        }
    }
}
