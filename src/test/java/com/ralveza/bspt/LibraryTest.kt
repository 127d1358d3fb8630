/*
 * Checks the app's support code one piece at a time under Robolectric. The pieces covered are the
 * stored session and the facades that read it, serial-based tokens, the commercial logger's
 * adapters, Koin's view-model flag, the Size value, the list adapter's load-more footer and change
 * logging, and the stream downloader. Several tests first assert that nothing is stored, so they
 * depend on each test starting with an empty store. Tests that touch views set state, then idle
 * the main looper before reading what was laid out.
 */
package com.ralveza.bspt

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.identity.TokenFactory
import app.list.adapter.BaseListAdapter
import com.ahzy.base.arch.LoadType
import com.ahzy.base.arch.list.ListItemDiffCallback
import com.ahzy.base.arch.list.loadmore.LoadMoreState
import com.ahzy.common.AhzyLibManager
import com.ahzy.common.data.bean.User
import com.ahzy.common.util.VipUtils
import com.kwai.adclient.kscommerciallogger.CommercialLogger
import com.kwai.adclient.kscommerciallogger.adapter.LogAdapter
import com.kwai.adclient.kscommerciallogger.adapter.ReportAdapter
import com.kwai.adclient.kscommerciallogger.model.RtLog
import com.ralveza.bspt.databinding.FragmentBlankBinding
import com.ralveza.bspt.module.base.MYBaseListFragment
import com.ralveza.bspt.module.base.MYBaseListViewModel
import com.ralveza.bspt.utils.ImageStreamDownloader
import geometry.Size
import java.io.InputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.viewmodel.dsl.isViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import session.UserSessionStore
import viewmodel.setIsViewModel

class LibraryTest : AppTest() {

