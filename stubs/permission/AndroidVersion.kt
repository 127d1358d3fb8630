// Stand-in for the inlined permission library (XXPermissions-style) behind MediaUtils.requestStoragePermission: platform version checks.
package permission

import android.os.Build

object AndroidVersion {
    @JvmStatic
    fun isAndroid13(): Boolean = Build.VERSION.SDK_INT >= 33

    @JvmStatic
    fun isAndroid11(): Boolean = Build.VERSION.SDK_INT >= 30

    @JvmStatic
    fun isAndroid10(): Boolean = Build.VERSION.SDK_INT >= 29

    @JvmStatic
    fun isAndroid8(): Boolean = Build.VERSION.SDK_INT >= 26
}
