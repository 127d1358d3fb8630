package com.ralveza.bspt.utils

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ralveza.bspt.databinding.DialogPressionBinding
import dialog.DialogBuilder
import mainthread.MainThreadHandler
import permission.PermissionApi
import permission.PermissionResultListener
import permission.PermissionUtils
import toast.ToastUtils
import uitask.MainThreadTask

/**
 * The dialog is dismissed on any result. callback(true) means every requested permission is granted;
 * callback(false) means no listed permission is granted.
 */
class PermissionRequestCallback(  val pressionDialog: DialogBuilder<DialogPressionBinding>,private val callback: (granted: Boolean ) -> Unit,private val activity: FragmentActivity):
    PermissionResultListener {
    override fun onPermissionsGranted(permissionList: ArrayList<String>, allGranted: Boolean) {
        pressionDialog.dismiss()
        // When allGranted is false, only the dialog is dismissed and callback is not called.
        if (allGranted) {
            callback(true)
        }

    }

    override fun onPermissionsDenied(permissionList: ArrayList<String>) {
        pressionDialog.dismiss()
        // This stays true only if none of the listed permissions is actually granted. The loop
        // stops at the first granted one, and an empty list leaves it true.
        var deniedAll = true
        permissionList.let {
            for (item in it) {
                deniedAll = !PermissionApi.isGranted(activity, PermissionUtils.asArrayList(item))
                if (!deniedAll) break
            }
        }

        //全部权限都拒绝/永久拒绝才提示，部分允许不提示
        if (deniedAll) {
            callback(false)
            // 仅在主线程直接提示，否则投递到主线程
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ToastUtils.show(activity, "已拒绝无法进行相关操作")
            } else {
                MainThreadHandler.handler.post(MainThreadTask())
            }
        }

    }
}