    /**
     * Read through a getter each time, because Robolectric creates a new Application for every
     * test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun sessionStoreKeepsUserTokenAndFlagsForTheFacades() {
        // Nothing is stored at first, so neither the VIP flag nor a usable token is seen before
        // storeUser runs.
        assertFalse(VipUtils.isVip())
        assertFalse(AhzyLibManager.isTokenEnable(app))
        storeUser(vip = true)
        assertTrue(VipUtils.isVip())
        // After storeUser the token store returns the token string "token" through
        // getAuthTokenInfo.
        assertEquals("token", UserSessionStore.getAuthTokenInfo(app)?.token)

        UserSessionStore.saveUserInfo(app, User(nickName = "新昵称"), null) // a null token keeps the stored one
        assertEquals("新昵称", UserSessionStore.getUser(app)?.nickName)
        // The VIP flag follows the replacing User, which has none, while isTokenEnable still sees
        // the token that was kept.
        assertFalse(VipUtils.isVip())
        assertTrue(AhzyLibManager.isTokenEnable(app))

        // checkFirstLogin answers true once and records it, so the second call returns false.
        assertTrue(UserSessionStore.checkFirstLogin(app))
        assertFalse(UserSessionStore.checkFirstLogin(app))
        assertFalse(UserSessionStore.isAgreementAccepted(app))
        // isAgreementAccepted reads the same preferences that getPrefs returns, under the key
        // sp_is_agreement.
        UserSessionStore.getPrefs(app).edit().putBoolean("sp_is_agreement", true).commit()
        assertTrue(UserSessionStore.isAgreementAccepted(app))
    }

    @Test
    fun tokenIsMadeOnlyFromAStoredSerialWithOneTrailingNewlineStripped() {
        // TokenFactory takes its serial from the identity preferences under the key serial; with
        // no entry, or a blank one, createToken returns null.
        val identity = app.getSharedPreferences("identity", Context.MODE_PRIVATE)
        assertNull(TokenFactory.createToken(app))
        identity.edit().putString("serial", "").commit()
        assertNull(TokenFactory.createToken(app))

        // Worked example: SN1 followed by two newlines becomes SN1 with one newline, so exactly
        // one trailing newline is stripped.
        identity.edit().putString("serial", "SN1\n\n").commit()
        val token = TokenFactory.createToken(app)!!
        assertEquals("SN1\n", token.value)
        // The two ids of one token match, but a second createToken call gives a new primary id, so
        // ids are made per call and are not derived from the serial.
        assertEquals(token.primaryId, token.secondaryId)
        assertNotEquals(token.primaryId, TokenFactory.createToken(app)!!.primaryId)
        // extra starts empty, and the checksum depends on it: recomputing after setting extra
        // gives a different value.
        assertEquals("", token.extra)
        val checksum = token.checksum
        token.extra = "x"
        TokenFactory.updateChecksum(token)
        assertNotEquals(checksum, token.checksum)
    }

    @Test
    fun commercialLoggerReportsANullLogAndDropsIt() {
        // Each adapter call is collected as one text line, so the order of info, error and report
        // output can be compared.
        val lines = mutableListOf<String>()
        val logger = CommercialLogger.getInstance()
        logger.init(object : LogAdapter {
            override fun logInfo(tag: String, message: String) { lines += "info $tag $message" }
            override fun logError(tag: String, message: String) { lines += "error $tag $message" }
        }, ReportAdapter { key, value -> lines += "report $key $value" }, null, false, true)

        // A null log throws nothing; it yields a single error line and no report.
        logger.log(null)
        assertEquals(listOf("error KSCommercialLogger rl rtLog is null please check it"), lines)
        lines.clear()
        // A log with an action name gives an info line tagged splash and a report keyed ad
        // carrying the log's toString; the second log has no name and gives an empty action.
        val log = RtLog("ad", "splash", RtLog.Name("load"), null, null, "1", null, null)
        logger.log(log)
        logger.log(RtLog("ad", "splash", null, null, null, "2", null, null))
        // The fixed tail of each info line; only rtId varies, and format fills it with 1 and then
        // 2.
        val fields = ", elementName: , result: , rtId: %s, reason: , errorMsg: "
        // Only the first three lines are compared, so any further output from the second log goes
        // unchecked.
        assertEquals(listOf("info splash action: load" + fields.format(1), "report ad $log", "info splash action: " + fields.format(2)), lines.take(3))
        assertTrue(logger.isEnabled)
        // getInstance always hands back the same object, so init changes the adapters for every
        // later caller.
        assertTrue(CommercialLogger.getInstance() === logger)
    }

    @Test
    fun setIsViewModelMarksTheDefinitionTheWayKoinReadsIt() {
        // lateinit lets the module builder's lambda pass out the definition that factory
        // registered.
        lateinit var definition: BeanDefinition<*>
        module { definition = factory { "value" } }
        // A plain factory definition is not a view model until setIsViewModel marks it; after
        // that, Koin's own isViewModel check reports true.
        assertFalse(definition.isViewModel())
        definition.setIsViewModel()
        assertTrue(definition.isViewModel())
    }

    @Test
    fun sizesAreEqualOnlyForTheSameClassAndDimensions() {
        assertEquals(Size(3, 4), Size(3, 4))
        assertEquals(Size(3, 4).hashCode(), Size(3, 4).hashCode())
        // Equality needs the same class as well as the same width and height: swapped dimensions
        // differ, and so does the platform's android.util.Size with equal values.
        assertNotEquals(Size(3, 4), Size(4, 3))
        assertNotEquals(Size(3, 4), android.util.Size(3, 4))
        // toString puts the two dimensions in parentheses with no space.
        assertEquals("(3,4)", Size(3, 4).toString())
    }

    /**
     * Records each loadData request instead of fetching anything, so the test can see which
     * LoadType a footer tap caused.
     */
    class PagingViewModel(app: Application) : MYBaseListViewModel<String>(app) {
        val loads = mutableListOf<LoadType>()
        override fun loadData(loadType: LoadType) {
            loads += loadType
        }
    }

    /**
     * The view model is created lazily from the activity's application, so it can be read only
     * after the fragment is attached.
     */
    class PagingFragment : MYBaseListFragment<FragmentBlankBinding, PagingViewModel, String>() {
        override val viewModel by lazy { PagingViewModel(requireActivity().application) }
    }

