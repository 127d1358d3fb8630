/*
 * Encodes the whole bitmap into memory first, so a failed encode returns null before the gallery
 * is touched.
 */
package imaging

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.ralveza.bspt.utils.MediaUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Compresses the bitmap to JPEG and writes it to the gallery as [fileName] through
 * [MediaUtils.saveStreamToGallery], which picks the gallery folder itself, so [dirPath] (the app's
 * images folder) is not used. Returns the saved Uri, or null when saving failed.
 */
fun Bitmap.saveImageToGallery(activity: FragmentActivity, dirPath: String, fileName: String): Any? {
    val bytes = ByteArrayOutputStream()
    if (!compress(Bitmap.CompressFormat.JPEG, 100, bytes)) {
        return null
    }
    // toByteArray copies the buffer, so the JPEG sits in memory twice while the gallery write
    // runs.
    return MediaUtils.saveStreamToGallery(activity, fileName, ByteArrayInputStream(bytes.toByteArray()))
}
