/*
 * Base fragment that shows a fixed terms page in a WebView with a back icon. The back icon and the
 * system back action follow the same path: they ask the subclass for its presenter through
 * onConfirmGeoposition and call onFactoryButtonClick on it. Back handling returns true in every
 * case.
 */
package com.redmadrobot.app.presentation.injectors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.factories.NavigationPresenter
import com.redmadrobot.app.presentation.auth.ExitView
import com.redmadrobot.ui.R.id.back
import com.redmadrobot.ui.R.id.webView
import ru.rutaxi.vezet.R

abstract class TermsOfUseBaseFragment : BaseFragment(), ExitView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_terms_of_use, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page loads again each time the view is recreated, for example when the fragment
        // comes back from the back stack.
        requireView().findViewById<WebView>(webView).loadUrl("https://app.example/terms_app")

        requireView().findViewById<AppCompatImageView>(back).setOnClickListener { onConfirmGeoposition().onFactoryButtonClick() }
    }

    override fun onBackPressedInternal(): Boolean {
        onConfirmGeoposition().onFactoryButtonClick()
        return true
    }

    /**
     * This is called only when the back icon or back action is used, so the presenter only has to
     * be ready by then.
     */
    abstract fun onConfirmGeoposition(): NavigationPresenter

    companion object
}
