/*
 * Carries a video path, start and length, and an output file through a Parcel. The two Float
 * values use writeValue and readValue so that null survives the round trip. The output File is
 * stored as its path string and rebuilt only when a path was written.
 */
package com.ralveza.bspt.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/** A video to cut: its path, the chosen start and length in seconds, and the GIF made from it. */
class VideoBean(
    var inVideoPath: String? = null,
    var startTime: Float? = null,
    var catTime: Float? = null,
    var outVideoFile: File? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inVideoPath)
        dest.writeValue(startTime)
        dest.writeValue(catTime)
        dest.writeString(outVideoFile?.path)
    }

    companion object CREATOR : Parcelable.Creator<VideoBean> {
        /**
         * Reads the fields in the same order writeToParcel writes them.
         */
        override fun createFromParcel(source: Parcel): VideoBean = VideoBean(
            source.readString(),
            source.readValue(Float::class.java.classLoader) as Float?,
            source.readValue(Float::class.java.classLoader) as Float?,
            source.readString()?.let { File(it) },
        )

        override fun newArray(size: Int): Array<VideoBean?> = arrayOfNulls(size)
    }
}
