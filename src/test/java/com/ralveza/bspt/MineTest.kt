/*
 * Drives the Mine tab, the account page and the WeChat entry activities under Robolectric, and
 * checks what each tap shows, opens or clears. Taps go through click, which drains the main looper
 * so posted work and toasts land before any assertion. Started activities are then taken from the
 * application shadow one at a time. Every test begins signed out; storeUser supplies a user with
 * or without VIP, and the sign-in attempt that unsigned taps lead to fails here with its toast.
 */
package com.ralveza.bspt

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ahzy.common.AhzyLibManager
import com.ahzy.common.module.mine.feedback.FeedbackFragment
import com.ahzy.common.module.web.WebPageFragment
import com.ahzy.wechatloginpay.WeChatHandler
import com.ralveza.bspt.databinding.ActivityAccountBinding
import com.ralveza.bspt.databinding.OutDialogLayoutsBinding
import com.ralveza.bspt.module.page.activity.AccountActivity
import com.ralveza.bspt.module.page.fragment.Tab4Fragment
import com.ralveza.bspt.wxapi.WXEntryActivity
import com.ralveza.bspt.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSessionStore
import java.lang.reflect.Proxy

class MineTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Hosts Tab4Fragment in FragmentContainActivity by class name and returns the controller, so
     * the test can pause and resume the host.
     */
    private fun tab4Controller() = buildActivity(
        FragmentContainActivity::class.java,
        Intent(app, FragmentContainActivity::class.java).putExtra("INTENT_FRAGMENT_NAME", Tab4Fragment::class.java.name)
    ).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Clicks [view] and returns the toast it showed, if any. */
    private fun click(view: View): String? {
        // Reset first so that a toast from an earlier step is not taken as this click's.
        ShadowToast.reset()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Each call removes the activity it returns from Robolectric's queue, so the next call sees
     * the following start or null.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun userBlockShowsStoredUserWhenTabResumes() {
        val controller = tab4Controller()
        val tab = controller.get().supportFragmentManager.fragments.first() as Tab4Fragment
        // While signed out, the header shows the sign-in prompt and the upgrade label.
        assertEquals("立即登录", tab.mViewBinding.title.text.toString())
        assertEquals("去升级", tab.mViewBinding.goUpdate.text.toString())

        storeUser(vip = true)
        // The header is refreshed on resume, so pausing and resuming the host makes the tab read
        // the newly stored user.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("测试用户", tab.mViewBinding.title.text.toString())
        assertEquals("已升级", tab.mViewBinding.goUpdate.text.toString())
    }

    @Test
    fun accountEntryOpensAccountPageOnlyWithStoredToken() {
        val tab = openPage(Tab4Fragment::class.java)
        // Without a stored token, the account entry shows a toast and starts nothing.
        assertEquals("您已退出", click(tab.mViewBinding.outlines))
        assertNull(nextStarted())

        storeUser(vip = false)
        // With a stored token, VIP or not, the entry opens AccountActivity.
        click(tab.mViewBinding.outlines)
        assertEquals(AccountActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun vipEntrySaysAlreadyVipOnlyForVipUserWithToken() {
        val tab = openPage(Tab4Fragment::class.java)
        // The VIP row and the upgrade button both lead to the failing sign-in unless the stored
        // user is VIP and has a token.
        assertEquals("登录失败", click(tab.mViewBinding.vipLayout))
        storeUser(vip = false)
        assertEquals("登录失败", click(tab.mViewBinding.goUpdate))
        storeUser(vip = true)
        assertEquals("您已是尊享版", click(tab.mViewBinding.vipLayout))
    }

    @Test
    fun mineTabEntriesOpenTheirPages() {
        val tab = openPage(Tab4Fragment::class.java)
        // While signed out, the avatar image also leads to sign-in.
        assertEquals("登录失败", click(tab.mViewBinding.iamge))

        // The privacy and agreement rows open WebPageFragment in the container activity, passing a
        // URL from string resources under the url extra.
        click(tab.mViewBinding.privacyTv)
        nextStarted()!!.let {
            assertEquals(WebPageFragment::class.java.name, it.getStringExtra("INTENT_FRAGMENT_NAME"))
            assertEquals(app.getString(R.string.privacy_policy_url), it.getStringExtra("url"))
        }
        click(tab.mViewBinding.dealTv)
        assertEquals(app.getString(R.string.user_agreement_url), nextStarted()!!.getStringExtra("url"))
        // Feedback opens FeedbackFragment through the same container extra.
        click(tab.mViewBinding.feedbackTv)
        assertEquals(FeedbackFragment::class.java.name, nextStarted()!!.getStringExtra("INTENT_FRAGMENT_NAME"))

        // The contact row puts an address on the clipboard and confirms it with a toast.
        assertEquals("邮箱已复制", click(tab.mViewBinding.callTv))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("contact@mail.example", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The update row answers with a toast.
        assertEquals("当前已是最新版本", click(tab.mViewBinding.update))
    }

    @Test
    fun accountPageConfirmsBeforeClearingSession() {
        // A VIP user is stored, so signedIn starts out true and clearing the session can be seen.
        storeUser(vip = true)
        val account = buildActivity(AccountActivity::class.java).setup().get()
        // The binding is found from a view it inflated, here the one with id backkkkk.
        val page = DataBindingUtil.findBinding<ActivityAccountBinding>(account.findViewById(R.id.backkkkk))!!
        // Idles so that a shown dialog fragment is attached, then returns the binding of the first
        // DialogFragment's view, or null when none is showing.
        fun dialog(): OutDialogLayoutsBinding? {
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = account.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            return fragment?.view?.let { DataBindingUtil.findBinding(it) }
        }

        // Deleting the account asks first; cancel closes the dialog and leaves both the session
        // and the page as they were.
        page.delectAccountLayout.performClick()
        dialog()!!.run {
            assertEquals("是否确认注销该账号，注销后改账号所有信息将丢失!", dialogText.text.toString())
            dialogCancel.performClick()
        }
        assertNull(dialog())
        assertTrue(signedIn())
        assertFalse(account.isFinishing)

        // Signing out also asks first; submit clears the token and the stored user, then finishes
        // the page.
        page.outLoginLayout.performClick()
        dialog()!!.run {
            assertEquals("是否退出当前账号！", dialogText.text.toString())
            dialogSubmit.performClick()
        }
        assertFalse(signedIn())
        assertNull(UserSessionStore.getUser(app))
        assertTrue(account.isFinishing)

        // A second page is needed because the first is already finishing; its backkkkk view
        // finishes it as well.
        val other = buildActivity(AccountActivity::class.java).setup().get()
        other.findViewById<View>(R.id.backkkkk).performClick()
        assertTrue(other.isFinishing)
    }

    /**
     * Signed in here means the library sees a usable token.
     */
    private fun signedIn() = AhzyLibManager.isTokenEnable(app)

    @Test
    fun weChatEntriesHandTheirIntentToHandlerAndFinish() {
        // Collects the intent and handler of each handleIntent call.
        val handed = mutableListOf<Pair<Intent, Any?>>()
        // WeChatHandler.api is set to a dynamic proxy of IWXAPI that records handleIntent and
        // answers false for boolean methods and null for all others, so no SDK work runs.
        WeChatHandler.api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "handleIntent") handed += (args[0] as Intent) to args[1]
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as IWXAPI
        // Each entry activity must pass its own launch intent, extras included, to handleIntent
        // with WeChatHandler as the handler, and finish during create.
        for (cls in listOf(WXEntryActivity::class.java, WXPayEntryActivity::class.java)) {
            val intent = Intent(app, cls).putExtra("_wxapi_command_type", 1)
            val activity = buildActivity(cls, intent).create().get()
            assertTrue(activity.isFinishing)
            assertSame(WeChatHandler, handed.last().second)
            assertEquals(1, handed.last().first.getIntExtra("_wxapi_command_type", 0))
        }
        // One call per activity, so neither activity handles its intent twice.
        assertEquals(2, handed.size)
    }
}
