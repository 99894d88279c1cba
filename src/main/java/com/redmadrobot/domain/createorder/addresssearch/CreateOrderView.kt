/*
 * Declares the order-creation surface. Read-only properties expose the tariffs, corporate cards,
 * current step, passenger and seat counts, and validity. Setters fill in fields of the pending
 * order, and step, start, finish and cancel calls move it along. A few calls return RxJava
 * Singles: the order id, the bank card list, and the cost and route that result from submitting.
 */
package com.redmadrobot.domain.createorder.addresssearch

import com.redmadrobot.b.e.order.OrderCostAndRoute
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.order.model.PickupTime
import com.redmadrobot.domain.order.model.TariffOption
import com.redmadrobot.geo.Currency2
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Single
import org.joda.time.DateTime

interface CreateOrderView {
  val options: List<Tariff>

  val corpCards: List<CorpCard>

  val step: Int

  val route: Currency2

  val orderId: Single<String>

  val passengerCount: Int

  val seatCount: Int

  val isValid: Boolean

  /**
   * Applies a whole OrderCreationOptions at once, rather than field by field through the setters
   * below.
   */
  fun applyOptions(orderCreationOptions: OrderCreationOptions)

  /**
   * Fields are addressed by name string; the count may be null.
   */
  fun setIntField(orderId: String, integer: Int?)

  fun setDateField(orderId: String, createOrderTime: DateTime)

  /**
   * The pre-order time and its kind; a null time clears the pre-order.
   */
  fun setDateAndTime(time: DateTime?, pickupTime: PickupTime?)

  fun setDate(dateTime: DateTime)

  fun clearField(value: String)

  fun setComment(comment: String)

  fun setUseBonus(useBonus: Boolean)

  fun setSeatNumbers(optimalRoute: List<Int>, routeOptimizationType: RouteOptimization)

  fun setSelectedIndex(index: Int)

  /**
   * selectCardAt, unselectCardAt and removeCardAt address cards by list position, while
   * selectCorpCard takes the card itself.
   */
  fun selectCardAt(index: Int)

  fun reset()

  fun tariffOption(tariff: Tariff): TariffOption

  fun nextStep()

  fun addBankCard(bankCard: BankCard)

  /**
   * The bank card is nullable, so a confirmation can be tracked with no card attached.
   */
  fun trackConfirm(bankCard: BankCard?, orderEventParams: OrderFilter)

  fun removeCardAt(index: Int)

  fun unselectCardAt(index: Int)

  fun isPaymentMethodAvailable(paymentType: PaymentMethod): Boolean

  fun selectCorpCard(corpCard: CorpCard)

  fun clearPayment()

  fun isTariffBlocked(tariff: Tariff): Boolean

  fun loadBankCards(): Single<List<BankCard>>

  fun resetOrder()

  fun startOrder()

  fun finishOrder()

  /**
   * Takes the full order state plus the chosen route optimization and delivers the resulting cost
   * and route once.
   */
  fun submitOrder(orderState: CreateOrderState, routeOptimizationType: RouteOptimization): Single<OrderCostAndRoute>

  fun cancelOrder()

  fun showDetails()

  fun hideDetails()

  fun listCards(reload: Boolean): List<BankCard>
}
