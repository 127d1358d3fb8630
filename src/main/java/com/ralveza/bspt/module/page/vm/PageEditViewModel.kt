/*
 * Holds editing-screen state: fields copied from the launching Bundle by handleArguments, which
 * keep their defaults until it runs, plus fixed color and font choices tracked by per-item
 * ObservableBoolean flags. It also keeps LiveData for the image/text tab, four check flags, a
 * title, a subtitle and video visibility.
 */
package com.ralveza.bspt.module.page.vm

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.ralveza.bspt.data.bean.ColorListBean
import com.ralveza.bspt.data.bean.FontBean
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.data.bean.VideoBean
import com.ralveza.bspt.module.base.MYBaseViewModel

class PageEditViewModel(
    app: Application,
) : MYBaseViewModel(app) {

    var type: String? = null
    var index: String? = null
    var position: String? = null
    /**
     * Stays 1 before arguments arrive and when the bundle lacks a "page" key.
     */
    var page: Int = 1
    /**
     * Starts empty and grows only through handleArguments, which appends instead of replacing.
     */
    val images = arrayListOf<ImageBean>()
    /**
     * True while the image tab, not the text tab, is chosen; the image tab starts chosen.
     */
    val mIsImageOrText = MutableLiveData(true)
    var video: VideoBean? = null

    /**
     * Ten swatches, each with two drawable names, a hex color and a selection flag; only the first
     * starts selected, and nothing here keeps a single flag set.
     */
    val colorList = arrayListOf(
        ColorListBean(
            "ic_scolor1", "ic_color1", "#333333", ObservableBoolean(true)
        ), ColorListBean(
            "ic_scolor2", "ic_color2", "#FEC200", ObservableBoolean(false)
        ), ColorListBean(
            "ic_scolor3", "ic_color3", "#EB9A7F", ObservableBoolean(false)
        ), ColorListBean(
            "ic_scolor4", "ic_color4", "#ABC2B0", ObservableBoolean(false)
        ), ColorListBean(
            "ic_scolor5", "ic_color5", "#CEDCDF", ObservableBoolean(false)
        ), ColorListBean(
            "ic_scolor6", "ic_color6", "#A8E0B4", ObservableBoolean(false)
        ), ColorListBean(
            "ic_scolor7", "ic_color7", "#AAAAAA", ObservableBoolean(false)
        ), ColorListBean(
            "ic_scolor8", "ic_color8", "#8C5A56", ObservableBoolean(false)
        ), ColorListBean(
            "ic_scolor9", "ic_color9", "#FFFFFF", ObservableBoolean(false)
        ), ColorListBean(
            "ic_scolor10", "ic_color10", "#D5A361", ObservableBoolean(false)
        )
    )
    /**
     * Ten fonts with string ids "0" to "9"; the first is selected by default, and flags work as in
     * colorList.
     */
    val fontList = arrayListOf(
        FontBean("0", "下午茶字体", ObservableBoolean(true)),
        FontBean("1", "井柏然字体", ObservableBoolean(false)),
        FontBean("2", "凯捷手写体", ObservableBoolean(false)),
        FontBean("3", "司马彦行书", ObservableBoolean(false)),
        FontBean("4", "吉页口号行体简", ObservableBoolean(false)),
        FontBean("5", "墨玉麒麟体", ObservableBoolean(false)),
        FontBean("6", "小时代字体", ObservableBoolean(false)),
        FontBean("7", "情书体", ObservableBoolean(false)),
        FontBean("8", "日记字体", ObservableBoolean(false)),
        FontBean("9", "李国夫手写体", ObservableBoolean(false)),
    )
    val checkList = arrayListOf(
        MutableLiveData(true),
        MutableLiveData(false),
        MutableLiveData(false),
        MutableLiveData(false)
    )

    val title = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String?>()

    val mIsShowVideo = MutableLiveData(false)

    /**
     * A null bundle changes nothing; missing keys give null strings, page 1 and a null video.
     */
    override fun handleArguments(bundle: Bundle?) {
        bundle?.let {
            type = it.getString("type")
            index = it.getString("index")
            // The key is read as "postion", so senders must use that exact spelling.
            position = it.getString("postion")
            page = it.getInt("page", 1)
            // An absent or empty list leaves images untouched.
            it.getParcelableArrayList<ImageBean>("images")?.let { list ->
                if (list.isNotEmpty()) {
                    images.addAll(list)
                }
            }
            video = it.getParcelable("video")
        }
    }
}
