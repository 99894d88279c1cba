/*
 * Shows a full-screen bottom sheet of payment options and reports the choice to a parent fragment
 * that implements SelectPaymentListener. create packs the available methods as enum ordinals, the
 * current method and optional bank and corporate cards into the arguments; onViewCreated unpacks
 * them and runs one bind step per option. Each bind shows its option only when the method is
 * available (and, for cards, a card was supplied) and checks it when it is also current. It wires
 * a click that checks that option alone, notifies the listener and dismisses.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.redmadrobot.app.util.getCardTypeImageResource
import com.redmadrobot.app.util.getCardVisibleNumber
import com.redmadrobot.app.util.getIntArray
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.taxi.payment.BankCard
import kotlinx.android.synthetic.main.dialog_select_payment.*
import ru.rutaxi.vezet.R

class SelectPaymentDialog : BottomSheetDialogFragment() {

    /**
     * The four option radio buttons. They are assigned in onViewCreated before any bind step sets
     * a click listener, and checkExclusively reads them.
     */
    private lateinit var paymentTypesButtons: List<RadioButton>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_select_payment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentPaymentType = arguments.getSerializable("current_payment_type")
        val availablePaymentTypesWrap = arguments.getIntArray("available_payment_types")
        // Indexes PaymentMethod.values() by the ordinals that create stored; an ordinal outside
        // the enum's range throws here.
        val availablePaymentTypes = availablePaymentTypesWrap.map { PaymentMethod.values()[it] }

        // These keys are only written when create got a card. A missing key gives null here, which
        // hides that card option.
        val bankCard = arguments?.getSerializable("bank_card") as? BankCard
        val corpCard = arguments?.getSerializable("corp_card") as? CorpCard

        paymentTypesButtons = listOf(
            this.select_payment_cash_button,
            this.select_payment_sberbank_button,
            this.select_payment_bank_card_button,
            this.select_payment_corp_card_button
        )

        bindCashOption(
            isAvailable = availablePaymentTypes.contains(PaymentMethod.CASH),
            isCurrent = currentPaymentType == PaymentMethod.CASH
        )

        bindSberbankOption(
            isAvailable = availablePaymentTypes.contains(PaymentMethod.SBERBANK),
            isCurrent = currentPaymentType == PaymentMethod.SBERBANK
        )

        bindBankCardOption(
            isAvailable = availablePaymentTypes.contains(PaymentMethod.BANK_CARD),
            isCurrent = currentPaymentType == PaymentMethod.BANK_CARD,
            bankCard = bankCard
        )

        bindCorpCardOption(
            isAvailable = availablePaymentTypes.contains(PaymentMethod.CORP_CARD),
            isCurrent = currentPaymentType == PaymentMethod.CORP_CARD,
            corpCard = corpCard
        )

        bindAddMoreOption(
            hasMoreCorpCard = availablePaymentTypes.contains(PaymentMethod.CORP_CARD),
            hasMoreBankCard = availablePaymentTypes.contains(PaymentMethod.BANK_CARD)
        )

        // Tapping the outer container closes the sheet without calling the listener.
        // dismissAllowingStateLoss still works after state has been saved.
        this.select_payment_dialog_container.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun bindCashOption(isAvailable: Boolean, isCurrent: Boolean) {
        val cashButton = this.select_payment_cash_button

        cashButton.setVisible(isAvailable)
        // An unavailable option is hidden and never left checked, even when it is the current
        // method.
        cashButton.isChecked = isAvailable && isCurrent

        cashButton.setOnClickListener {
            checkExclusively(this.select_payment_cash_button)

            (parentFragment as? SelectPaymentListener)?.onCashSelected()
            dismiss()
        }
    }

    private fun bindSberbankOption(isAvailable: Boolean, isCurrent: Boolean) {
        val sberbankButton = this.select_payment_sberbank_button

        sberbankButton.setVisible(isAvailable)
        sberbankButton.isChecked = isAvailable && isCurrent

        sberbankButton.setOnClickListener {
            checkExclusively(this.select_payment_sberbank_button)

            (parentFragment as? SelectPaymentListener)?.onSberbankSelected()
            dismiss()
        }
    }

    private fun bindBankCardOption(isAvailable: Boolean, isCurrent: Boolean, bankCard: BankCard?) {
        val bankCardContainer = this.select_payment_bank_card_layout

        // A bank card row needs both an available method and a card object, otherwise the whole
        // row is hidden. The click target is the row container, while the checked state is on its
        // inner radio button.
        if (bankCard != null && isAvailable) {
            bankCardContainer.setVisible(true)

            val bankCardText = select_payment_bank_card_text
            bankCardText.text = resources.getString(
                R.string.payment_type_bank_card_by_with_number, bankCard.getCardVisibleNumber()
            )
            this.select_payment_bank_card_icon.setImageResource(bankCard.getCardTypeImageResource())
            this.select_payment_bank_card_button.isChecked = isCurrent

            bankCardContainer.setOnClickListener {
                checkExclusively(this.select_payment_bank_card_button)

                (parentFragment as? SelectPaymentListener)?.onBankCardSelected(bankCard)
                dismiss()
            }
        } else {
            bankCardContainer.setVisible(false)
        }
    }

    private fun bindCorpCardOption(isAvailable: Boolean, isCurrent: Boolean, corpCard: CorpCard?) {
        val corpCardButton = this.select_payment_corp_card_button

        // Like the bank card, this option stays hidden when the method is available but no card
        // was passed.
        if (corpCard != null && isAvailable) {
            corpCardButton.setVisible(true)
            corpCardButton.text = getString(R.string.payment_type_corp_card_by_with_number, corpCard.getPrefix())
            corpCardButton.isChecked = isCurrent

            corpCardButton.setOnClickListener {
                checkExclusively(this.select_payment_corp_card_button)

                (parentFragment as? SelectPaymentListener)?.onCorpCardSelected(corpCard)
                dismiss()
            }
        } else {
            corpCardButton.setVisible(false)
        }
    }

    private fun bindAddMoreOption(hasMoreCorpCard: Boolean, hasMoreBankCard: Boolean) {
        val addMoreLayout = this.dialog_select_payment_container_add_more

        // Visibility depends only on whether a card method is available, not on whether a card was
        // supplied. So this row can appear while both card options are hidden.
        addMoreLayout.setVisible(hasMoreCorpCard || hasMoreBankCard)

        addMoreLayout.setOnClickListener {
            (parentFragment as? SelectPaymentListener)?.onAddPaymentClicked()
            dismiss()
        }
    }

    /**
     * Checks the given button and clears the other three. A button outside the list would leave
     * all four unchecked.
     */
    private fun checkExclusively(button: RadioButton) {
        paymentTypesButtons.forEach {
            it.isChecked = it == button
        }
    }

    companion object {
        fun create(
            availablePaymentTypes: List<PaymentMethod>,
            selectedPaymentType: PaymentMethod,
            corpCard: CorpCard?,
            bankCard: BankCard?
        ): SelectPaymentDialog {

            val dialog = SelectPaymentDialog()
            val args = Bundle()
            // Enums travel as ordinals, so the encoding here and the decoding in onViewCreated
            // must see the same PaymentMethod order.
            val availablePaymentTypesWrap = availablePaymentTypes.map { it.ordinal }.toIntArray()

            args.putIntArray("available_payment_types", availablePaymentTypesWrap)
            args.putSerializable("current_payment_type", selectedPaymentType)

            // A null card is left out of the bundle rather than stored, and onViewCreated reads
            // the missing key as no card.
            if (corpCard != null) {
                args.putSerializable("corp_card", corpCard)
            }

            if (bankCard != null) {
                args.putSerializable("bank_card", bankCard)
            }

            dialog.arguments = args

            return dialog
        }
    }
}
