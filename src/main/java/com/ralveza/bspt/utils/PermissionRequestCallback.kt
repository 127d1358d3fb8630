package com.ralveza.bspt.utils

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.gson.internal.h_2
import com.ralveza.bspt.databinding.DialogPressionBinding
import dialog.DialogBuilder
import mainthread.MainThreadHandler
import permission.PermissionChecker
import permission.PermissionListFactory
import permission.PermissionResultListener
import uitask.MainThreadTask

/**
 * The dialog is dismissed on any denial. callback(true) means permanently denied; callback(false)
 * means no listed permission is granted.
 */
class PermissionRequestCallback(  val pressionDialog: DialogBuilder<DialogPressionBinding>,private val callback: (isSet: Boolean ) -> Unit,private val activity: FragmentActivity):
    PermissionResultListener {
    override fun onPermissionsDeniedForever(permissionList: ArrayList<String>, never: Boolean) {
        pressionDialog.dismiss()
        // When never is false, only the dialog is dismissed and callback is not called.
        if (never) {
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
                val permission = PermissionListFactory.asArrayList(arrayOf(item))
                deniedAll = !PermissionChecker.isRealGranted(activity, permission)
                if (!deniedAll) break
            }
        }

        //全部权限都拒绝/永久拒绝才提示，部分允许不提示
        if (deniedAll) {
            callback(false)
            // 仅在主线程直接提示，否则投递到主线程
            if (Looper.getMainLooper() == Looper.myLooper()) {
                h_2.j(0, "已拒绝无法进行相关操作")
            } else {
                MainThreadHandler.handler.post(MainThreadTask())
            }
        }

    }
}
