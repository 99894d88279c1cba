package com.redmadrobot.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.redmadrobot.domain.extensions.getTextAsInfo as getFormattedText
import com.redmadrobot.domain.extensions.getTextOrNullIfBlank
import com.redmadrobot.domain.order.model.DeliveryInfo
import kotlinx.android.synthetic.main.view_delivery_details.view.*
import ru.rutaxi.vezet.R

class DeliveryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_delivery_details, this)
    }

    /**
     * A null pointInfo clears all four inputs, because each setText then receives null.
     */
    fun setAddressInfo(address: String?, pointInfo: DeliveryInfo.PointInfo?) {
        delivery_order_address.text = address
        house_number_input.setText(pointInfo?.houseNumber)
        porch_input.setText(pointInfo?.porch)
        intercom_input.setText(pointInfo?.intercom)
        flour_input.setText(pointInfo?.flour)
    }

    fun setLetter(letter: String) {
        delivery_details_point_letter.text = letter
    }

    private fun hasPointInfo() =
        house_number_input.text.toString().isNotBlank() ||
            porch_input.text.toString().isNotBlank() ||
            intercom_input.text.toString().isNotBlank() ||
            flour_input.text.toString().isNotBlank()

    /**
     * Returns null when all four fields are blank, so an untouched form gives no PointInfo rather
     * than one whose fields are all null.
     */
    fun getPointInfo(): DeliveryInfo.PointInfo? {
        return if (hasPointInfo()) {
            DeliveryInfo.PointInfo(
                house_number_input.getTextOrNullIfBlank(),
                porch_input.getTextOrNullIfBlank(),
                intercom_input.getTextOrNullIfBlank(),
                flour_input.getTextOrNullIfBlank()
            )
        } else null
    }

    /**
     * Pieces are joined in house, porch, floor, intercom order, which differs from the PointInfo
     * argument order; each piece uses its own string template.
     */
    fun getStringInfo(): String {
        return house_number_input.getFormattedText(R.string.delivery_house_number_comment) +
                porch_input.getFormattedText(R.string.delivery_porch_comment) +
                flour_input.getFormattedText(R.string.delivery_flour_comment) +
                intercom_input.getFormattedText(R.string.delivery_intercom_comment)
    }

    fun setOnAddressClickListener(listener: View.OnClickListener) {
        address_container.setOnClickListener(listener)
    }
}
