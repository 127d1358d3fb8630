package com.ralveza.bspt.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * ImageLoader backed by Glide. getInstance always returns the same SingletonHolder instance, which
 * is created on first access.
 */
class GlideImageLoader : ImageEngine {

    object SingletonHolder {
        val INSTANCE : GlideImageLoader = GlideImageLoader()
    }

    companion object {
        val getInstance : GlideImageLoader
            get() = SingletonHolder.INSTANCE
    }
    /**
     * 加载大图
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView image
     */
    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        // Every method here returns without loading when the context's activity is gone.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // The request uses maxWidth by maxHeight as the target size instead of the view's measured
        // size.
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)

    }

    /**
     * 暂停图片加载
     */
    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).pauseRequests()
    }
    /**
     * 恢复图片加载
     */
    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).resumeRequests()
    }


    /**
     * 加载bitmap
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView image
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // A Bitmap request with a fixed 295x413 target, center crop and corners rounded by 8.
        Glide.with(context).asBitmap()
            .load(url)
            .override(295, 413)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    /**
     * 加载长图
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView image
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // Uses the same fixed 295x413 target as loadAlbumCover, then applies a center crop.
        Glide.with(context)
            .load(url)
            .override(295, 413)
            .centerCrop()
            .into(imageView)

    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // With no size override, the target view's measured size decides the decode size.
        Glide.with(context)
            .load(url)
            .into(imageView)

    }

}
