// Stand-in for the inlined permission library (XXPermissions-style) behind MediaUtils.requestStoragePermission: default request interceptor.
package permission

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/**
 * Launches the system permission request through the activity's ActivityResultRegistry and reports
 * the answer: denied permissions first, then the granted ones.
 */
open class DefaultPermissionInterceptor {

    open fun launchPermissionRequest(
        activity: Activity,
        permissions: List<String>,
        callback: PermissionResultListener
    ) {
        // A non-ComponentActivity gets every permission reported denied without a request;
        // XXPermissions asks through a fragment it can add to any activity.
        if (activity !is ComponentActivity) {
            callback.onPermissionsDenied(ArrayList(permissions))
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + requestCounter.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = ArrayList<String>()
            val denied = ArrayList<String>()
            for (permission in permissions) {
                if (result[permission] == true) granted.add(permission) else denied.add(permission)
            }
            if (denied.isNotEmpty()) {
                callback.onPermissionsDenied(denied)
            }
            if (granted.isNotEmpty()) {
                callback.onPermissionsGranted(granted, denied.isEmpty())
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    private companion object {
        val requestCounter = AtomicInteger()
    }
}
