/*
 * Retrofit suspend endpoints: each call returns the parsed body and throws on failure instead of
 * returning null.
 */
package network

import com.ralveza.bspt.data.bean.PageInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The content server: the tab lists and the pictures of a category page by page.
 */
interface ApiService {

    @GET("emotion/images")
    suspend fun getImages(
        @Query("category") category: String?,
        @Query("tag") tag: String?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): ImagesResponse

    @GET("emotion/tabs")
    suspend fun getTabList(): TabListResponse
}

/** A page of pictures: full URL = url_prefix + an entry of content. */
data class ImagesResponse(val data: ImagesData)

data class ImagesData(val url_prefix: String, val content: List<String>, val pageInfo: PageInfo)

/** The categories of the emotion tab and of the GIF tab. */
data class TabListResponse(val data: TabListData)

/**
 * Either list may be null, and callers must tell that apart from an empty list.
 */
data class TabListData(val emotion: List<String>?, val emotion_gif: List<String>?)
