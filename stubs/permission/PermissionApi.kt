// Stand-in for the inlined permission library (XXPermissions-style) behind MediaUtils.requestStoragePermission: grant checks.
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionApi {
    /** True when every permission in [permissions] is granted to the app. */
    @JvmStatic
    fun isGranted(context: Context, permissions: List<String>): Boolean =
        permissions.all {
            // Every permission goes through checkSelfPermission here; XXPermissions checks special
            // ones, such as MANAGE_EXTERNAL_STORAGE, through their own system calls.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
