/*
 * Fetches the tab list and stores its emotion and emotion-GIF lists on TabIndexLoader. On failure
 * the error is printed and the earlier values stay.
 */
package com.ralveza.bspt.utils

import logging.AppLogger

object TabListLoader {
    suspend fun loadTabList(){
        try {
            val tabListBean=TabIndexLoader.apiService.getTabList()
            TabIndexLoader.tabEmotions=tabListBean.data.emotion
            TabIndexLoader.tabEmotionGifs=tabListBean.data.emotion_gif
            AppLogger.log("getTab1TabList$tabListBean")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
