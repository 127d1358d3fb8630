/*
 * A stateless builder setup for the dialog_pression layout: 90% width, 20% height, square corners,
 * pinned to the top, with no bind listener.
 */
package com.ralveza.bspt.utils

import android.view.Gravity
import com.ralveza.bspt.R
import com.ralveza.bspt.databinding.DialogPressionBinding
import dialog.DialogBuilder

object PressionDialogConfigurer : (DialogBuilder<DialogPressionBinding>) -> Unit {
    override fun invoke(it: DialogBuilder<DialogPressionBinding>) {
        it.setWidthScale(0.9f)
                .setHeightScale(0.2f)
                .setRadius(0f)
                .setGravity(Gravity.TOP)
                .setLayout(R.layout.dialog_pression)
    }
}
