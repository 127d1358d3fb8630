package com.ralveza.bspt.data.bean

/** A review on the purchase page: the reviewer's avatar drawable name and the text. */
data class RollBean(
    val imageName: String,
    val textContent: String,
)
