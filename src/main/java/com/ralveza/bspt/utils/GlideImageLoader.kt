package com.ralveza.bspt.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import bitmaptransform.CenterCropTransform
import bitmaptransform.RoundedCornersTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.gson.internal.h_2
import com.luck.picture.lib.photoview.PhotoView
import imageengine.ImageLoader
import transform.MultiTransform

/**
 * ImageLoader backed by Glide. getInstance always returns the same SingletonHolder instance, which
 * is created on first access.
 */
class GlideImageLoader : ImageLoader {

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
        imageView: PhotoView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        // Every method here returns without loading when h_2.c(context) is false.
        if (!h_2.c(context)) {
            return
        }

        // The request uses maxWidth by maxHeight as the target size instead of the view's measured
        // size.
        Glide.b(context).c(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)

    }

    /**
     * 暂停图片加载
     */
    override fun pauseLoading(context: Context) {
        if (!h_2.c(context)) {
            return
        }
        Glide.b(context).c(context).l()
    }
    /**
     * 恢复图片加载
     */
    override fun resumeLoading(context: Context) {
        if (!h_2.c(context)) {
            return
        }
        Glide.b(context).c(context).m()
    }


    /**
     * 加载bitmap
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView image
     */
    override fun loadBitmapImage(context: Context, url: String, imageView: ImageView) {
        if (!h_2.c(context)) {
            return
        }

        val requestManager = Glide.b(context).c(context)
        // Builds a Bitmap-typed request directly from requestManager's fields. It has a fixed
        // 295x413 target, center crop and corners rounded by 8.
        RequestBuilder(requestManager.n, requestManager, Bitmap::class.java, requestManager.t)
            .apply(RequestManager.C)
            .load(url)
            .override(295, 413)
            .t()
            .y(MultiTransform(
                CenterCropTransform(), RoundedCornersTransform(8)), true)
            .into(imageView)
    }

    /**
     * 加载长图
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView image
     */
    override fun loadSampledImage(context: Context, url: String, imageView: ImageView) {
        if (!h_2.c(context)) {
            return
        }

        // Uses the same fixed 295x413 target as loadBitmapImage, then applies a center crop.
        Glide.b(context).c(context)
            .load(url)
            .override(295, 413)
            .w(DownsampleStrategy.c, CenterCropTransform())
            .into(imageView)

    }

    override fun loadPhotoView(context: Context, url: String, imageView: PhotoView) {
        if (!h_2.c(context)) {
            return
        }
        // With no size override, the target view's measured size decides the decode size.
        Glide.b(context).c(context)
            .load(url)
            .into(imageView)

    }

}
