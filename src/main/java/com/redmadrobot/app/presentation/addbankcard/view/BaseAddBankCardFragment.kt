/*
 * Hosts the add-card screen: a toolbar, an error block and a WebView that shows the page the
 * presenter supplies. Once the view is created it configures these. The presenter then switches
 * between them, and each show call makes either the error block or the WebView visible and hides
 * the other. The error block's button calls presenter.disposeAll to request the page again, and
 * back press calls presenter.getCompositeDisposable. Subclasses supply the presenter.
 */
package com.redmadrobot.app.presentation.addbankcard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.redmadrobot.app.presentation.addbankcard.mvp.AddBankCardView
import com.redmadrobot.app.presentation.addbankcard.presenter.BaseAddBankCardPresenter
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

abstract class BaseAddBankCardFragment<VIEW : AddBankCardView> : BaseFragment(),
                                                                 AddBankCardView {

    //region Properties
    abstract val presenter: BaseAddBankCardPresenter<VIEW>
    //endregion

    //region Fragment overrides
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_bank_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so requireView already returns the inflated layout; in onCreateView it
        // would throw.
        onConfirmGeoposition()
    }
    //endregion

    //region Interface overrides
    override fun onBackPressedInternal(): Boolean {
        // Forwards to the presenter, which calls interactor.notifyChanged; the return value is
        // true on every path.
        presenter.getCompositeDisposable()
        return true
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showError() {
        requireView().findViewById<View>(ViewIds.fragment_add_bank_card_error).makeVisible()
        requireView().findViewById<View>(ViewIds.fragment_add_bank_card_web_view).makeGone()
        // The text is set after the visibility swap; showNoInternetError differs only in the
        // string it sets.
        requireView().findViewById<ErrorCallToActionView>(ViewIds.fragment_add_bank_card_error).setText(R.string.common_error_title)
    }

    override fun showNoInternetError() {
        requireView().findViewById<View>(ViewIds.fragment_add_bank_card_error).makeVisible()
        requireView().findViewById<View>(ViewIds.fragment_add_bank_card_web_view).makeGone()
        requireView().findViewById<ErrorCallToActionView>(ViewIds.fragment_add_bank_card_error).setText(R.string.no_internet_error_message)
    }

    override fun showPaymentPage(url: String) {
        // Hides the error block first, so a page loaded after a retry replaces the earlier error.
        requireView().findViewById<View>(ViewIds.fragment_add_bank_card_error).makeGone()
        requireView().findViewById<View>(ViewIds.fragment_add_bank_card_web_view).makeVisible()
        requireView().findViewById<WebView>(ViewIds.fragment_add_bank_card_web_view).loadUrl(url)
    }
    //endregion

    //region Methods
    /**
     * Настроить тулбар, экран ошибки и веб-вью
     */
    private fun onConfirmGeoposition() {
        setupBackButtonToolbar(
                requireView().findViewById<Toolbar>(ViewIds.fragment_add_bank_card_toolbar),
                R.string.bank_card_add_title)

        with(requireView().findViewById<ErrorCallToActionView>(ViewIds.fragment_add_bank_card_error)) {
            setButtonText(R.string.common_error_button)
            setAction {
                // Re-runs the request: loading is shown again and the result lands in
                // showPaymentPage or one of the error methods.
                presenter.disposeAll()
            }
        }

        val webView = requireView().findViewById<WebView>(ViewIds.fragment_add_bank_card_web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app; JavaScript is enabled for the loaded page.
        webView.webViewClient = WebViewClient()
    }

    //endregion
}
