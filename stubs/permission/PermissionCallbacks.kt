// Stand-in for the inlined permission library (XXPermissions-style) behind MediaUtils.requestStoragePermission: result dispatch.
package permission

object PermissionCallbacks {
    /** Reports [permissions] as granted to [listener]. */
    @JvmStatic
    fun dispatchGranted(permissions: List<String>, allGranted: Boolean, listener: PermissionResultListener) {
        listener.onPermissionsGranted(ArrayList(permissions), allGranted)
    }
}
