/*
 * Passes the first picked item's real path to callback, but only if BitmapFactory can decode that
 * file. A null result or path, or a cancel, passes nothing on.
 */
package com.ralveza.bspt.utils

import android.graphics.BitmapFactory
import com.luck.picture.lib.entity.LocalMedia
import com.ralveza.bspt.module.page.fragment.ImageWorkGlideLoader
import java.io.File
import com.luck.picture.lib.interfaces.OnResultCallbackListener

internal class LocalMediaPathCallback(val callback: ImageWorkGlideLoader):
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {

        // Only the first item is read; an empty non-null list makes get(0) throw.
        val realPath = result?.get(0)?.realPath

        if (realPath != null) {
            val path = File(realPath).path

            // 仅当文件可解码为图片时回调
            if (BitmapFactory.decodeFile(path) != null) {
                callback(path)
            }
        }

    }
    override fun onCancel() {}
}