    /**
     * host is the fragment that a footer retry calls into; the logging test passes null.
     */
    private fun adapterOf(host: PagingFragment?) =
        object : BaseListAdapter<String, ViewDataBinding>(0, loadMoreHost = host, diffCallback = ListItemDiffCallback()) {
            override fun getItemLayoutId() = R.layout.item_image
        }

    @Test
    fun loadMoreFooterShowsEachStateAndATapOnTheErrorRetriesThePageAfterTheLoadedItems() {
        val page = openPage(PagingFragment::class.java)
        val viewModel = page.viewModel
        // Three items are loaded and two of three pages fetched, so a retry has to ask for more
        // after those three items.
        viewModel.items += listOf("a", "b", "c")
        viewModel.currentPage = 2
        viewModel.lastPage = 3
        val adapter = adapterOf(page)
        val list = RecyclerView(page.requireContext()).also { it.layoutManager = LinearLayoutManager(it.context) }
        (page.requireView() as ViewGroup).addView(list)
        list.adapter = adapter
        // submitList receives a copy, so later changes to items do not reach the adapter's list.
        adapter.submitList(viewModel.items.toList())
        // Sets the footer state, idles 100 ms so the posted update and layout run, then returns
        // the view at position 3, just past the three items, where the footer sits while it is
        // shown.
        val footer = { state: LoadMoreState ->
            adapter.loadMoreState = state
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.findViewHolderForAdapterPosition(3)?.itemView
        }
        val text = { view: View? -> view?.findViewById<TextView>(R.id.load_more_text)?.text?.toString() }
        assertEquals("加载中…", text(footer(LoadMoreState.STATE_LOADING)))
        assertEquals("没有更多数据了", text(footer(LoadMoreState.STATE_NO_MORE)))
        // A click on the error footer asks the view model for exactly one MORE load.
        footer(LoadMoreState.STATE_ERROR)!!.also { assertEquals("加载失败，点击重试", text(it)) }.performClick()
        assertEquals(listOf(LoadType.MORE), viewModel.loads)
        // After the retry, lastPage reads 2 and offset reads 3, the number of items already
        // loaded.
        assertEquals(2, viewModel.lastPage)
        assertEquals(3, viewModel.offset)
        // STATE_NONE removes the footer, so position 3 has no view and only the three item rows
        // remain as children.
        assertNull(footer(LoadMoreState.STATE_NONE))
        assertEquals(3, list.childCount)
    }

    @Test
    fun adapterChangesAreLoggedWithANullPayloadAsText() {
        val adapter = adapterOf(null)
        // Earlier log output is cleared so that only the two notifications below are counted.
        ShadowLog.clear()
        // A change with a payload is logged twice, first without it and then with it, and a null
        // payload is written as the text null.
        adapter.notifyItemChanged(0, null)
        // A move is logged once, with itemCount 1.
        adapter.notifyItemMoved(1, 3)
        assertEquals(
            listOf(
                "onItemRangeChanged() called with: positionStart = [0], itemCount = [1]",
                "onItemRangeChanged() called with: positionStart = [0], itemCount = [1], payload = [null]",
                "onItemRangeMoved() called with: fromPosition = [1], toPosition = [3], itemCount = [1]"
            ), ShadowLog.getLogsForTag("AppLogger").map { it.msg }
        )
    }

    @Test
    fun downloadGivesTheBodyFor200AndNullOtherwise() {
        // Starts as a non-null value, so the later null proves the callback ran.
        var body: String? = "unset"
        // The callback reads and closes the stream, or stores null when it is given none.
        val keep = { stream: InputStream? -> body = stream?.use { it.readBytes().decodeToString() } }
        // Fetches from the local content server during tests; a 200 response passes its body to
        // the callback, and that body must equal the served file.
        ImageStreamDownloader("http://127.0.0.1:8765/privacy.html", keep).download()
        assertEquals(java.io.File("stubs/content/privacy.html").readText(), body)
        // A missing file is not a 200 response, so the callback receives null.
        ImageStreamDownloader("http://127.0.0.1:8765/missing.png", keep).download()
        assertNull(body)
    }
}
