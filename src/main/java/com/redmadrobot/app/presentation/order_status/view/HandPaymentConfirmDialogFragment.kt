/*
 * Confirmation sheet for a hand payment. The factory packs the order id, cost, currency, an
 * optional bank card and a cost-changed flag into the fragment arguments. The title, message and
 * buttons read those arguments back when asked. When the cost has changed, an alarm banner is
 * inserted above the title of the inflated sheet. Confirming, the cancel button and cancelling the
 * dialog all report to the parent fragment through PaymentConfirmListener, so the parent must
 * implement it to hear anything.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.redmadrobot.app.util.getCardVisibleNumber
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.getStringOrEmpty
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.geo.Currency
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class HandPaymentConfirmDialogFragment : ActionBottomSheet() {

    companion object {

        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_COST = "cost"
        private const val KEY_CURRENCY = "currency"
        private const val KEY_BANK_CARD = "bank_card"
        private const val KEY_IS_COST_CHANGED = "is_cost_changed"

        const val DIALOG_TAG = "HandPaymentConfirmDialogFragment"

        /**
         * Values are kept in the arguments Bundle so they come back when the fragment is
         * recreated. A null cost or bankCard is stored as null.
         */
        fun newInstance(
            orderId: String,
            cost: String?, currency: Currency,
            bankCard: BankCard?,
            isCostChanged: Boolean
        ): HandPaymentConfirmDialogFragment {
            return HandPaymentConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ORDER_ID, orderId)
                    putString(KEY_COST, cost)
                    putSerializable(KEY_CURRENCY, currency)
                    putSerializable(KEY_BANK_CARD, bankCard)
                    putBoolean(KEY_IS_COST_CHANGED, isCostChanged)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        with(super.onCreateView(inflater, container, savedInstanceState)) {
            // Missing arguments count as an unchanged cost, so no alarm is added.
            val isCostChanged = arguments?.getBoolean(KEY_IS_COST_CHANGED) ?: false
            if (isCostChanged) {
                addAlarmView(this)
            }
            return this
        }
    }

    override val title: String
        get() {
            // With a null cost both placeholders become empty strings and the currency is never
            // read. For example, cost "350" fills in "350" and the sign of the stored currency.
            val cost = arguments?.getString(KEY_COST)
            return getString(
                R.string.order_status_hand_payment_dialog_title,
                cost.orEmpty(),
                cost?.let { currencySign(context, arguments.getSerializable(KEY_CURRENCY) as Currency) }.orEmpty()
            )
        }
    override val message: String?
        get() {
            // With no stored card the message is null; otherwise it shows the card's visible
            // number.
            val card = arguments?.getSerializable(KEY_BANK_CARD) as BankCard?
            return card?.let {
                getString(R.string.order_status_hand_payment_dialog_message, it.getCardVisibleNumber())
            }
        }

    override val buttons: List<DialogButtonConfig>
        get() {
            // Dismisses first, then passes the order id and the possibly null cost to the
            // listener. A missing order id becomes an empty string.
            val confirm = DialogButtonConfig(
                getString(R.string.order_status_hand_payment_dialog_confirm),
                action = {
                    dismiss()
                    (parentFragment as? PaymentConfirmListener)?.let {
                        val orderId = arguments.getStringOrEmpty(KEY_ORDER_ID)
                        val cost = arguments?.getString(KEY_COST)
                        it.onPaymentConfirmed(orderId, cost)
                    }
                }
            )
            // Cancelling the dialog without pressing this button goes through onCancel, which
            // sends the same onPaymentCancelled callback.
            val cancel = DialogButtonConfig(
                getString(R.string.common_cancel),
                action = {
                    dismiss()
                    (parentFragment as? PaymentConfirmListener)?.let { it.onPaymentCancelled() }
                }
            )
            return listOf(confirm, cancel)
        }
    override val dialogTag: String
        get() = DIALOG_TAG

    /**
     * Inflates the alarm TextView without a parent and inserts it as the first child when the
     * sheet root is a ViewGroup. It then sets the title's top margin to the half-margin dimension.
     * The root must contain the bottom_dialog_title view, and that view's layout params must be
     * margin params.
     */
    private fun addAlarmView(parentView: View?) {
        val alarmView = LayoutInflater.from(context)
            .inflate(R.layout.hand_payment_bottom_dialog_alarm, null) as TextView
        (parentView as? ViewGroup)?.addView(alarmView, 0)
        parentView?.let {
            val titleView = it.findViewById<TextView>(ResourceIds.ViewIds.bottom_dialog_title)
            (titleView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                resources.getDimension(R.dimen.bottom_dialog_half_margin).toInt()
        }
    }

    /**
     * onCancel covers cancellation that does not come from the buttons' own dismiss calls, so the
     * parent still learns of it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? PaymentConfirmListener)?.onPaymentCancelled()
    }

    /**
     * Only the parent fragment is checked for this interface; the activity is never consulted.
     */
    interface PaymentConfirmListener {
        fun onPaymentConfirmed(orderId: String, cost: String?)

        fun onPaymentCancelled()
    }
}
