// Stand-in for the maker's WeChat login/pay library (com.ahzy.wechatloginpay): receives what WeChat sends back.
package com.ahzy.wechatloginpay

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The WeChat API the entry activities hand their intents to (set at start-up), and the handler
 * of its requests and responses. Without the maker's login and pay services there is nothing to
 * do with them.
 */
object WeChatHandler : IWXAPIEventHandler {

    var api: IWXAPI? = null

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {}
}
