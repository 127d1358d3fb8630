/*
 * Shows a centered promo dialog at 85% width and 70% height, bound to a VipPromoViewModel, and
 * reports the user's choice through call. Invoking it builds and shows the dialog on activity.
 * When the view binds, it attaches the countdown and goods info and starts the countdown ticker.
 * Close gives call(true) and pay gives call(false).
 */
package com.ralveza.bspt.utils

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralveza.bspt.R
import com.ralveza.bspt.databinding.DialogGoodBinding
import com.ralveza.bspt.module.page.vm.VipPromoViewModel
import com.ralveza.bspt.module.page.vm.countdownTicker
import dialog.DialogShower
import kotlinx.coroutines.launch

class GoodDialogShower(
    private val activity: FragmentActivity,
    private val vm: VipPromoViewModel,
    private val call: (Boolean)-> Unit
) : () -> Unit {
    override fun invoke() {
        DialogShower.build<DialogGoodBinding> {
            setWidthScale(0.85f)
                .setHeightScale(0.7f)
                .setRadius(0f)
                .setDimAmount(0.5f)
                .setGravity(Gravity.CENTER)
                .setLayout(R.layout.dialog_good)
                .setOnBindViewListener { binding, dialog ->

                    binding.lifecycleOwner = activity
                    binding.vm = vm
                    binding.countDown = vm.countDown
                    binding.viewModel = vm.goodInfo
                    // Starts a coroutine in vm's own scope each time the view binds, so the ticker
                    // follows that scope and not the dialog.
                    vm.launch { vm.countdownTicker() }

                    binding.onClickClose = View.OnClickListener {
                        dialog?.dismiss()
                        call(true)
                    }
                    // Unlike close, pay leaves the dialog open, and call(false) runs only while
                    // dialog is non-null.
                    binding.onClickPay= View.OnClickListener {
                        dialog?.let {
                            call(false)
                        }
                    }
                }
        }.show(activity)
    }
}
