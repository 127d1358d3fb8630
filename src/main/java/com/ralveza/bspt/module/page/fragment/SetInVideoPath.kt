/*
 * Stores a chosen path as the input video of the fragment's videoBean.
 */
package com.ralveza.bspt.module.page.fragment

class SetInVideoPath(
    private val fragment: VideoWorkFragment
) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.videoBean.inVideoPath = path
    }

}
