// Stand-in for the maker's common library (com.ahzy.common): the in-app web page.
package com.ahzy.common.module.web

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.fragment.FragmentContainActivity

/** Shows the page at the argument "url", titled with the argument "title". */
class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            webViewClient = WebViewClient()
            loadUrl(requireArguments().getString("url").orEmpty())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = requireArguments().getString("title")
    }

    companion object {
        @JvmStatic
        fun start(fragment: Fragment, url: String, title: String) {
            fragment.startActivity(
                Intent(fragment.requireContext(), FragmentContainActivity::class.java)
                    .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, WebPageFragment::class.java.name)
                    .putExtra("url", url)
                    .putExtra("title", title)
            )
        }
    }
}
