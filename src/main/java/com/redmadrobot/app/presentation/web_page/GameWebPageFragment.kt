/*
 * Shows a web game inside a drawer layout. Once the view exists, a navigation drawer fragment is
 * attached synchronously and a back-button toolbar is set. The WebView is then configured
 * (JavaScript, DOM storage, form data, zoom, content and file access, page and chrome clients),
 * and the URL is loaded last so every setting applies to the first page. A back press closes the
 * whole host activity instead of popping this fragment.
 */
package com.redmadrobot.app.presentation.web_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class GameWebPageFragment : BaseFragment() {

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_game_web_page)
    }

    /**
     * Finishes the host activity and returns true, so one back press leaves the game screen
     * entirely.
     */
    override fun onBackPressedInternal() : Boolean {
        activity?.finish()
        return true
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The drawer fragment goes into the nav_fragment container of the inflated drawer layout.
        // replace swaps out any fragment already in that container.
        val fragment = NavigationDrawerFragment.create()
        childFragmentManager.beginTransaction()
                .replace(R.id.nav_fragment, fragment)
                .commit()
        // Running pending transactions now attaches the drawer fragment before the toolbar is set
        // up, not on a later frame.
        childFragmentManager.executePendingTransactions()

        val toolBar = requireView().findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.fragment_web_toolbar)
        setupBackButtonToolbar(toolBar, R.string.game_web_page_title)

        // Each setting below looks up the same WebView again by its id. Every call changes the one
        // WebView instance in this view.
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .javaScriptEnabled = true

        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .domStorageEnabled = true
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .saveFormData = true
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .allowContentAccess = true
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .allowFileAccess = true
        // File URLs may not reach other file URLs or other origins, although plain file and
        // content access are enabled above.
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .allowFileAccessFromFileURLs = false
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .allowUniversalAccessFromFileURLs = false
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .settings
                .setSupportZoom(true)
        // With a default WebViewClient, links the page follows load inside this WebView rather
        // than in an outside browser.
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .webViewClient = WebViewClient()
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .isClickable = true
        // A WebChromeClient lets the page use browser-UI features such as JavaScript dialogs and
        // progress updates.
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .webChromeClient = WebChromeClient()

        // This loads only after all the settings above are applied, so they take effect for the
        // initial page.
        requireView()
                .findViewById<WebView>(ViewIds.fragment_web_view)
                .loadUrl("https://game.example/")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Factory method to create new instance of [GameWebPageFragment]
         */
        fun newInstance(
        ) = GameWebPageFragment()
    }
}
