/*
 * Configures an exit confirmation dialog builder: 80% width, 22% height, corner radius 12 and
 * centered, with message under a fixed heading. Cancel only dismisses the dialog. Confirm runs
 * CommonApp.onExit, closes the dialog and finishes the activity.
 */
package com.ralveza.bspt.utils

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.ahzy.common.CommonApp
import com.ralveza.bspt.R
import com.ralveza.bspt.databinding.OutDialogLayoutsBinding
import dialog.DialogBuilder

class OutDialogConfigurer(
    private val context: FragmentActivity,
    private val message: String,
) : (DialogBuilder<OutDialogLayoutsBinding>) -> Unit {
    override fun invoke(it: DialogBuilder<OutDialogLayoutsBinding>) {
        it.setWidthScale(0.8f)
            .setHeightScale(0.22f)
            .setRadius(12f)
            .setGravity(Gravity.CENTER)
            .setLayout(R.layout.out_dialog_layouts)
            .setOnBindViewListener { binding, dialog ->

                binding.dialogText.text = message
                // message fills the message text; the heading and both button labels are fixed.
                binding.dialogTitle.text = "温馨提示"
                binding.dialogCancel.text = "取消"
                binding.dialogSubmit.text = "确定"
                binding.dialogCancel.setOnClickListener { dialog?.dismiss() }
                // onExit receives the activity before finish() is called on it.
                binding.dialogSubmit.setOnClickListener {
                    CommonApp.onExit(context)
                    dialog?.dismiss()
                    // On an Android Dialog, cancel() also fires any cancel listener, which
                    // dismiss() alone does not.
                    dialog?.cancel()
                    context.finish()

                }
            }
    }
}
