// Stand-in for the inlined permission library (XXPermissions-style) behind MediaUtils.requestStoragePermission: permission lists and the app's manifest info.
package permission

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object PermissionUtils {
    @JvmStatic
    fun asArrayList(vararg permissions: String): ArrayList<String> = arrayListOf(*permissions)

    @JvmStatic
    fun equalsPermission(permission1: String, permission2: String): Boolean = permission1 == permission2

    @JvmStatic
    fun containsPermission(permission: String, permissions: List<String>): Boolean =
        permissions.any { equalsPermission(it, permission) }

    /**
     * The app's manifest as the PackageManager reports it, or null when the package can't be read.
     * The platform drops uses-permission entries whose maxSdkVersion is below the running SDK and
     * does not report maxSdkVersion, so every listed permission counts as having none.
     */
    @JvmStatic
    fun getAndroidManifestInfo(context: Context): ManifestInfo? {
        val packageInfo = try {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS or PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
        val appInfo = context.applicationInfo
        val requestedFlags = packageInfo.requestedPermissionsFlags
        // XXPermissions parses the APK's AndroidManifest.xml itself and sees each declared
        // maxSdkVersion; here it is always Int.MAX_VALUE, so ManifestChecker's maxSdkVersion check
        // never throws.
        val permissions = packageInfo.requestedPermissions.orEmpty().mapIndexed { index, name ->
            val flags = requestedFlags?.getOrNull(index) ?: 0
            ManifestInfo.PermissionInfo(
                name,
                Int.MAX_VALUE,
                // Same bit as the manifest's usesPermissionFlags="neverForLocation".
                if (flags and PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION != 0) 0x10000 else 0
            )
        }
        return ManifestInfo(
            usesSdk = if (Build.VERSION.SDK_INT >= 24) ManifestInfo.UsesSdkInfo(appInfo.minSdkVersion) else null,
            application = ManifestInfo.ApplicationInfo(
                appInfo.className,
                // Scoped storage (and the flag) only exists from Android 10.
                Build.VERSION.SDK_INT < 29 || appInfo.hasRequestedLegacyExternalStorage()
            ),
            permissions = permissions,
            // 0x400000 is ActivityInfo.FLAG_SUPPORTS_PICTURE_IN_PICTURE (not public API).
            activities = packageInfo.activities.orEmpty().map {
                ManifestInfo.ActivityInfo(it.name, it.flags and 0x400000 != 0)
            },
            services = packageInfo.services.orEmpty().map { ManifestInfo.ServiceInfo(it.name, it.permission) },
        )
    }
}
