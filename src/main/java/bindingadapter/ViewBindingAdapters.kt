/*
 * Static adapters that binding code calls with the bound values. Each writes one property
 * (visibility, click listener or image) onto the view it receives, and a null argument clears the
 * property or falls back instead of failing.
 */
package bindingadapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The view adapters the bindings call from executeBindings.
 */
object ViewBindingAdapters {
    /** Shows the view when [visible] is true, else hides it (GONE). */
    @JvmStatic
    fun bindVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Sets the click listener; null clears it. */
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /** Loads [url] with Glide; [placeholder] shows while loading and when the url is empty or fails. */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun bindImageUrl(imageView: ImageView, url: String?, placeholder: Drawable?) {
        // A null or empty url skips Glide; a null placeholder then clears the image.
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(placeholder)
            return
        }
        // Glide.with(view) ties the request to the view, and into replaces any earlier request on
        // it.
        Glide.with(imageView)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    /** Shows the drawable resource called [name] (e.g. "ic_roll1"); an unknown name clears the image. */
    @JvmStatic
    fun loadImage(imageView: ImageView, name: String?) {
        val context = imageView.context
        // getIdentifier returns 0 for an unknown name; a null or empty name counts the same way
        // without a lookup.
        val id = if (name.isNullOrEmpty()) 0
        else context.resources.getIdentifier(name, "drawable", context.packageName)
        if (id == 0) {
            imageView.setImageDrawable(null)
        } else {
            imageView.setImageResource(id)
        }
    }
}
