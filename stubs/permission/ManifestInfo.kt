// Stand-in for the inlined permission library (XXPermissions-style) behind MediaUtils.requestStoragePermission: what the request checks read from the app's manifest.
package permission

class ManifestInfo(
    val usesSdk: UsesSdkInfo?,
    val application: ApplicationInfo?,
    val permissions: List<PermissionInfo>,
    val activities: List<ActivityInfo>,
    val services: List<ServiceInfo>,
) {
    class UsesSdkInfo(val minSdkVersion: Int)

    class ApplicationInfo(val name: String?, val requestLegacyExternalStorage: Boolean)

    /** [maxSdkVersion] is Int.MAX_VALUE when the manifest sets none. */
    class PermissionInfo(val name: String, val maxSdkVersion: Int, val usesPermissionFlags: Int)

    class ActivityInfo(val name: String, val supportsPictureInPicture: Boolean)

    class ServiceInfo(val name: String, val permission: String?)
}
