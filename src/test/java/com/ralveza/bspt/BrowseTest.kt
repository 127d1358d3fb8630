/*
 * Drives the browsing screens against the content server: the main activity's two tabs, their
 * per-category grids, paging with load-more and refresh, the VIP and non-VIP lists, and the intent
 * that opens the viewer. Tests open screens through openMain or openGrid. They then call settle,
 * which advances the looper clock in 50 ms steps until a fragment, adapter or refresh state
 * reaches the wanted value, and they assert only after that. openMain loads the tab lists before
 * MainActivity is built.
 */
package com.ralveza.bspt

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.anythink.banner.api.ATBannerView
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.module.page.activity.MainActivity
import com.ralveza.bspt.module.page.activity.SplashActivity
import com.ralveza.bspt.module.page.fragment.BuyFragment
import com.ralveza.bspt.module.page.fragment.ShowImageFragment
import com.ralveza.bspt.module.page.fragment.Tab1Fragment
import com.ralveza.bspt.module.page.fragment.Tab2Fragment
import com.ralveza.bspt.module.page.fragment.TabSelectFragment
import com.ralveza.bspt.utils.TabListLoader
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class BrowseTest : AppTest() {

    /** Runs the main looper with its clock moving (the pull-to-refresh parts animate) until [done] holds. */
    private fun settle(done: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    private fun openMain(): MainActivity {
        // Loaded synchronously first, so the tab lists are ready when MainActivity is set up.
        runBlocking { TabListLoader.loadTabList() }
        return buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Every grid opened here uses type emotion_gif; index names the category requested from the
     * server.
     */
    private fun openGrid(index: String) =
        openPage(TabSelectFragment::class.java, bundleOf("type" to "emotion_gif", "index" to index))

    /**
     * True when the footer's title shows the refresh library's no-more-data string, which is how a
     * grid shows it has reached its last page.
     */
    private fun showsNoMoreData(grid: TabSelectFragment) =
        grid.mViewBinding.footer.findViewById<TextView>(ClassicsAbstract.ID_TEXT_TITLE).text ==
            grid.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)

    /**
     * Only grids the host has attached as child fragments; pages the pager hasn't created yet are
     * absent.
     */
    private fun grids(host: Fragment) = host.childFragmentManager.fragments.filterIsInstance<TabSelectFragment>()

    @Test
    fun gifTabHasOneGridPerCategoryAndVipEntryOpensPurchasePage() {
        val main = openMain()
        // The fragment tagged 0 is the first tab's page; settle waits until it is attached.
        settle { main.supportFragmentManager.findFragmentByTag("0") is Tab1Fragment }
        val tab1 = main.supportFragmentManager.findFragmentByTag("0") as Tab1Fragment
        val tabs = tab1.mViewBinding.tabLayout
        assertEquals(listOf("搞笑动图", "萌宠动图"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Only one grid exists until the second tab is chosen, and it must have loaded images.
        settle { grids(tab1).singleOrNull()?.images?.isNotEmpty() == true }
        assertEquals("搞笑动图", grids(tab1).single().index)

        // Selecting the second tab must create its grid and move the pager to item 1.
        tabs.getTabAt(1)!!.select()
        settle { grids(tab1).any { it.index == "萌宠动图" && it.images.isNotEmpty() } }
        assertEquals(1, tab1.mViewBinding.viewPager.currentItem)

        // The VIP entry is found by content description; single fails if there are none or
        // several.
        val vip = ArrayList<View>().also { tab1.mViewBinding.root.findViewsWithText(it, "开通会员", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        vip.single().performClick()
        // The click starts a page host carrying BuyFragment's class name under the same extra that
        // openPage uses.
        assertEquals(BuyFragment::class.java.name, shadowOf(main).nextStartedActivity.getStringExtra("INTENT_FRAGMENT_NAME"))
    }

    @Test
    fun emotionTabLeftListSelectsOneCategoryAndMovesPager() {
        val main = openMain()
        val tabHost = main.findViewById<StableFragmentTabHost>(android.R.id.tabhost)
        // Index 1 on the tab host shows the fragment tagged 1.
        tabHost.currentTab = 1
        settle { main.supportFragmentManager.findFragmentByTag("1")?.isVisible == true }
        val tab2 = main.supportFragmentManager.findFragmentByTag("1") as Tab2Fragment
        val left = tab2.mViewBinding.recyclerViewV
        // For each row of the left list, whether its first child, the selection mark, is visible;
        // exactly one row is marked at a time.
        val marks = { (0 until left.childCount).map { (left.getChildAt(it) as ViewGroup).getChildAt(0).visibility == View.VISIBLE } }
        assertEquals(listOf(true, false, false), marks())

        // Clicking the third row moves the pager to item 2, and the mark moves with it.
        left.getChildAt(2).performClick()
        settle { grids(tab2).any { it.index == "斗图表情" && it.images.isNotEmpty() } }
        assertEquals(2, tab2.mViewBinding.viewPager.currentItem)
        assertEquals(listOf(false, false, true), marks())
        // Grids in this tab request type emotion, not emotion_gif.
        assertEquals("emotion", grids(tab2).first { it.index == "斗图表情" }.type)
    }

    @Test
    fun gridRefreshesThenLoadsMorePagesUntilTheLast() {
        val splash = buildActivity(SplashActivity::class.java).setup().get()
        settle { splash.isFinishing } // turns the ad keys on, as at start
        val grid = openGrid("搞笑动图")
        settle { grid.images.isNotEmpty() }
        // 24 pictures, then the banner placeholder for a non-VIP user
        assertEquals(25, grid.adapter.itemCount)
        // Pictures come in server order, starting at 001.gif.
        assertTrue(grid.images.first().image.endsWith("001.gif"))
        // The placeholder is an ImageBean with mType set, appended after the page's pictures.
        assertTrue(grid.images.last().mType)
        // page is the next page to request: it starts at 1 and becomes 2 after the first load.
        assertEquals(2, grid.page)
        val list = grid.mViewBinding.recyclerView
        // Scrolling to position 24 makes the list bind the placeholder, so its container can be
        // checked.
        list.scrollToPosition(24)
        settle { list.findViewHolderForAdapterPosition(24) != null }
        val banner = list.findViewHolderForAdapterPosition(24)!!.itemView.findViewById<ViewGroup>(R.id.ad_content)
        // The banner view must be the first child of the placeholder's ad_content container.
        assertTrue(banner.getChildAt(0) is ATBannerView)

        // Each load-more first waits for the refresh layout to be idle, so the previous load has
        // fully finished.
        val loadMore = { settle { grid.mViewBinding.refresh.state == RefreshState.None }; grid.mViewBinding.refresh.autoLoadMore() }
        loadMore()
        // The second page adds 24 pictures and a placeholder, 25 + 25 = 50. Index 24 is the first
        // placeholder, so index 25 is 025.gif.
        settle { grid.images.size == 50 }
        assertTrue(grid.images[25].image.endsWith("025.gif"))
        assertEquals(3, grid.page)
        loadMore()
        // Three pages of 24 pictures plus three placeholders give 75.
        settle { grid.images.size == 75 }
        // the fourth page holds the last 8 of the 80 pictures, and the server says no more
        loadMore()
        // The fourth page adds 8 pictures and a placeholder, 75 + 9 = 84, and the footer switches
        // to no more data.
        settle { grid.images.size == 84 && showsNoMoreData(grid) }
        // With placeholders dropped, exactly 001.gif to 080.gif remain in order, so no page was
        // lost or repeated.
        assertEquals((1..80).map { "%03d.gif".format(it) }, grid.images.filter { !it.mType }.map { it.image.substringAfterLast('/') })
        assertEquals(84, grid.adapter.itemCount)
        // After four loads, page points at 5.
        assertEquals(5, grid.page)

        // pulling down starts again from the first page
        settle { grid.mViewBinding.refresh.state == RefreshState.None }
        // Refresh replaces the list with the first page again: 25 entries, page back at 2, and the
        // no-more-data footer cleared.
        grid.mViewBinding.refresh.autoRefresh()
        settle { grid.images.size == 25 }
        assertEquals(2, grid.page)
        settle { !showsNoMoreData(grid) }
    }

    @Test
    fun gridOfVipUserHasNoPlaceholderAndOnePageOrFailedLoadShowsNoMoreData() {
        // A VIP session is stored before the grid opens, so no placeholder is appended.
        storeUser(vip = true)
        val grid = openGrid("搞笑动图")
        settle { grid.images.isNotEmpty() }
        // 24 pictures and nothing else.
        assertEquals(24, grid.adapter.itemCount)
        assertTrue(grid.images.none { it.mType })

        // all 20 pictures of 可爱表情 fit the first page
        val short = openPage(TabSelectFragment::class.java, bundleOf("type" to "emotion", "index" to "可爱表情"))
        // This category has fewer pictures than a page, so the footer shows no more data after the
        // first load.
        settle { showsNoMoreData(short) }
        assertEquals(20, short.adapter.itemCount)

        // A category the server doesn't know: the list stays empty and page stays 1, yet the
        // footer still shows no more data.
        val missing = openGrid("没有这个分类")
        settle { showsNoMoreData(missing) }
        assertEquals(0, missing.adapter.itemCount)
        assertEquals(1, missing.page)
    }

    @Test
    fun scrollingPausesGifsUntilTheGridStops() {
        val grid = openGrid("搞笑动图")
        settle { grid.images.isNotEmpty() }
        val list = grid.mViewBinding.recyclerView
        // While the list moves, no picture has mIsAction set, so no GIF plays; once the scroll
        // state is idle again, all of them have it set.
        list.smoothScrollBy(0, 600)
        assertTrue(grid.images.none { it.mIsAction.get() })
        settle { list.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        assertTrue(grid.images.all { it.mIsAction.get() })
    }

    @Test
    fun tapOnPictureOpensViewerAtItsPosition() {
        val grid = openGrid("萌宠动图")
        settle { grid.images.isNotEmpty() }
        // Taps the third visible cell, which sits at adapter position 2.
        grid.mViewBinding.recyclerView.getChildAt(2).performClick()

        val intent = shadowOf(grid.requireActivity()).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, intent.component?.className)
        assertEquals(ShowImageFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        // The position travels as a String under the key postion, while page is an Int: the grid's
        // next page, 2.
        assertEquals("2", intent.getStringExtra("postion"))
        assertEquals(2, intent.getIntExtra("page", 0))
        assertEquals("emotion_gif", intent.getStringExtra("type"))
        assertEquals("萌宠动图", intent.getStringExtra("index"))
        // The whole loaded list, placeholder included, is passed as parcelables and must compare
        // equal.
        assertEquals(grid.images, intent.getParcelableArrayListExtra<ImageBean>("images"))
    }
}
