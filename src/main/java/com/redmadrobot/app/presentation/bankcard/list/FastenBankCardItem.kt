/*
 * Binds one saved bank card as a selectable row showing its type icon, masked number, a date taken
 * from cardholder and a radio button that mirrors checked. The mutable deleteMode and checked
 * fields are read on every bind, so callers change them and rebind to swap the radio button for
 * the delete icon or to move the selection. Taps on the row or the radio button call the
 * listener's onSelect only when the card is not already checked, and the delete icon calls
 * onDelete, each with the bound position.
 */
package com.redmadrobot.app.presentation.bankcard.list

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.util.getCardTypeImageInFillFrameResource
import com.redmadrobot.app.util.getCardTypeName
import com.redmadrobot.app.util.getCardVisibleNumber
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.model.order.card.BankCard
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class FastenBankCardItem(
    private val bankCard: BankCard,
    private val eventListener: FastenBankCardListener,
    var deleteMode: Boolean,
    var checked: Boolean
) : d_2<i>() {

    override fun M_(): Int {
        return R.layout.item_fasten_bank_card
    }

    @SuppressLint("SetTextI18n")
    override fun a(viewHolder: i, position: Int) {
        with(viewHolder.itemView) {
            val icon = findViewById<AppCompatImageView>(ResourceIds.ViewIds.icon)
            icon.setImageResource(bankCard.getCardTypeImageInFillFrameResource())

            findViewById<AppCompatTextView>(ResourceIds.ViewIds.cardSystemAndNumber).text = String.format(
                "%s •••• %s", bankCard.getCardTypeName(context),
                bankCard.getCardVisibleNumber()
            )

            findViewById<AppCompatRadioButton>(ResourceIds.ViewIds.radioButton).isChecked = checked

            // The date is written only when cardholder splits on '/' into exactly two parts, and
            // otherwise the view keeps its earlier text; for example 'ab/cdef' is shown as
            // 'ab/ef'.
            bankCard.cardholder?.split("/")?.let {
                if (it.size == 2) {
                    // Keeps only the last two digits of the year part
                    findViewById<AppCompatTextView>(ResourceIds.ViewIds.cardDate).text =
                        String.format("%s/%s", it[0], it[1].substring(2, 4))
                }
            }

            findViewById<AppCompatRadioButton>(ResourceIds.ViewIds.radioButton).setVisible(!deleteMode)
            findViewById<AppCompatImageView>(ResourceIds.ViewIds.delete).setVisible(deleteMode)

            this.setOnClickListener {
                if (!checked) {
                    eventListener.onSelect(bankCard, position)
                }
            }

            findViewById<AppCompatRadioButton>(ResourceIds.ViewIds.radioButton)
                .setOnClickListener {
                    // Tapping a radio button flips its state, so it is put back to checked here
                    // and any selection change is left to the listener.
                    findViewById<AppCompatRadioButton>(ResourceIds.ViewIds.radioButton).isChecked = checked

                    if (!checked) {
                        eventListener.onSelect(bankCard, position)
                    }
                }

            findViewById<AppCompatImageView>(ResourceIds.ViewIds.delete).setOnClickListener {
                eventListener.onDelete(bankCard, position)
            }
        }
    }
}
