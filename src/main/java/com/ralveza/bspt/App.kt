/*
 * Starts dependency injection when the application is created and defines what it provides.
 * onCreate first runs the base application setup, then starts Koin with appModule. It then creates
 * the WXAPI object from the app id string resource and stores it in WeChatHandler.api.
 */
package com.ralveza.bspt

import com.ahzy.common.AhzyApplication
import com.ahzy.common.net.AhzyApi
import com.ahzy.wechatloginpay.WeChatHandler
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.module.page.vm.SubscribeViewModel
import com.ralveza.bspt.module.page.vm.VipPromoViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import network.ApiService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

open class App : AhzyApplication() {

    override fun onCreate() {
        super.onCreate()
        // Koin has to be started here, before any screen asks for an injected object.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        WeChatHandler.api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true)
    }
}

/**
 * Everything the screens inject: the Application (from androidContext), the view models, the
 * content server's API at the base URL setting, Moshi and the billing API.
 */
val appModule = module {
    // addLast places the reflective Kotlin adapter after any other adapters, so it acts as the
    // fallback.
    single { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() }
    single<ApiService> {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.api_base_url))
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(ApiService::class.java)
    }
    single { AhzyApi(get()) }
    // Each view model factory builds a fresh instance for its owner and hands it the Application.
    viewModel { PageEditViewModel(androidApplication()) }
    viewModel { SubscribeViewModel(androidApplication()) }
    viewModel { VipPromoViewModel(androidApplication()) }
}
