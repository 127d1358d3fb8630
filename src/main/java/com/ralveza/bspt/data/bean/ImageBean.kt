/*
 * Describes one image entry with content-based equality and a Parcelable form. Two beans are equal
 * when image, mType and mIsWork match, and hashCode combines the same three. So mIsAction can
 * change without affecting set or map lookups.
 */
package com.ralveza.bspt.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

/**
 * One picture of a list: image is the path below the list's url prefix. A placeholder row holds a
 * banner instead of a picture; the work tile is the editor's "pick from the gallery" entry.
 */
class ImageBean(
    var image: String = "",
    isPlaceHolder: Boolean = false,
    isWork: Boolean = false,
) : Parcelable {

    val mType: Boolean = isPlaceHolder

    val mIsWork: Boolean = isWork

    /** True while a GIF may play; the grid clears it while scrolling. */
    val mIsAction = ObservableBoolean(true)

    override fun equals(other: Any?): Boolean =
        other is ImageBean && other.image == image && other.mType == mType && other.mIsWork == mIsWork

    override fun hashCode(): Int = (image.hashCode() * 31 + mType.hashCode()) * 31 + mIsWork.hashCode()

    override fun describeContents(): Int = 0

    /**
     * Writes image, mType, mIsWork, then mIsAction as 1 or 0. createFromParcel must read them back
     * in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeInt(if (mType) 1 else 0)
        dest.writeInt(if (mIsWork) 1 else 0)
        dest.writeInt(if (mIsAction.get()) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(source: Parcel): ImageBean =
            ImageBean(source.readString().orEmpty(), source.readInt() == 1, source.readInt() == 1).apply {
                mIsAction.set(source.readInt() == 1)
            }

        override fun newArray(size: Int): Array<ImageBean?> = arrayOfNulls(size)
    }
}
