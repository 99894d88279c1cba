/*
 * Runs the order confirmation screen. It inflates the confirm layout, takes its presenter from an
 * injected provider together with the screen's open parameters, and writes pickup time, payment
 * method, tariff and option state into views it looks up by id on each call. onCreate injects
 * fields before calling super.onCreate, so presenterProvider is set by the time the base class's
 * onCreate runs. A pickup-time choice arrives through onDateTimeSelected, which passes it to the
 * presenter and then redraws the time label and icon. Payment rendering picks the label, the icon
 * and the corp card row from the selected method and whichever cards are given.
 */
package com.redmadrobot.app.presentation.create_order.confirm

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.App
import com.redmadrobot.app.extensions.getAbOptionsCount
import com.redmadrobot.app.extensions.getDateForPreOrder
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.ConfirmOrderBaseFragment
import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderRemoteConfigPresenter
import com.redmadrobot.app.presentation.create_order.dialogs.DateTimeSelectionListener
import com.redmadrobot.app.presentation.create_order.dialogs.SelectPreOrderTimeDialog
import com.redmadrobot.app.presentation.create_order.view.ConfirmTimeView
import com.redmadrobot.app.util.getAbCardTypeImageResource
import com.redmadrobot.app.util.getCardVisibleNumber
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.core_ui.views.TouchSniffingFrameLayout
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.order.model.PickupTime
import com.redmadrobot.resources.ResourceIds
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.taxi.payment.BankCard
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

/**
 * Serves as its own view, since orderView returns this, and as the DateTimeSelectionListener whose
 * onDateTimeSelected receives the pickup choice.
 */
class ConfirmFragment : ConfirmOrderBaseFragment<ConfirmTimeView>(), ConfirmTimeView, DateTimeSelectionListener {

    companion object

    @Inject
    lateinit var presenterProvider: Provider<ConfirmOrderRemoteConfigPresenter>
    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: ConfirmOrderRemoteConfigPresenter

    /**
     * The arguments are parsed only once, on first access, so argument changes made later are not
     * picked up. The value is null when fromBundle returns null.
     */
    private val openParams: OpenParams? by lazy { OpenParams.fromBundle(arguments) }

    override val orderView: ConfirmFragment
        get() = this

    /**
     * Takes a presenter from the provider and gives it the open parameters before returning it.
     */
    fun getTopPadding(): ConfirmOrderRemoteConfigPresenter {
        return presenterProvider.get().also {
            // Missing or unreadable arguments give a null openParams, so the presenter always gets
            // OpenParams.default instead of null.
            it.setOpenParams(openParams ?: OpenParams.default)
        }
    }

