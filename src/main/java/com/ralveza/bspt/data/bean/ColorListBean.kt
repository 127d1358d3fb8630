package com.ralveza.bspt.data.bean

import androidx.databinding.ObservableBoolean

/** A text colour: the drawables shown when selected and not, the colour itself and the selection. */
data class ColorListBean(
    val selectName: String,
    val noSelectName: String,
    val color: String,
    val mIsSelect: ObservableBoolean,
)
