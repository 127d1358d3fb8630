/*
 * Does the same as WXEntryActivity for its own launch: it hands the intent to WeChatHandler's API
 * when set, then finishes immediately.
 */
package com.ralveza.bspt.wxapi

import android.app.Activity
import android.os.Bundle
import com.ahzy.wechatloginpay.WeChatHandler

class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatHandler.api?.handleIntent(intent, WeChatHandler)
        finish()
    }
}
