/*
 * List row that shows one tariff in the item_bottom_tariff layout. The selected flag drives the
 * indicator view's selected state, and the title shows the tariff name. The payment line starts
 * with a prefix, followed by the tariff's available payment methods.
 */
package com.redmadrobot.app.presentation.tariff.pager

import android.content.Context
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.taxi.tariff.Tariff
import kotlinx.android.synthetic.main.item_bottom_tariff.view.*
import ru.rutaxi.vezet.R
import java.util.Locale

class TariffItem(
        val tariff: Tariff,
        private val selected: Boolean
) : d_2<i>() {

    override fun M_(): Int = R.layout.item_bottom_tariff

    override fun a(viewHolder: i, position: Int) {
        with(viewHolder.itemView) {

            item_bottom_tariff_is_selected.isSelected = selected
            item_bottom_tariff_title.text = tariff.name
            item_bottom_tariff_payment.text =
                    formatPaymentTypes(tariff.availablePaymentTypes, context)
        }
    }

    /**
     * Appends methods in a fixed order (cash, Sberbank, corporate card, bank card), whatever the
     * order of the input. For example, [BANK_CARD, CASH] yields prefix + cash + separator + bank
     * card. An empty list yields only the prefix, and duplicates are not repeated because only
     * contains is checked.
     */
    private fun formatPaymentTypes(paymentTypes: List<PaymentMethod>, context: Context): String {
        val result = StringBuilder(context.getString(R.string.tariff_payment))

        // Records whether anything was appended, so a separator goes only between entries and
        // never right after the prefix.
        var hasMethods = false

        if (paymentTypes.contains(PaymentMethod.CASH)) {
            result.append(context.getString(R.string.payment_type_cash_by).toLowerCase(Locale.ROOT))
            hasMethods = true
        }

        if (paymentTypes.contains(PaymentMethod.SBERBANK)) {
            if (hasMethods) {
                result.append(context.getString(R.string.comma_separator))
            }
            // Unlike the other labels, the Sberbank label is appended without lowercasing.
            result.append(context.getString(R.string.payment_type_sberbank_by))
            hasMethods = true
        }

        if (paymentTypes.contains(PaymentMethod.CORP_CARD)) {
            if (hasMethods) {
                result.append(context.getString(R.string.comma_separator))
            }
            result.append(context.getString(R.string.payment_type_corp_card_by).toLowerCase(Locale.ROOT))
            hasMethods = true
        }

        // Last entry, so hasMethods is not updated afterwards.
        if (paymentTypes.contains(PaymentMethod.BANK_CARD)) {
            if (hasMethods) {
                result.append(context.getString(R.string.comma_separator))
            }
            result.append(context.getString(R.string.payment_type_bank_card_by).toLowerCase(Locale.ROOT))
        }

        return result.toString()
    }
}
