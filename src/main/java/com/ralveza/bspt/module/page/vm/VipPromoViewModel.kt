/*
 * Extends AhzyVipViewModel with a chosen good, a list of review entries and a countdown in
 * milliseconds. The countdown is seeded here from a start time kept in shared preferences.
 * countdownTicker then lowers it, and applyGoodInfo sets goodInfo.
 */
package com.ralveza.bspt.module.page.vm

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ahzy.common.module.mine.vip.AhzyVipViewModel
import com.ralveza.bspt.data.bean.RollBean
import java.util.Calendar
import session.UserSessionStore

class VipPromoViewModel(
    app: Application,
) : AhzyVipViewModel(app) {

    /**
     * Null until applyGoodInfo wraps a non-null GoodInfo.
     */
    var goodInfo: GoodInfoWrap? = null

    // Remaining time of the current one-hour window, counted from the first stored start time.
    val countDown = MutableLiveData(0L).apply {
        value = UserSessionStore.getPrefs(app).getLong("sp_vip_count_down_start", 0L).takeIf { it != 0L }?.let {
            val now = Calendar.getInstance().timeInMillis
            val duration = 1 * 60 * 60 * 1000L
            // Gives the time left in the current hour since the stored start; a start 90 minutes
            // ago gives 3,600,000 − (5,400,000 mod 3,600,000) = 1,800,000 ms.
            duration - (now - it) % duration
        } ?: run {
            val now = Calendar.getInstance().timeInMillis
            // On first use, stores now as the start and shows just under a full hour.
            UserSessionStore.getPrefs(app).edit().putLong("sp_vip_count_down_start", now).apply()
            1 * 60 * 60 * 1000 - 1L
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        bundle?.let {
            val type = it.getBoolean("type", false)
        }
    }

    /**
     * Twelve fixed entries, each pairing a drawable name with a review text.
     */
    val rolls = mutableListOf(
        RollBean("ic_roll1", "这个软件真的太好了，有很多实用的功能，五星好评!"),
        RollBean("ic_roll2", "刚上大学的时候室友推荐给我的，用完之后离不开了，给开发者们点赞！还会分享安利给身边其他朋友的."),
        RollBean("ic_roll3", "同事推荐的软件，开了永久会员真的很划算"),
        RollBean("ic_roll4", "救命啊！这是什么神仙软件，怎么没有早点发现"),
        RollBean("ic_roll5", "这个表情包斗图真的绝绝子呀！"),
        RollBean("ic_roll6", "这个表情包功能真的很不错，只有你想不到的，没有他做不到的"),
        RollBean("ic_roll7", "里面还有视频转GIF功能，超级实用的~"),
        RollBean("ic_roll8", "我每天都用这个APP来斗图，每一次使用都让我感到惊喜，它真的非常好用"),
        RollBean("ic_roll9", "我之前用的表情包感觉都没这个好用，主要是会员价格也很便宜"),
        RollBean("ic_roll10", "这个APP太棒了，朋友们都斗不过我的图啦哈哈哈"),
        RollBean("ic_roll11", "神仙软件，会员还这么便宜，感觉比我之前用的性价比高太多了"),
        RollBean("ic_roll12", "这个表情包还可以自己制作，简直太实用了，希望有越来越多好用的表情包哦")
    )
}
