/*
 * Runs the tip payment and rating flow for a single order and pushes the results to
 * OrderStatusView2. updateOrder must run before the first view attach, because order is lateinit
 * and onFirstViewAttach reads it. isTipsAlreadyPayed is observed: a real change redraws the
 * editable order and reloads promo info. payTips waits briefly, then dispatchTip either pays the
 * tip and sends the rating, or sends only the rating. Each rating path reports its outcome through
 * trackRatingResult, and every subscription is passed to addDisposable.
 */
package com.redmadrobot.app.presentation.order_status.actions

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.order_status.view.OrderStatusView2
import com.redmadrobot.b.e.order.ExtraChargeType
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.taxi.feedback.ProblemDetails
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.orderhistory.OrderCacheStorage
import com.redmadrobot.domain.orderhistory.OrderRatingService
import com.redmadrobot.domain.orderhistory.OrderSource
import io.reactivex.Observable
import kotlin.properties.Delegates
import ru.rutaxi.vezet.R

class OrderStatusPresenter2(
	private val orderFinishedInteractor: OrderRatingService,
	private val externalPromoInteractor: OrderCacheStorage,
	private val orderDetailUpdateInteractor: OrderSource
) : BasePresenter<OrderStatusView2>() {
	/**
	 * Stays null until loadPromoInfo succeeds, and disposeAll and payTips skip their cache calls
	 * while it is null.
	 */
	private var promoInfo: ProblemDetails? = null
	/**
	 * Read by onFirstViewAttach, hasTipsCharge and every request, so touching it before
	 * updateOrder throws UninitializedPropertyAccessException.
	 */
	private lateinit var order: Order
	var viewMode = ViewMode.GENERAL

	/**
	 * The observer runs on every assignment but acts only on a change, so repeated true
	 * assignments do nothing. The initial false also means that an order without tips never
	 * triggers it, which is why onFirstViewAttach renders explicitly.
	 */
	private var isTipsAlreadyPayed: Boolean by Delegates.observable(false) { _, old, new ->
		if (old != new) {
			view.showOrderEditable(order, new)
			loadPromoInfo()
		}
	}

	fun updateOrder(order: Order) {
		this.order = order
		orderDetailUpdateInteractor.saveOrder(order)
		// Must follow the assignment above, because both hasTipsCharge and the observer read the
		// new order.
		isTipsAlreadyPayed = hasTipsCharge()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		view.showOrderEditable(order, isTipsAlreadyPayed)
		loadPromoInfo()
	}

	fun disposeAll() {
		// Passes the loaded promo title to deleteOrder, and does nothing if no promo info was
		// loaded.
		promoInfo?.let { externalPromoInteractor.deleteOrder(it.title) }
	}

	fun showTipsDialog() {
		view.showDestinationChanged()
	}

	fun payTips(tipSum: Int, mark: Int, comment: String?) {
		view.showPickupDialog()
		promoInfo?.apply { externalPromoInteractor.saveOrderStatus(mark, title) }
		// The emitted value is ignored, since the stream exists only to apply the 300 ms pause
		// before dispatchTip.
		Observable.just(1)
		  .map {
			  // let the card animation finish first
			  Thread.sleep(300)
		  }
		  .ioToMain()
		  .subscribe {
			  dispatchTip(tipSum, mark, comment)
		  }
		  .apply { addDisposable(this) }
	}

	fun updateTipsRange() {
		// Shows the range only when the tariff, minCostAutoPay and maxCostAutoPay are all
		// non-null, and otherwise shows nothing.
		order.tariff?.let { tariff ->
			tariff.minCostAutoPay?.let { min ->
				tariff.maxCostAutoPay?.let { max ->
					view.showEtaMinutes(min, max)
				}
			}
		}
	}

	fun onTipAmountSelected(tipAmount: Int?) {
		// A null amount means nothing was selected, so no request is made.
		tipAmount?.let {
			payOrderWithTip(it)
		}
	}

	private fun dispatchTip(tipSum: Int, tipRate: Int, comment: String?) {
		// For example, tipSum 50 with no tip paid yet pays the tip and then rates with isTipPayed
		// true. A tipSum of 0, or a tip already paid, rates with false, so no tip success snack
		// appears.
		if (tipSum > 0 && !isTipsAlreadyPayed) {
			payTipWithComment(tipSum, tipRate, comment)
		} else {
			sendRating(tipRate, comment, false)
		}
	}

	private fun loadPromoInfo() {
		// Fetches only when the cache is empty; otherwise promoInfo keeps its current value.
		if (externalPromoInteractor.isCacheEmpty()) {
			view.updateCarInfo()
			externalPromoInteractor.getCachedOrder(order.orderId)
			  .ioToMain()
			  .subscribe({
				  promoInfo = it
				  externalPromoInteractor.restoreCache()
				  view.showStatus(it)
			  }, {
				  view.showCancelDialog()
			  }, {
				  // Both the error callback and the completion callback show the cancel dialog.
				  view.showCancelDialog()
			  })
			  .apply { addDisposable(this) }
		}
	}

	private fun payOrderWithTip(tip: Int) {
		view.showPickupDialog()
		orderFinishedInteractor.sendRating(order.orderId, tip)
		  .ioToMain()
		  .subscribe({
			  view.showDestinationDialog()
			  // Setting this fires the observer above, which redraws the order and reloads promo
			  // info.
			  isTipsAlreadyPayed = true
		  }, {
			  view.showDestinationDialog()
			  handleError(it)
		  })
		  .apply { addDisposable(this) }
	}

	private fun payTipWithComment(tipSum: Int, tipRate: Int, msg: String?) {
		view.showPickupDialog()
		orderFinishedInteractor.sendRating(order.orderId, tipSum)
		  .ioToMain()
		  .subscribe({
			  // The rating is sent only after the tip succeeds, so a failed tip payment skips the
			  // rating entirely.
			  sendRating(tipRate, msg, true)
			  isTipsAlreadyPayed = true
		  }, {
			  view.showDestinationDialog()
			  handleError(it)
		  })
		  .apply { addDisposable(this) }
	}

	private fun sendRating(tipRate: Int, msg: String?, isTipPayed: Boolean) {
		// A rate above 0 sends the mark with the comment, while 0 or below sends plain feedback
		// with no mark.
		if (tipRate > 0) {
			payTipWithMessage(order, tipRate, msg, isTipPayed)
		} else {
			sendRatingWithoutMark(order, isTipPayed)
		}
	}

	private fun payTipWithMessage(order: Order, tipRate: Int, msg: String?, isTipPayed: Boolean) {
		view.showPickupDialog()
		orderFinishedInteractor.sendRatingWithComment(order.orderId, tipRate, msg)
		  .ioToMain()
		  .subscribe({
			  onFeedbackSubmitted(isTipPayed, order)
			  sendAnalyticFeedback(true, tipRate, orderID = order.orderId)
		  }, { error ->
			  onErrorSubmittingFeedback(isTipPayed, error)
			  sendAnalyticFeedback(false, tipRate, error.message, order.orderId)
		  })
		  .apply { addDisposable(this) }
	}

	private fun sendRatingWithoutMark(order: Order, isTipPayed: Boolean) {
		view.showPickupDialog()
		orderFinishedInteractor.sendFeedback(order.orderId)
		  .ioToMain()
		  .subscribe({
			  onFeedbackSubmitted(isTipPayed, order)
			  sendAnalyticFeedback(true, orderID = order.orderId)
		  }, { error ->
			  onErrorSubmittingFeedback(isTipPayed, error)
			  sendAnalyticFeedback(false, errorMessage = error.message, orderID = order.orderId)
		  })
		  .apply { addDisposable(this) }
	}

	private fun onFeedbackSubmitted(isNeedToShowTips: Boolean, order: Order) {
		view.showDestinationDialog()
		if (isNeedToShowTips) {
			view.showSuccess(R.string.tips_success_snack)
		}
		view.showOperatorPhone(order.orderId)
	}

	private fun onErrorSubmittingFeedback(isTipPayed: Boolean, throwable: Throwable) {
		view.showDestinationDialog()
		// The tip payment already succeeded earlier in this flow, so its snack still appears even
		// though the rating failed.
		if (isTipPayed) {
			view.showSuccess(R.string.tips_success_snack)
		}
		handleError(throwable)
	}

	private fun hasTipsCharge(): Boolean {
		// A null extraCharges list counts as having no tips.
		return order.extraCharges?.any { it.type == ExtraChargeType.TIPS } ?: false
	}

	/**
	 * tipRate and errorMessage default to null, so a successful feedback sent without a mark
	 * passes null for both.
	 */
	private fun sendAnalyticFeedback(isSuccess: Boolean, tipRate: Int? = null, errorMessage: String? = null, orderID: String?) {
		orderFinishedInteractor.trackRatingResult(isSuccess, tipRate, errorMessage, orderID)
	}

	enum class ViewMode {
		GENERAL, DETAILS
	}
}
