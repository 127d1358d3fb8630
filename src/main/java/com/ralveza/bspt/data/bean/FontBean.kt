package com.ralveza.bspt.data.bean

import androidx.databinding.ObservableBoolean

/** A text font: its index ("0" to "9"), its name and the selection. */
data class FontBean(
    val fontIndex: String,
    val fontText: String,
    val fontSelect: ObservableBoolean,
)
