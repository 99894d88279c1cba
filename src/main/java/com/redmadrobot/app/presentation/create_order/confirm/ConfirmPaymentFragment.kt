/*
 * Shows a simpler confirmation screen with a tariff row, an options row and a payment block, all
 * driven by ConfirmOrderSimplePresenter. Dependencies are injected in onCreate, and Moxy then
 * builds the presenter through getTopPadding with the OpenParams taken from the arguments. Taps on
 * rows and the back press are forwarded to presenter methods. Payment and tariff updates from the
 * presenter are turned into changes to the view.
 */
package com.redmadrobot.app.presentation.create_order.confirm

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.redmadrobot.app.App
import com.redmadrobot.app.extensions.getOptionsCount
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.ConfirmOrderBaseFragment
import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderSimplePresenter
import com.redmadrobot.app.presentation.create_order.view.SimpleConfirmOrderView
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.domain.order.model.CreateOrderState
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rutaxi.vezet.R

class ConfirmPaymentFragment : ConfirmOrderBaseFragment<SimpleConfirmOrderView>(), SimpleConfirmOrderView {

    override val orderView: ConfirmPaymentFragment
        get() = this

    @Inject
    lateinit var presenterProvider: Provider<ConfirmOrderSimplePresenter>
    /**
     * Read lazily from the arguments that newInstance sets; it is null when there are none.
     */
    private val openParams: OpenParams? by lazy {
        OpenParams.fromBundle(arguments)
    }

    /**
     * Moxy calls this to create the presenter, using OpenParams.default when there are no
     * arguments; presenterProvider must already be injected.
     */
    @ProvidePresenter
    fun getTopPadding(): ConfirmOrderSimplePresenter {
        val presenter = presenterProvider.get()
        presenter.setOpenParams(openParams ?: OpenParams.default)
        return presenter
    }

    @InjectPresenter
    override lateinit var presenter: ConfirmOrderSimplePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenterProvider is ready if the
        // presenter is created during that call.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)

        // The error code is forwarded only in debug builds; a null openParams or null errorCode
        // does nothing.
        if (App.isDebugBuild) {
            openParams?.errorCode?.let { errorCode ->
                presenter.onPaymentErrorCode(errorCode)
            }
        }
    }

    override fun setupViews() {
        super<ConfirmOrderBaseFragment>.setupViews()
        // Tapping the tariff row calls hideProgress on the presenter.
        requireView().findViewById<LinearLayout>(R.id.layout_confirm_order_options_tariff)
            .setOnClickListener { presenter.hideProgress() }
        // Tapping the options row calls refreshTotal first, then dismissOptionsCoach.
        requireView().findViewById<FrameLayout>(R.id.layout_confirm_order_options_options)
            .setOnClickListener {
                presenter.refreshTotal()
                presenter.dismissOptionsCoach()
            }
    }

    override fun onBackPressedInternal(): Boolean {
        // Calls resetRouteOptimization and answers true whatever the presenter does.
        presenter.resetRouteOptimization()
        return true
    }

    override fun showOptionsDescription(data: CreateOrderState) {
        val optionsCount: Int = data.getOptionsCount()
        val optionsIndicator =
            requireView().findViewById<View>(R.id.layout_confirm_order_options_options_indicator)
        // The indicator is visible only when the option count is above zero.
        optionsIndicator.setVisible(optionsCount > 0)
    }

    override fun showPaymentType(
        availablePaymentTypes: List<PaymentMethod>,
        selectedPaymentType: PaymentMethod,
        selectedCard: CorpCard?,
        tinkoffCard: BankCard?,
    ) {
        // The base handling runs first; this method then only changes the background of the
        // payment container.
        super.showPaymentType(availablePaymentTypes, selectedPaymentType, selectedCard, tinkoffCard)

        // bg_gray_ripple is used only for CORP_CARD with a non-null card. Every other case,
        // including CORP_CARD with a null card, gets the bottom-rounded ripple.
        val drawableId = if (selectedPaymentType == PaymentMethod.CORP_CARD && selectedCard != null) {
            R.drawable.bg_gray_ripple
        } else {
            R.drawable.bg_gray_ripple_rounded_corner_bottom
        }
        requireView().findViewById<ConstraintLayout>(R.id.fragment_confirm_payment_container)
            .setBackgroundResource(drawableId)
    }

    override fun showTariffDescription(s: String?) {
        // A null description leaves the TextView empty.
        requireView().findViewById<TextView>(R.id.layout_confirm_order_options_tariff_text).text = s
    }

    companion object {
        /**
         * Stores params as the fragment arguments, which openParams reads back through fromBundle.
         */
        fun newInstance(params: OpenParams): ConfirmPaymentFragment =
            ConfirmPaymentFragment().apply {
                arguments = params.toBundle()
            }
    }
}
