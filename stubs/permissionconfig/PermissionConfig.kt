// Stand-in for the inlined permission library (XXPermissions-style) behind MediaUtils.requestStoragePermission: process-wide settings.
package permissionconfig

import permission.DefaultPermissionInterceptor

object PermissionConfig {
    /** The interceptor that launches requests; filled with the default on first use. */
    @JvmStatic
    var interceptor: DefaultPermissionInterceptor? = null

    /** Strict request checks (the app is debuggable); decided on first use. */
    @JvmStatic
    var checkMode: Boolean? = null
}
