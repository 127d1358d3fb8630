/*
 * Binds images and fonts from layout attributes through data binding. The image binding either
 * loads a fixed work icon, or loads a remote image or GIF with Glide. For the remote case it then
 * starts or stops whatever GIF the view is currently showing, based on a bound flag. The font
 * binding maps a digit string to one of ten bundled asset fonts. Glide requests are tied to the
 * application object from MediaUtils, not to the view's context.
 */
@file:JvmName("BindingAdapters")

package binding

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.ralveza.bspt.R
import com.ralveza.bspt.utils.MediaUtils
import logging.AppLogger

    @SuppressLint("CheckResult")
    @BindingAdapter(
        value = ["bindGitToImage", "bindStopImage", "bindWorkImage"],
        requireAll = false
    )
    /**
     * With requireAll = false, a layout may set any subset of the three attributes, and data
     * binding passes false for each missing Boolean. For example, setting only bindGitToImage
     * gives isWork = false and isAction = false, so the remote branch runs and a playing GIF is
     * stopped.
     */
    fun ImageView.loadGifImage(url: String?, isAction: Boolean, isWork: Boolean) {
        val imageView = this
        AppLogger.log("bindGitToImage,  url: $url, mIsAction: $isAction")
        if (isWork){
            // In this branch url is ignored and the local work drawable is shown. Disk caching is
            // turned off for it.
            Glide.with(MediaUtils.getAhzyApplication())
                .load(imageView.context.getDrawable(R.drawable.ic_work_item))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(imageView)
        }else{
            // Remote images are cached on disk in both source and transformed form. They are
            // centre-cropped first, then given rounded corners of radius 12.
            Glide.with(MediaUtils.getAhzyApplication())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
                .into(imageView)
            // 根据绑定状态控制GIF动画的播放与停止: bindStopImage carries the item's mIsAction, false
            // while the list scrolls
            if (imageView.drawable != null && imageView.drawable is GifDrawable) {
                // This inspects the drawable the view holds at this moment.
                val drawable = imageView.drawable as GifDrawable
                // The GIF is stopped only when isAction is false and it is already running. Every
                // other combination calls start, including isAction false with a stopped GIF.
                if (!isAction && drawable.isRunning) {
                    drawable.stop()
                } else {
                    drawable.start()
                }
            }
        }
    }

    @BindingAdapter("bindFontText")
    fun TextView.setFontType(index: String?) {
        // Strings "0" to "9" select font_type_01 to font_type_10, so index n uses file number n +
        // 1; for example, "4" loads font_type_05.ttf. A null or any other string leaves the
        // current typeface unchanged. Each match builds a new Typeface from assets.
        val textView = this
        when (index) {
            "0" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_01.ttf")
            "1" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_02.ttf")
            "2" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_03.ttf")
            "3" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_04.ttf")
            "4" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_05.ttf")
            "5" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_06.ttf")
            "6" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_07.ttf")
            "7" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_08.ttf")
            "8" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_09.ttf")
            "9" -> textView.typeface =
                Typeface.createFromAsset(textView.context.assets, "font_type_10.ttf")
        }
    }