    override fun getRootLayout(): TouchSniffingFrameLayout {
        // The !! throws a NullPointerException if this runs before onCreateView or after the view
        // is destroyed.
        return view!!.findViewById(ResourceIds.ViewIds.fragment_confirm_root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate and before the presenter is used in the block
        // below.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)

        super.onCreate(savedInstanceState)

        openParams?.let {
            // A payment error code in the open arguments reaches the presenter only in debug
            // builds. Otherwise it is dropped.
            it.errorCode?.let { code ->
                if (App.isDebugBuild) {
                    presenter.onPaymentErrorCode(code)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.old_ab_fragment_confirm, container, false)
    }

    /**
     * Returning true marks the back press as handled, so default back navigation does not run and
     * the presenter is asked to show the bank card coach.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.showBankCardCoach()
        return true
    }

    override fun showOnlyFromPoint(point: LatLng) {
        // The ETA label is hidden before the base class shows the pickup point alone.
        requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_confirm_eta2_text).makeGone()
        super.showOnlyFromPoint(point)
    }

    override fun setupViews() {
        super.setupViews()
        // Both values are read once here. Later changes reach the label only through
        // onDateTimeSelected.
        val preOrderType = presenter.getCurrentOrderState().preOrderType
        val preOrderTime = presenter.getCurrentOrderState().preOrderTime
        // Taps on the pre-order container go to presenter.resetRouteOptimization.
        requireView().findViewById<ConstraintLayout>(ResourceIds.ViewIds.fragment_confirm_pre_order_ab_container).setOnClickListener {
            presenter.resetRouteOptimization()
        }
        // This mapping is repeated in onDateTimeSelected, and the two must stay in step. The else
        // branch covers a null preOrderType, so no stored type shows the current-time text.
        // CUSTOM_TIME shows an empty label when the stored time cannot be formatted.
        requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_confirm_pre_order_description).text = when (preOrderType) {
            PickupTime.CURRENT_TIME -> getString(R.string.pre_order_dialog_current_time)
            PickupTime.FIFTEEN_MIN -> getString(R.string.pre_order_dialog_fifteen_min)
            PickupTime.THIRTY_MIN -> getString(R.string.pre_order_dialog_thirty_min)
            PickupTime.SIXTEEN_MIN -> getString(R.string.pre_order_dialog_sixteen_min)
            PickupTime.CUSTOM_TIME -> formatPreOrderTime(preOrderTime)
            else -> getString(R.string.pre_order_dialog_current_time)
        }
    }

    override fun showPreOrderDialog(preOrderType: PickupTime?, preOrderTime: DateTime?, additionalPreOrdersCount: Int) {
        // The arguments are passed in this order: count, type, time. The dialog lives in
        // childFragmentManager under this tag.
        SelectPreOrderTimeDialog.newInstance(
            additionalPreOrdersCount,
            preOrderType,
            preOrderTime

        ).show(childFragmentManager, "AbSelectPreOrderTimeDialog")
    }

    override fun showOptionsDescription(data: CreateOrderState) {
        requireView().findViewById<View>(ResourceIds.ViewIds.layout_confirm_order_options_options_indicator).run {
            // The indicator shows only when at least one option is counted: 0 hides it, 2 shows
            // it.
            setVisible(data.getAbOptionsCount() > 0)
        }
    }

    override fun onDateTimeSelected(selected: DateTime?, preOrderType: PickupTime) {
        // The presenter is updated first, and then the label is redrawn from the same values,
        // using selected rather than stored state for CUSTOM_TIME.
        presenter.setOrderTime(selected, preOrderType)
        requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_confirm_pre_order_description).text = when (preOrderType) {
            PickupTime.CURRENT_TIME -> getString(R.string.pre_order_dialog_current_time)
            PickupTime.FIFTEEN_MIN -> getString(R.string.pre_order_dialog_fifteen_min)
            PickupTime.THIRTY_MIN -> getString(R.string.pre_order_dialog_thirty_min)
            PickupTime.SIXTEEN_MIN -> getString(R.string.pre_order_dialog_sixteen_min)
            PickupTime.CUSTOM_TIME -> formatPreOrderTime(selected)
            else -> getString(R.string.pre_order_dialog_current_time)
        }
        // Only CURRENT_TIME gets the plain icon. Every other choice, including CUSTOM_TIME, gets
        // the red one.
        if (preOrderType == PickupTime.CURRENT_TIME) {
            requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_confirm_pre_order_icon)
                .setImageDrawable(resources.getDrawable(R.drawable.ic_order_time))
        } else {
            requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_confirm_pre_order_icon)
                .setImageDrawable(resources.getDrawable(R.drawable.ic_order_time_red))
        }
    }

    override fun showPaymentType(
        availablePaymentTypes: List<PaymentMethod>,
        selectedPaymentType: PaymentMethod,
        corpCard: CorpCard?,
        bankCard: BankCard?
    ) {

        // The payment row can be tapped only when there is more than one method. With one method
        // or none it is not clickable.
        requireView().findViewById<ConstraintLayout>(ResourceIds.ViewIds.fragment_confirm_payment_container)
            .isClickable = availablePaymentTypes.size > 1

        // This sets the base label. It is overwritten below for BANK_CARD or CORP_CARD when the
        // matching card is present.
        requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_confirm_payment_description).setText(
            when (selectedPaymentType) {
                PaymentMethod.CASH -> R.string.payment_type_cash
                PaymentMethod.SBERBANK -> R.string.payment_type_sberbank
                PaymentMethod.CORP_CARD -> R.string.payment_type_corp_card_by_short
                PaymentMethod.BANK_CARD -> R.string.payment_type_bank_card_by
            }
        )

        val iconId: Int = when (selectedPaymentType) {
            PaymentMethod.CASH -> R.drawable.ico_cash
            PaymentMethod.SBERBANK -> R.drawable.ico_tariff_sberlogo
            PaymentMethod.CORP_CARD -> R.drawable.ico_corporate_card
            // This uses the card-type image. If bankCard is null, or it gives no resource, the
            // cash icon is shown.
            PaymentMethod.BANK_CARD -> bankCard?.getAbCardTypeImageResource()
                ?: R.drawable.ico_cash
        }

        requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_confirm_payment_icon).setImageResource(iconId)

        // Example: BANK_CARD with a card replaces the label with text built from its visible
        // number. With BANK_CARD and a null card, the base bank-card label stays.
        bankCard?.takeIf { selectedPaymentType == PaymentMethod.BANK_CARD }?.let {
            requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_confirm_payment_description)
                .text = resources.getString(
                R.string.payment_type_bank_card_with_dot,
                it.getCardVisibleNumber()
            )
        }

        // This is the same pattern for CORP_CARD, filled with the card's prefix. A card passed
        // while another method is selected is ignored.
        corpCard?.takeIf { selectedPaymentType == PaymentMethod.CORP_CARD }?.let {
            requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_confirm_payment_description)
                .text = resources.getString(
                R.string.payment_type_corp_card_with_number,
                it.getPrefix()
            )
        }


        // The corp card options and the divider are shown or hidden together, and are shown only
        // when CORP_CARD is selected and a card is present.
        val showCorpCardOption = selectedPaymentType == PaymentMethod.CORP_CARD && corpCard != null
        requireView().findViewById<RelativeLayout>(ResourceIds.ViewIds.fragment_confirm_corp_card_options)
            .setVisible(showCorpCardOption)
        requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_confirm_payment_divider)
            .setVisible(showCorpCardOption)
    }

    /**
     * A null time means an order for now and gives the plain confirm text. Any time gives the
     * pre-order text. Both come back as a SpannableString with no spans.
     */
    override fun formatConfirmButtonText(selected: DateTime?): Spannable =
        if (selected == null) {
            SpannableString(resources.getString(R.string.confirm_screen_confirm_order_button_text))
        } else {
            SpannableString(resources.getString(R.string.confirm_screen_confirm_pre_order_button_text))
        }


    override fun showTariffDescription(tariffName: String?) {
        // A null tariffName leaves the TextView empty.
        requireView().findViewById<TextView>(ResourceIds.ViewIds.layout_confirm_order_options_tariff_text).text = tariffName
    }

    /**
     * Returns an empty string when dateTime is null, when toDate gives null, or when the fragment
     * has no context because it is detached.
     */
    private fun formatPreOrderTime(dateTime: DateTime?): String {
        if (dateTime != null) {
            val date = dateTime.toDate()
            if (date != null) {
                return context?.let { date.getDateForPreOrder(it) } ?: ""
            }
        }
        return ""
    }
}
