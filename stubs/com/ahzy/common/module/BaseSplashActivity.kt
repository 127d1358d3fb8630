// Stand-in for the maker's splash base (ahzy common library), built on the app's ad splash splash.SplashActivity.
package com.ahzy.common.module

import android.os.Bundle
import com.ahzy.topon.TopOnGlobalCallBack
import com.anythink.splashad.api.ATSplashSkipInfo
import splash.SplashActivity

/**
 * Shows the splash ad, then calls onNext. The ad configs a subclass lists are registered on
 * creation; VipUtils.isAdOpen(key) answers from registeredAdKeys.
 */
abstract class BaseSplashActivity : SplashActivity() {

    /** One ad placement and the app's ad keys that use it. */
    class AdConfig(val placementId: String, val type: TopOnGlobalCallBack.AdType, val keys: Array<String>)

    /** Read by the app's onNext (when set, a non-VIP start launches nothing); the stand-in never sets it. */
    var isCol = false

    override val skipInfo: ATSplashSkipInfo? = null

    abstract fun setupViews()

    abstract fun onNext()

    open fun getAdConfigs(): List<AdConfig> = emptyList()

    open fun onSplashEnd() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        adConfigs = getAdConfigs()
        super.onCreate(savedInstanceState)
    }

    override fun bindViews() {
        setupViews()
    }

    override fun onSplashFinished() {
        onNext()
    }

    companion object {
        /** The ad configs of the last splash created. */
        var adConfigs: List<AdConfig> = emptyList()
            private set

        /** Every ad key a registered AdConfig lists. */
        val registeredAdKeys: Set<String>
            get() = adConfigs.flatMap { it.keys.asList() }.toSet()
    }
}
