/*
 * Sends analytics for status events, each tagged with the current order's city id and the given
 * status, without touching the view. showStatusInfo tracks a show event, showStatusHint a close
 * event and showStatusDetails an open event.
 */
package com.redmadrobot.app.presentation.order_status.actions

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.order_status.view.OrderStatusView
import com.redmadrobot.b.e.order.OrderStatus

class StatusActionPresenter : BasePresenter<OrderStatusView>() {
	fun showStatusInfo(status: OrderStatus) {
		analyticsEventSender.trackShowBannerGame(cityHolder.currentOrder.cityId, status)
	}

	fun showStatusHint(status: OrderStatus) {
		analyticsEventSender.trackCloseBannerGame(cityHolder.currentOrder.cityId, status)
	}

	fun showStatusDetails(status: OrderStatus) {
		analyticsEventSender.trackOpenBannerGame(cityHolder.currentOrder.cityId, status)
	}
}
