/*
 * Shows the assigned car's description and a call button for an active order. bind stores the car
 * info, phone (null becomes an empty string), listener and status, and refresh then redraws both
 * parts from that state. The car line swaps places with a placeholder when the formatted text is
 * blank. The phone button is visible only while the order is in the car-wait or car-ride status.
 * Tapping it disables the button and shows the call status text until resetCallButton undoes both.
 */
package com.redmadrobot.app.widgets.order_status

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.redmadrobot.app.util.formatCarInfo
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.taxi.vehicle.CarInfo
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

internal class CarInfoDetailView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr)
{
	private var carInfo: CarInfo? = null
	private var orderStatus: OrderStatus? = null
	private var phone: String = ""
	private var onPhoneClickListener: ((String) -> Unit)? = null

	init
	{
		inflate(context, R.layout.view_order_car_detail_info, this)
	}

	fun bind(carInfo: CarInfo?,
		 phone: String?,
		 onPhoneClickListener: ((String) -> Unit)?,
		 orderStatus: OrderStatus?)
	{
		this.carInfo = carInfo
		this.phone = phone ?: ""
		this.onPhoneClickListener = onPhoneClickListener
		this.orderStatus = orderStatus

		refresh()
	}

	private fun refresh()
	{
		updateCarInfoText(carInfo)
		setupPhoneButton(phone)
	}

	fun resetCallButton()
	{
		findViewById<ImageView>(ViewIds.view_order_car_info_phone_btn).isEnabled = true
		findViewById<TextView>(ViewIds.view_order_call_status).makeGone()
	}

	private fun updateCarInfoText(carInfo: CarInfo?)
	{
		// A blank result, including whitespace only, hides the info line and shows the placeholder
		// instead.
		val carInfoText = formatCarInfo(context, carInfo)
		val hasText = carInfoText.isNotBlank()
		findViewById<TextView>(ViewIds.view_order_car_info).setVisible(hasText)
		findViewById<TextView>(ViewIds.view_order_car_info_placeholder).setVisible(!hasText)
		findViewById<TextView>(ViewIds.view_order_car_info).text = carInfoText
	}

	private fun setupPhoneButton(phone: String)
	{
		val statusToShowPhone = listOf(OrderStatus.STATUS_CAR_RIDE, OrderStatus.STATUS_CAR_WAIT)
		findViewById<ImageView>(ViewIds.view_order_car_info_phone_btn).setVisible(orderStatus in statusToShowPhone)

		// The listener uses the phone given to this refresh. After a tap the button stays disabled
		// until resetCallButton is called, and a null status keeps it hidden.
		findViewById<ImageView>(ViewIds.view_order_car_info_phone_btn).setOnClickListener {
			findViewById<ImageView>(ViewIds.view_order_car_info_phone_btn).isEnabled = false
			findViewById<TextView>(ViewIds.view_order_call_status).makeVisible()
			onPhoneClickListener?.invoke(phone)
		}

	}
}
