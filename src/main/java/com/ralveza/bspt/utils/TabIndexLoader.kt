/*
 * Loads one page of images from the API and hands the mapped ImageBeans and the page info to a
 * callback. It also keeps process-wide state: the latest URL prefix and the tab lists filled in by
 * TabListLoader.
 */
package com.ralveza.bspt.utils

import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.data.bean.PageInfo
import network.ApiService
import org.koin.java.KoinJavaComponent

object TabIndexLoader {

    /**
     * The service is resolved from Koin on first access, so it must be registered before any load
     * runs.
     */
    val apiService: ApiService by lazy { KoinJavaComponent.inject<ApiService>(ApiService::class.java).value }

    @JvmField
    var urlPrefix: String = ""
    var tabEmotions: List<String>? = null
    var tabEmotionGifs: List<String>? = null

    suspend fun loadImages(
        category: String?,
        tag: String?,
        page: Int?,
        pageSize:Int?,
        callback: (List<ImageBean>?,PageInfo?) -> Unit
    ) {
        try {
            val bean = apiService.getImages(category, tag, page,pageSize)
            urlPrefix = bean.data.url_prefix
            val content = bean.data.content
            val imageList = content.map { ImageBean(it) }
            val pageInfo=bean.data.pageInfo
            callback(imageList,pageInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null,null)
        }
    }
}
