/*
 * Takes dp first and the context second, the reverse order of QMUIDisplayHelper.dp2px.
 */
package v4

import android.content.Context
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = QMUIDisplayHelper.dp2px(context, dp)
}
