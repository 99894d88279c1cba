/*
 * Binds a bank card row whose look depends on available. An available card shows its type image
 * and a number in C1, while an unavailable one hides the image, shows the blur container and a
 * not-available text naming currentCityName, and colors the number with C1_54. Change and delete
 * taps go to the listener with the bound position, whatever the availability.
 */
package com.redmadrobot.app.presentation.bankcard.list

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.util.getCardTypeImageResource
import com.redmadrobot.app.util.getCardVisibleNumber
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class VezetBankCardItem(
    private val bankCard: BankCard,
    private val eventListener: VezetBankCardListener,
    private val available: Boolean,
    private val currentCityName: String
) : d_2<i>() {

    override fun M_(): Int {
        return R.layout.item_vezet_bank_card
    }

    @SuppressLint("SetTextI18n")
    override fun a(viewHolder: i, position: Int) {

        with(viewHolder.itemView) {
            findViewById<ImageView>(ResourceIds.ViewIds.item_bank_card_type_image).setVisible(available)
            findViewById<ImageView>(ResourceIds.ViewIds.item_bank_card_type_image)
                .setImageResource(bankCard.getCardTypeImageResource())

            findViewById<FrameLayout>(ResourceIds.ViewIds.blurContainer).setVisible(!available)

            findViewById<TextView>(ResourceIds.ViewIds.item_bank_card_not_available).setVisible(!available)
            findViewById<TextView>(ResourceIds.ViewIds.item_bank_card_not_available).text =
                resources.getString(R.string.bank_card_not_available, currentCityName)

            findViewById<TextView>(ResourceIds.ViewIds.item_bank_card_visible_number).text =
                bankCard.getCardVisibleNumber()
            findViewById<TextView>(ResourceIds.ViewIds.item_bank_card_visible_number).setTextColor(
                if (available) resources.getColor(R.color.C1) else resources.getColor(R.color.C1_54)
            )

            // Listeners are set again on every bind, replacing those of a card bound earlier to
            // the same view, so the card and position they report match this bind.
            findViewById<TextView>(ResourceIds.ViewIds.item_bank_card_change).setOnClickListener {
                eventListener.onChange(bankCard, position)
            }
            findViewById<TextView>(ResourceIds.ViewIds.item_bank_card_delete).setOnClickListener {
                eventListener.onDelete(bankCard, position)
            }
        }
    }
}
