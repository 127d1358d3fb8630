// Stand-in for the maker's TopOn wrapper library: whether a page is on screen (ads show only in FOREGROUND).
package com.ahzy.topon.module.common

enum class PageState { FOREGROUND, BACKGROUND }
