/*
 * A FrameLayout card that inflates one tariff item layout into itself and fills it from a Tariff
 * each time bind is called. bind stores the tariff, shows its name, shows or hides the Sberbank
 * payment row, and switches the action button between a selected and an unselected look. The click
 * listener reads the stored tariff when the click happens, so it can be set before or after bind,
 * and clicks before any bind do nothing.
 */
package com.redmadrobot.app.presentation.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.ui.R.id.item_tariff_button
import com.redmadrobot.ui.R.id.item_tariff_payment_methods_sberbank_container
import com.redmadrobot.ui.R.id.item_tariff_title
import ru.rutaxi.vezet.R

class TariffItemView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last bound tariff; while it is null, button clicks are ignored.
     */
    private var tariff: Tariff? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this view and
        // findViewById on this view finds them.
        layoutInflater.inflate(R.layout.item_tariff, this, true)
    }

    fun bind(tariff: Tariff, isSelected: Boolean) {
        this.tariff = tariff

        findViewById<TextView>(item_tariff_title).text = tariff.name

        // GONE rather than INVISIBLE, so the row takes no space when this payment method is not
        // offered.
        if (tariff.sberbankPaymentAvailable) {
            findViewById<LinearLayout>(item_tariff_payment_methods_sberbank_container).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(item_tariff_payment_methods_sberbank_container).visibility = View.GONE
        }

        // Both branches set the text, background and text color, so a reused view never keeps the
        // look of an earlier bind. The selected state uses a plain C0 background with C1_54 text,
        // while the unselected state uses the primary button drawable with C0 text.
        if (isSelected) {
            findViewById<Button>(item_tariff_button).setText(R.string.deprecated_item_tariff_button_selected)
            findViewById<Button>(item_tariff_button).setBackgroundColor(resources.getColor(R.color.C0))
            findViewById<Button>(item_tariff_button).setTextColor(resources.getColor(R.color.C1_54))
        } else {
            findViewById<Button>(item_tariff_button).setText(R.string.deprecated_item_tariff_button)
            findViewById<Button>(item_tariff_button).setBackgroundResource(R.drawable.bg_primary_button)
            findViewById<Button>(item_tariff_button).setTextColor(resources.getColor(R.color.C0))
        }
    }

    /**
     * Each call replaces the earlier listener; passing null leaves a listener in place that does
     * nothing.
     */
    fun setOnButtonClickListener(onButtonClick: ((tariff: Tariff) -> Unit)?) {
        findViewById<Button>(item_tariff_button).setOnClickListener {
            tariff?.let {
                onButtonClick?.invoke(it)
            }
        }
    }
}
