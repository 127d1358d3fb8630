package com.mx.video.beans

import android.net.Uri

/**
 * What to play: the address (a file path parses to a scheme-less Uri, which MediaPlayer opens as a
 * file), the title shown in the top bar, and whether playback starts over at the end.
 */
class MXPlaySource(
    val playUri: Uri,
    val title: String = "",
    val isLooping: Boolean = false
)
