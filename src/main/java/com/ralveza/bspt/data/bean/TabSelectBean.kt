package com.ralveza.bspt.data.bean

import androidx.databinding.ObservableBoolean

/** A category of the emotion tab's side list. */
data class TabSelectBean(
    val mText: String,
    val mIsSelect: ObservableBoolean,
)
