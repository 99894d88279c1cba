/*
 * Shows a bare web page with JavaScript enabled, inside a drawer layout but with no toolbar or
 * drawer fragment setup. newInstance puts the URL into the arguments as a string, and
 * onViewCreated reads it back and loads it.
 */
package com.redmadrobot.app.presentation.web_page

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class WebPageFragment : BaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_web_page)
    }

    /**
     * Returns true on every back press without closing or navigating anything.
     */
    override fun onBackPressedInternal()  = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .javaScriptEnabled = true

        // This reads the key written in newInstance. If arguments are missing, url is null.
        val url = arguments?.getString(WEB_PAGE_URL)

        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val WEB_PAGE_URL = "web_page_url"

        /**
         * Factory method to create new instance of [WebPageFragment]
         */
        fun newInstance(
                url : Uri
        ) = WebPageFragment().apply {
            // The Uri is turned into a string, since the Bundle holds it under WEB_PAGE_URL as a
            // string.
            arguments = Bundle().also {
                it.putString(WEB_PAGE_URL, url.toString())
            }
        }
    }
}
