/*
 * Shows a full-screen dialog where the user edits extra order options before confirming: a
 * comment, an additional phone, child seat, luggage, cash change, a pre-order time, and several
 * switches that depend on the tariff. The order state, currency and a focus flag travel in the
 * arguments. onViewCreated fills every control from that state through applyPhone and fillOptions
 * and wires their listeners. The confirm button reads the controls back through buildOptions and
 * hands the resulting OrderCreationOptions to the parent fragment. A control hidden because the
 * tariff lacks that option is read as off, and the pre-order time comes back from a child picker
 * through the SelectOrderTimeListener methods.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.redmadrobot.app.util.addMask
import com.redmadrobot.app.util.convertToEditable
import com.redmadrobot.app.util.floatDpToPx
import com.redmadrobot.app.util.getBoolean
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.lerpDimenPixelSize
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.showKeyboard
import com.redmadrobot.app.widgets.create_order.OrderOptionSwitchView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.redmadrobot.geo.Currency
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.order.model.CreateOrderState
import kotlinx.android.synthetic.main.dialog_select_options.*
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

class ConfirmOrderOptionsDialog : DialogFragment(), SelectOrderTimeListener {

    /**
     * Both callbacks go to parentFragment, not the activity, through a safe cast. If the parent
     * does not implement this interface, the calls are skipped without error.
     */
    interface ConfirmOptionsListener {
        fun onOrderOptionsSelected(options: OrderCreationOptions)
        fun onPreOrderTimeChanged(date: DateTime)
    }

    /**
     * Holds the extra phone only while the mask reports it complete, and null otherwise. It is not
     * read back from the text field, so buildOptions sees exactly this value.
     */
    private var phone: String? = null
    /**
     * Assigned in onCreate, before onViewCreated runs the fill methods that pass it to every cost
     * label.
     */
    private lateinit var currency: Currency

    companion object {
        private const val KEY_ORDER_STATE = "order_state"
        private const val KEY_IS_FOCUS_ON_PHONE = "is_focus_on_phone"
        private const val KEY_CURRENCY = "currency"

        /**
         * Keeps all inputs in the arguments Bundle so they survive fragment recreation.
         * CreateOrderState and Currency must therefore be Serializable.
         */
        fun newInstance(createOrderState: CreateOrderState, isFocusOnPhone: Boolean, currency: Currency) =
                ConfirmOrderOptionsDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable(KEY_ORDER_STATE, createOrderState)
                        putBoolean(KEY_IS_FOCUS_ON_PHONE, isFocusOnPhone)
                        putSerializable(KEY_CURRENCY, currency)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CardDialog)

        // Read in onCreate, so the lateinit field is ready before any view setup touches it.
        currency = arguments.getSerializable(KEY_CURRENCY) as Currency
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because that is when the dialog window exists. Stretching it to match
        // parent turns the card-styled dialog into a full-screen overlay.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? =
            LayoutInflater.from(context).inflate(R.layout.dialog_select_options, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is not stored in a field. Each fill method captures it in its listeners, and
        // the controls, not this object, hold the user's edits from here on.
        val orderState = arguments.getSerializable(KEY_ORDER_STATE) as CreateOrderState

        setupSlidingPanel()

        confirm_order_options_commentary_edit_text.setText(orderState.orderComment)
        applyPhone(orderState.additionalPhone)
        fillOptions(orderState)

        // Options are built from the controls at the moment of the click, before dismiss tears the
        // view down.
        confirm_options_dialog_button.setOnClickListener {
            val callback = parentFragment as? ConfirmOptionsListener
            callback?.onOrderOptionsSelected(buildOptions())
            dismiss()
        }

        // Back, and a tap on the outer container below, close the dialog without reporting
        // options, so any edits except a picked pre-order time are dropped.
        confirm_order_options_back_button.setOnClickListener {
            dismiss()
        }

        select_options_dialog_container.setOnClickListener {
            dismiss()
        }

        // When opened to edit the phone, the soft keyboard is forced visible and the
        // additional-number field gets it.
        if (arguments.getBoolean(KEY_IS_FOCUS_ON_PHONE)) {
            dialog?.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
            confirm_order_options_additional_number_edit_text.showKeyboard()
        }
    }

    // region SelectOrderTimeListener

    override fun onPreOrderTimeSelected(dateTime: DateTime) {
        // Storing the date on the switch is what buildOptions later reads as preOrderDate.
        confirm_order_options_pre_order_switch.preOrderDate = dateTime

        // Also reported straight away, separately from onOrderOptionsSelected, so the chosen time
        // reaches the parent even if the dialog is closed without confirming.
        val callback = parentFragment as? ConfirmOptionsListener
        callback?.onPreOrderTimeChanged(dateTime)
    }

    override fun onPreOrderTimeDismissed() {
        // Runs when the time picker closes without a choice, after the switch was turned on to
        // open it, so the switch is asked to refresh its checked state.
        confirm_order_options_pre_order_switch?.refreshChecked()
    }

    // endregion

    private fun applyPhone(phone: String?) {
        // The argument is kept until the mask callback first fires; afterwards the field is null
        // whenever the typed number is incomplete.
        this.phone = phone

        confirm_order_options_additional_number_edit_text.addMask(
                getString(R.string.phone_input_mask), false
        ) { isComplete, value ->
            this.phone = if (isComplete) value else null
        }

        // A null or blank phone leaves the field empty and unmasked text untouched.
        if (!phone.isNullOrBlank()) {
            confirm_order_options_additional_number_edit_text.setText(phone)
        }
    }

    private fun fillPreOrderSwitch(tariff: Tariff?, orderState: CreateOrderState) {
        confirm_order_options_pre_order_switch.setCheckedWithDate(
                tariff?.preOrderAvailable,
                orderState.preOrderTime
        )
        // A null tariff or null flag counts as unavailable, so the divider is hidden.
        confirm_order_options_pre_order_divider.setVisible(tariff?.preOrderAvailable == true)

        // Switching on opens the picker only when the tariff gives a maximum time for the payment
        // type; switching off clears the date, so buildOptions sends null.
        confirm_order_options_pre_order_switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                orderState.tariff?.getMaxTimeForPaymentType(orderState.paymentType)?.let { maxTime ->
                    showPreOrderTimeDialog(maxTime)
                }
            } else {
                confirm_order_options_pre_order_switch.preOrderDate = null
            }
        }
    }

    private fun fillMoneyChange(tariff: Tariff?, orderState: CreateOrderState) {
        // A missing tariff or missing flag counts as allowed, but only cash payment qualifies. For
        // example, a null tariff with CASH gives true, and a tariff with moneyChangeAvailable
        // false gives false.
        val isAvailable = (
                tariff?.moneyChangeAvailable ?: true) &&
                orderState.paymentType == PaymentMethod.CASH
        confirm_order_options_change_switch.setCheckedWithCost(
                isAvailable,
                orderState.needMoneyChange,
                tariff?.optionExtraCost?.needMoneyChange,
                currency
        )
        confirm_order_options_money_change_divider.setVisible(isAvailable)

        // The amount field starts visible only if the switch came up checked and the option is
        // available.
        confirm_order_options_change_amount_layout.setVisible(
                confirm_order_options_change_switch.isSwitchChecked() && isAvailable
        )

        // isAvailable is captured here, so a switch toggled while unavailable never reveals the
        // amount field.
        confirm_order_options_change_switch.setOnCheckedChangeListener { _, isChecked ->
            val isVisible = isChecked && isAvailable
            confirm_order_options_change_amount_layout.setVisible(isVisible)
            if (isVisible) {
                // Delayed by 300 ms so the scroll runs after the newly visible amount field is
                // laid out; scrolling toward the bottom brings it into view.
                confirm_order_options_scroll_view.postDelayed(
                        {
                            confirm_order_options_scroll_view
                                    .smoothScrollTo(0, confirm_order_options_scroll_view.bottom)
                        },
                        300
                )
            }
        }

        // A null amount clears the field rather than showing text.
        confirm_order_options_change_amount.text =
                orderState.needMoneyChangeAmount?.toString()?.convertToEditable()
    }

    private fun fillChildSeat(tariff: Tariff?, orderState: CreateOrderState) {
        // The option appears only with a known tariff that allows it. Otherwise switch, comment
        // layout and divider are gone, and isSwitchOn then reads the seat as off.
        if (tariff != null && tariff.childSeatAvailable) {
            confirm_order_options_child_seat_switch.makeVisible()
            confirm_order_options_child_seat_switch.setChecked(orderState.childSeat)

            // The comment field follows the switch: shown initially per the saved state, then
            // toggled by the listener below.
            confirm_order_options_child_seat_layout.setVisible(orderState.childSeat)

            confirm_order_options_child_seat_edit_text.setText(orderState.childSeatComment)

            confirm_order_options_child_seat_divider.makeVisible()

            confirm_order_options_child_seat_switch.setOnCheckedChangeListener { _, isChecked ->
                confirm_order_options_child_seat_layout.setVisible(isChecked)
            }

            confirm_order_options_child_seat_switch.setCost(tariff.optionExtraCost.childSeat, currency)
        } else {
            confirm_order_options_child_seat_switch.makeGone()
            confirm_order_options_child_seat_layout.makeGone()
            confirm_order_options_child_seat_divider.makeGone()
        }
    }

    private fun fillLuggage(tariff: Tariff?, orderState: CreateOrderState) {
        if (tariff != null && tariff.luggageAvailable) {
            confirm_order_options_luggage_switch.makeVisible()
            // The radio group starts visible whenever the saved state carries any luggage type.
            confirm_order_options_luggage_options.setVisible(orderState.luggage != LuggageType.NO_LUGGAGE)

            confirm_order_options_luggage_switch.setOnCheckedChangeListener { _, isChecked ->
                confirm_order_options_luggage_options.setVisible(isChecked)
            }
            // Recomputes the extra cost from the tariff's luggage prices, keyed by the type
            // readLuggageOption reports for the current selection.
            confirm_order_options_luggage_options.setOnCheckedChangeListener { _, _ ->
                confirm_order_options_luggage_switch.setCost(
                        tariff.optionExtraCost.luggage[readLuggageOption()],
                        currency
                )
            }

            // The listeners are attached before these calls on purpose. RadioGroup.check fires the
            // listener above, so the cost label is set for the restored type. The switch is
            // checked first so that readLuggageOption sees it on and does not return NO_LUGGAGE.
            // For example, TRUNK_AND_CABIN checks option2 and shows that type's cost.
            if (orderState.luggage == LuggageType.NO_LUGGAGE) {
                confirm_order_options_luggage_switch.setChecked(false)
            } else {
                confirm_order_options_luggage_switch.setChecked(true)
                // Any other saved type falls back to the first radio option.
                when (orderState.luggage) {
                    LuggageType.TRUNK -> confirm_order_options_luggage_options.check(R.id.confirm_order_options_luggage_option1)
                    LuggageType.TRUNK_AND_CABIN -> confirm_order_options_luggage_options.check(R.id.confirm_order_options_luggage_option2)
                    LuggageType.WAGON -> confirm_order_options_luggage_options.check(R.id.confirm_order_options_luggage_option3)
                    LuggageType.WAGON_AND_CABIN -> confirm_order_options_luggage_options.check(R.id.confirm_order_options_luggage_option4)
                    else -> confirm_order_options_luggage_options.check(R.id.confirm_order_options_luggage_option1)
                }
            }

            confirm_order_options_child_luggage_divider.makeVisible()
        } else {
            confirm_order_options_luggage_switch.makeGone()
            confirm_order_options_luggage_options.makeGone()
            confirm_order_options_child_luggage_divider.makeGone()
        }
    }

    private fun setupSlidingPanel() {
        // The slide offset drives the margin animation, and state changes drive the back button.
        confirm_options_sliding_panel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                updateMargins(slideOffset)
            }

            override fun onPanelStateChanged(
                    panel: View?,
                    previousState: SlidingUpPanelLayout.PanelState?,
                    newState: SlidingUpPanelLayout.PanelState?
            ) {
                updateBackButton(newState)
            }
        })
    }

    /**
     * Each margin is interpolated between its collapsed and expanded dimension by slideOffset,
     * then converted with floatDpToPx.
     */
    private fun updateMargins(slideOffset: Float) {
        val startMargin = floatDpToPx(lerpDimenPixelSize(
                R.dimen.confirm_options_title_start_margin_collapsed,
                R.dimen.confirm_options_title_start_margin_expanded,
                slideOffset
        ))

        val verticalMargin = floatDpToPx(lerpDimenPixelSize(
                R.dimen.confirm_options_title_vertical_margin_collapsed,
                R.dimen.confirm_options_title_vertical_margin_expanded,
                slideOffset
        ))

        val topMargin = floatDpToPx(lerpDimenPixelSize(
                R.dimen.confirm_options_commentary_top_margin_collapsed,
                R.dimen.confirm_options_commentary_top_margin_expanded,
                slideOffset
        ))

        val titleParams = confirm_order_options_dialog_title.layoutParams as ViewGroup.MarginLayoutParams
        titleParams.marginStart = startMargin
        titleParams.topMargin = verticalMargin
        titleParams.bottomMargin = verticalMargin
        // The params are assigned back to the view so that it requests a new layout; mutating the
        // params object alone would not trigger one.
        confirm_order_options_dialog_title.layoutParams = titleParams

        val commentaryParams = confirm_order_options_commentary_layout.layoutParams as ViewGroup.MarginLayoutParams
        commentaryParams.topMargin = topMargin
        confirm_order_options_commentary_layout.layoutParams = commentaryParams
    }

    private fun updateBackButton(newState: SlidingUpPanelLayout.PanelState?) {
        // Any state other than fully EXPANDED, including null, hides the back button.
        confirm_order_options_back_button.setVisible(newState == SlidingUpPanelLayout.PanelState.EXPANDED)
    }

    /**
     * Hidden switches count as off through isSwitchOn, so options the tariff does not offer are
     * never sent as enabled.
     */
    private fun buildOptions(): OrderCreationOptions {
        val hasChildSeat = confirm_order_options_child_seat_switch.isSwitchOn()
        val needMoneyChange = confirm_order_options_change_switch.isSwitchOn()
        // The amount is parsed only when change is requested. Text "500" gives 500, while empty or
        // non-numeric text becomes null instead of failing.
        val needMoneyChangeAmount: Int? = if (needMoneyChange)
            try {
                confirm_order_options_change_amount.text.toString().toInt()
            } catch (e: Exception) {
                null
            }
        else
            null

        val commentary = confirm_order_options_commentary_edit_text.text.toString()
        val childSeatComment = confirm_order_options_child_seat_edit_text.text.toString()

        // Blank comment and blank phone become null. The child-seat comment is kept only when the
        // seat itself is on and the comment is not blank.
        return OrderCreationOptions(
                orderComment = commentary.takeIf { it.isNotBlank() },
                additionalPhone = this.phone?.takeIf { it.isNotBlank() },
                childSeat = hasChildSeat,
                childSeatComment = if (hasChildSeat && childSeatComment.isNotBlank()) childSeatComment else null,
                luggage = readLuggageOption(),
                animal = confirm_order_options_animal_switch.isSwitchOn(),
                useTable = confirm_order_options_meet_switch.isSwitchOn(),
                yellowNumbers = confirm_order_options_yellow_numbers_switch.isSwitchOn(),
                foreigner = confirm_order_options_foreigner_switch.isSwitchOn(),
                noSmoke = confirm_order_options_no_smoke_switch.isSwitchOn(),
                receipt = confirm_order_options_receipt_switch.isSwitchOn(),
                needMoneyChange = needMoneyChange,
                needMoneyChangeAmount = needMoneyChangeAmount,
                preOrderDate = confirm_order_options_pre_order_switch.preOrderDate
        )
    }

    private fun readLuggageOption(): LuggageType {
        // A switch that is unchecked or not visible means no luggage. This covers a tariff without
        // luggage, where fillLuggage hides the switch.
        if (!confirm_order_options_luggage_switch.isSwitchChecked() ||
                confirm_order_options_luggage_switch.visibility != View.VISIBLE) {
            return LuggageType.NO_LUGGAGE
        }

        // Maps the four radio ids to types. With no button checked, the id matches none and the
        // result is NO_LUGGAGE.
        return when (confirm_order_options_luggage_options.checkedRadioButtonId) {
            R.id.confirm_order_options_luggage_option1 -> LuggageType.TRUNK
            R.id.confirm_order_options_luggage_option2 -> LuggageType.TRUNK_AND_CABIN
            R.id.confirm_order_options_luggage_option3 -> LuggageType.WAGON
            R.id.confirm_order_options_luggage_option4 -> LuggageType.WAGON_AND_CABIN
            else -> LuggageType.NO_LUGGAGE
        }
    }

    /**
     * Treats a switch as on only if it is both shown and checked, since the fill methods hide
     * switches for options the tariff lacks.
     */
    private fun OrderOptionSwitchView.isSwitchOn(): Boolean {
        return this.visibility == View.VISIBLE && this.isSwitchChecked()
    }

    private fun showPreOrderTimeDialog(maxTime: Int) {
        // Shown with childFragmentManager, so this dialog becomes the picker's parentFragment.
        val dialog = SelectOrderTimeDialog.create(maxTime)
        dialog.show(childFragmentManager, "SelectPreOrderTimeDialog")
    }

    /**
     * Runs the options that need custom handling first. Each plain option then gets a nullable
     * availability flag, its saved value and its extra cost from the tariff, and its divider is
     * shown only when the flag is exactly true.
     */
    private fun fillOptions(orderState: CreateOrderState) {
        val tariff = orderState.tariff

        fillChildSeat(tariff, orderState)
        fillLuggage(tariff, orderState)
        fillMoneyChange(tariff, orderState)
        fillPreOrderSwitch(tariff, orderState)

        confirm_order_options_animal_switch.setCheckedWithCost(
                tariff?.animalAvailable,
                orderState.withAnimal,
                tariff?.optionExtraCost?.animal,
                currency
        )
        confirm_order_options_child_animal_divider.setVisible(tariff?.animalAvailable == true)

        confirm_order_options_meet_switch.setCheckedWithCost(
                tariff?.tableAvailable,
                orderState.withTable,
                tariff?.optionExtraCost?.useTable,
                currency
        )
        confirm_order_options_child_meet_divider.setVisible(tariff?.tableAvailable == true)

        confirm_order_options_yellow_numbers_switch.setCheckedWithCost(
                tariff?.yellowNumbersAvailable,
                orderState.yellowNumbers,
                tariff?.optionExtraCost?.yellowNumberCar,
                currency
        )
        confirm_order_options_yellow_numbers_divider.setVisible(tariff?.yellowNumbersAvailable == true)

        confirm_order_options_foreigner_switch.setCheckedWithCost(
                tariff?.foreignerAvailable,
                orderState.foreigner,
                tariff?.optionExtraCost?.foreigner,
                currency
        )
        confirm_order_options_foreigner_divider.setVisible(tariff?.foreignerAvailable == true)

        confirm_order_options_no_smoke_switch.setCheckedWithCost(
                tariff?.noSmokeDriverAvailable,
                orderState.noSmokeDriver,
                tariff?.optionExtraCost?.noSmoke,
                currency
        )
        confirm_order_options_no_smoke_divider.setVisible(tariff?.noSmokeDriverAvailable == true)

        confirm_order_options_receipt_switch.setCheckedWithCost(
                tariff?.receiptAvailable,
                orderState.withReceipt,
                tariff?.optionExtraCost?.receipt,
                currency
        )
        confirm_order_options_receipt_divider.setVisible(tariff?.receiptAvailable == true)
    }
}
