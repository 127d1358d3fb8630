package com.ralveza.bspt.module.page.fragment

import com.ralveza.bspt.databinding.FragmentImageWorkBinding

class SetTextLambda(
    private val fragment: ImageWorkFragment,
): (String?) -> Unit{
    /**
     * A null message leaves the text view empty.
     */
    override fun invoke(msg:String?) {
        (fragment.f() as FragmentImageWorkBinding).content.textView.text = msg
    }

}
