// Stand-in for the inlined permission library (XXPermissions-style) behind MediaUtils.requestStoragePermission: result listener.
package permission

/** Result of a permission request; both callbacks may fire for a partly granted request. */
interface PermissionResultListener {
    /** [permissionList] are the granted permissions; [allGranted] is true when nothing was denied. */
    fun onPermissionsGranted(permissionList: ArrayList<String>, allGranted: Boolean)

    /** [permissionList] are the denied permissions. */
    fun onPermissionsDenied(permissionList: ArrayList<String>)
}
