/*
 * Checks the purchase page: goods and prices, the payment channel, the offer dialog that opens
 * with the page, the self-scrolling review list, closing, and the hourly countdown. openBuy opens
 * BuyFragment through openPage, then polls the host's fragment manager until a DialogFragment's
 * view carries a DialogGoodBinding, so every test starts with both page and offer bound.
 * BuyFragment.shouldReturnToMain is static, so it is reset before each test. The countdown's start
 * time lives in the session store's preferences, and later openings read it back.
 */
package com.ralveza.bspt

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ahzy.common.data.bean.PayChannel
import com.ahzy.common.util.VipUtils
import com.ralveza.bspt.databinding.DialogGoodBinding
import com.ralveza.bspt.module.page.activity.MainActivity
import com.ralveza.bspt.module.page.fragment.BuyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSessionStore
import java.time.Duration

/** On a phone-sized screen: the default 470dp-high one leaves the review list no room. */
@Config(qualifiers = "w360dp-h780dp")
class BuyTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The flag lives in BuyFragment's companion, so an earlier test's splash may have left it set. */
    @Before
    fun notFromSplash() {
        BuyFragment.shouldReturnToMain = false
    }

    /** Opens the purchase page and waits for its offer dialog (the billing stand-in's offer). */
    private fun openBuy(): Pair<BuyFragment, DialogGoodBinding> {
        val buy = openPage(BuyFragment::class.java)
        var offer: DialogGoodBinding? = null
        waitUntil {
            // The first DialogFragment on the host; findBinding gives null until its view has been
            // created and bound, so polling goes on until then.
            val dialog = buy.requireActivity().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            offer = dialog?.view?.let { DataBindingUtil.findBinding(it) }
            offer != null
        }
        return buy to offer!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun purchasePageListsGoodsAndPayingLeavesUserNonVip() {
        val (buy, offer) = openBuy()
        val goods = buy.mViewBinding.recyclerviewGoods
        // Each good's name is the first TextView inside the first child of its row, read in
        // adapter order.
        val names = (0 until goods.childCount).map { ((goods.getChildAt(it) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as TextView }
            .map { it.text.toString() }
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), names)
        val originals = ArrayList<View>().also { goods.findViewsWithText(it, "原价", View.FIND_VIEWS_WITH_TEXT) }
        // Original prices are found by searching for their label text, in layout order.
        assertEquals(listOf("原价：¥30.0", "原价：¥98.0", "原价：¥198.0"), originals.map { (it as TextView).text.toString() })
        assertEquals("¥38.0", buy.mViewBinding.privce.text.toString())
        assertEquals("未开通会员", buy.mViewBinding.myIsVip.text.toString())
        assertEquals("¥68.0", offer.centerText.text.toString())

        // The endless review list starts mid-range, shows each position as review (position % 12)
        // and scrolls itself up.
        val rolls = buy.mViewBinding.recyclerViewRoll
        val layout = rolls.layoutManager as LinearLayoutManager
        val start = layout.findFirstVisibleItemPosition()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val first = layout.findFirstVisibleItemPosition()
        // After 3 s of clock, the first visible position has dropped below its start but stays
        // within 100 of Int.MAX_VALUE / 2.
        assertTrue(first in Int.MAX_VALUE / 2 - 100 until start)
        // The row at a position shows review position % 12 of the view model's list; for example,
        // position 1_073_741_811 shows review 3.
        assertEquals(buy.viewModel.rolls[first % 12].textContent,
            rolls.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())

        buy.mViewBinding.aliPay.performClick()
        // Tapping the Alipay option sets PayChannel.ALIPAY in the view model.
        assertEquals(PayChannel.ALIPAY, buy.viewModel.oPayChannel.value)

        // Paying from the dialog and then from the page both fail here. Each shows a toast, two in
        // all, and the user stays non-VIP with the page still open.
        offer.action.performClick()
        idle()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        buy.mViewBinding.payAction.performClick()
        idle()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(VipUtils.isVip())
        assertFalse(buy.requireActivity().isFinishing)
    }

    @Test
    fun closingOpensMainScreenOnlyWhenOpenedFromSplash() {
        // Set before opening, as when the page is reached from the splash screen.
        BuyFragment.shouldReturnToMain = true
        val (fromSplash, _) = openBuy()
        // Closing then starts MainActivity, finishes the host and resets the flag, so the second
        // opening behaves as if not from splash.
        fromSplash.mViewBinding.imageClose.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(fromSplash.requireActivity().isFinishing)
        assertFalse(BuyFragment.shouldReturnToMain)

        val (buy, offer) = openBuy()
        (offer.root as ViewGroup).getChildAt(1).performClick() // the dialog's close button
        idle()
        assertTrue(buy.requireActivity().isFinishing)
        // Without the flag, closing the dialog finishes the page and starts nothing else.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun countdownKeepsItsHourlyWindowAcrossRestart() {
        val (_, first) = openBuy()
        // A first visit shows a full window: the first two fields read 59.
        assertEquals(listOf("59", "59"), first.countDownTexts().take(2))
        val prefs = UserSessionStore.getPrefs(app)
        // The visit writes its start time under sp_vip_count_down_start, within the last minute.
        val start = prefs.getLong("sp_vip_count_down_start", 0L)
        assertTrue(System.currentTimeMillis() - start in 0..60_000)

        // As if the app were started again 90 minutes after the first visit: half the window is left.
        prefs.edit().putLong("sp_vip_count_down_start", start - Duration.ofMinutes(90).toMillis()).commit()
        val (buy, again) = openBuy()
        // 90 minutes into a repeating 60-minute window leaves 30 minutes, shown as 29 once the
        // first moments have passed.
        assertEquals("29", again.countDownTexts()[0])

        // The ticker counts down, and starts the hour again when it runs out.
        buy.viewModel.countDown.value = 5L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("59", again.countDownTexts()[0])
        assertTrue(buy.viewModel.countDown.value!! < Duration.ofHours(1).toMillis() - 1)
    }

    /**
     * The countdown fields are children 0, 2 and 4 of count_down_layout; pending bindings run
     * first so the texts are current.
     */
    private fun DialogGoodBinding.countDownTexts(): List<String> {
        executePendingBindings()
        val row = root.findViewById<ViewGroup>(R.id.count_down_layout)
        return listOf(0, 2, 4).map { (row.getChildAt(it) as TextView).text.toString() }
    }
}
