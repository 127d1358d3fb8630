/*
 * Shows the given message in the content's text view, or empty text when it is null.
 */
package com.ralveza.bspt.module.page.fragment


class SetTextLambda(
    private val fragment: ImageWorkFragment,
): (String?) -> Unit{
    override fun invoke(msg:String?) {
        fragment.mViewBinding.content.textView.text = msg
    }

}
