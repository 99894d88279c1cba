/*
 * Shows the delivery details of the pickup and of the last destination, read from the state held
 * by persistDetails, and on Next writes the edited details back before calling the presenter. The
 * presenter comes from the injected Provider, so injection has to run before super.onCreate. The
 * presenter reports back through the view callbacks: the cost line, the
 * same-pickup-and-destination dialog and the payment-type warning. Confirming either dialog hands
 * control back to the presenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.create_order.dialogs.PaymentTypeWarningDialog
import com.redmadrobot.app.presentation.create_order.dialogs.PaymentTypeWarningListener
import com.redmadrobot.app.presentation.create_order.dialogs.SameFromToDialog
import com.redmadrobot.app.presentation.create_order.factory.OrderConfirmationPresenter
import com.redmadrobot.app.presentation.create_order.view2.CostReceivedView
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.widgets.DeliveryView
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.order.model.DeliveryInfo
import com.redmadrobot.geo.Currency2
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

/**
 * Delivery step of the order: house, porch, floor and intercom for the pickup and the destination,
 * the delivery cost, and the button that sends the order. The details go into the order state
 * before the presenter is asked to go on.
 */
class DeliveryDetailsFragment : BaseFragment(), CostReceivedView, PaymentTypeWarningListener,
    SameFromToDialog.SameFromToAction {

    companion object {
        /**
         * The fragment always gets an empty Bundle as its arguments; nothing is read from it in
         * this class.
         */
        fun newInstance(): DeliveryDetailsFragment = DeliveryDetailsFragment().apply { arguments = Bundle() }
    }

    @Inject
    lateinit var persistDetails: CreateOrderInteractor

    @Inject
    lateinit var isPhoneComplete: Provider<OrderConfirmationPresenter>

    @InjectPresenter
    lateinit var getStateStore: OrderConfirmationPresenter

    /**
     * isPhoneComplete is lateinit, so this throws if it is called before inject(this) has run in
     * onCreate.
     */
    @ProvidePresenter
    fun createPresenter(): OrderConfirmationPresenter = isPhoneComplete.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The provider is read when the presenter is created in super.onCreate.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_delivery_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButtonToolbar(view.findViewById<Toolbar>(R.id.delivery_details_toolbar), R.string.create_order_delivery_title)

        // The state is read only once here; later changes to the order state do not update these
        // fields while the view lives.
        val state = persistDetails.state
        view.findViewById<DeliveryView>(R.id.delivery_details_from).apply {
            // The pickup takes index 0 and the last destination takes the destination count, for
            // example 2 with two destinations, so every point before it keeps its own index.
            setLetter(getCyrillicLetter(0))
            // The title and the details are both null when there is no pickup or no delivery info
            // yet; DeliveryView receives them as they are.
            setAddressInfo(state.addressFrom?.getTitle(requireContext()), state.deliveryInfo?.pickupPointInfo)
        }
        view.findViewById<DeliveryView>(R.id.delivery_details_to).apply {
            setLetter(getCyrillicLetter(state.addressTo.size))
            // Only the last destination is shown here; an empty destination list gives a null
            // title.
            setAddressInfo(state.addressTo.lastOrNull()?.getTitle(requireContext()), state.deliveryInfo?.destinationPointInfo)
        }
        view.findViewById<Button>(R.id.delivery_details_next).setOnClickListener {
            // Swapping these two calls would let onNextClicked see the old delivery info.
            saveDetails()
            getStateStore.onNextClicked()
        }
    }

    /**
     * The entered details replace the points' details in the order state; the phone and its
     * comment stay as they were.
     */
    private fun saveDetails() {
        // A null deliveryInfo leaves the recipient phone and its comment null in the new
        // DeliveryInfo.
        val info = persistDetails.state.deliveryInfo
        persistDetails.setServiceOption(
            DeliveryInfo(
                requireView().findViewById<DeliveryView>(R.id.delivery_details_from).getPointInfo(),
                requireView().findViewById<DeliveryView>(R.id.delivery_details_to).getPointInfo(),
                info?.recipientPhoneNumber,
                info?.phoneComment
            )
        )
    }

    override fun onBackPressedInternal(): Boolean {
        // Back always resets the delivery through the presenter and returns true, whatever the
        // state.
        getStateStore.resetDelivery()
        return true
    }

    /**
     * A null cost (the request failed) clears the text; a discount, when given, is the price shown.
     */
    override fun setCostReceivedStatus(
        cost: Int?,
        currency: Currency2?,
        time: DateTime?,
        isCostVisible: Boolean,
        isTimeVisible: Boolean,
        discount: Int?
    ) {
        // Example: a cost of 500 with a discount of 450 shows 450 and the currency sign, and 500
        // with no discount shows 500. The time and both visibility flags are ignored here.
        val price = discount ?: cost
        // A missing currency blanks the line even when a price is known.
        requireView().findViewById<TextView>(R.id.delivery_details_cost).text =
            if (price == null || currency == null) "" else "$price ${currencySign(requireContext(), currency)}"
    }

    override fun showSameFromToDialog() {
        SameFromToDialog.newInstance().show(childFragmentManager, "SameFromToDialog")
    }

    /**
     * The presenter continues through onConfirmClicked, while the payment-type warning continues
     * through onNextClicked.
     */
    override fun onSameFromToConfirmed() {
        getStateStore.onConfirmClicked()
    }

    override fun showPaymentTypeWarning(paymentType: PaymentMethod, isCorporateAvailable: Boolean) {
        // isCorporateAvailable goes straight to the dialog, and its confirmation comes back
        // through onPaymentTypeWarningConfirmed.
        PaymentTypeWarningDialog.newInstance(paymentType, isCorporateAvailable)
            .show(childFragmentManager, "PaymentTypeWarningDialog")
    }

    override fun onPaymentTypeWarningConfirmed() {
        getStateStore.onNextClicked()
    }

    /**
     * Loading is shown with the base fragment's loading dialog.
     */
    override fun showLoading() = showLoadingDialog()

    override fun hideLoading() = hideLoadingDialog()
}
