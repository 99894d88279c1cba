/*
 * Shows a web page from a URL passed in through fragment arguments, inside a drawer layout with a
 * navigation-drawer toolbar. newInstance stores the URL as a string in the argument Bundle. After
 * the view is created, onViewCreated attaches the drawer fragment, links the toolbar to it, turns
 * on JavaScript and loads the stored URL. Use newInstance to create it, because that is the only
 * place the argument is set.
 */
package com.redmadrobot.app.presentation.web_page

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class ToolbarWebPageFragment : BaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_web_page)
    }

    /**
     * Returns true on every back press and does nothing else. What the caller does with true is
     * decided outside this class.
     */
    override fun onBackPressedInternal()  = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragment = NavigationDrawerFragment.create()
        childFragmentManager.beginTransaction()
                .replace(R.id.nav_fragment, fragment)
                .commit()
        // The drawer fragment must be attached before setupNavDrawerToolbar gets it below, so the
        // pending transaction runs right away.
        childFragmentManager.executePendingTransactions()

        val toolBar = requireView().findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.fragment_web_toolbar)
        setupNavDrawerToolbar(fragment, toolBar)

        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .javaScriptEnabled = true

        // Without arguments, or without this key, url is null and is still passed to loadUrl.
        val url = arguments?.getString(WEB_PAGE_URL)

        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * This single key is used both when newInstance writes the URL and when onViewCreated
         * reads it back.
         */
        private const val WEB_PAGE_URL = "web_page_url"

        /**
         * Factory method to create new instance of [ToolbarWebPageFragment]
         */
        fun newInstance(
                url : Uri
        ) = ToolbarWebPageFragment().apply {
            arguments = Bundle().also {
                it.putString(WEB_PAGE_URL, url.toString())
            }
        }
    }
}
