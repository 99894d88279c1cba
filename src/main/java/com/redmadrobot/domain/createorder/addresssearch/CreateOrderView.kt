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

  fun getCorpCards(): List<CorpCard>

  fun getStep(): Int

  fun getRoute(): Currency2

  fun getOrderId(): Single<String>

  fun getPassengerCount(): Int

  fun getSeatCount(): Int

  fun setOptions(options: OrderCreationOptions)

  /**
   * Fields are addressed by name string, and both setters accept null values.
   */
  fun setIntField(fieldName: String, value: Int?)

  fun setDateField(fieldName: String, value: DateTime?)

  /**
   * The null default for time is declared here. Kotlin forbids overrides from restating defaults,
   * so every implementation inherits it.
   */
  fun onPreOrderSet(dateAndTime: DateTime?, time: PickupTime? = null)

  fun setDate(date: DateTime?)

  fun clearField(fieldName: String)

  fun setComment(comment: String?)

  fun setUseBonus(useBonus: Boolean)

  fun setSeatNumbers(seats: List<Int>, routeOptimization: RouteOptimization)

  fun setSelectedIndex(selectedIndex: Int)

  /**
   * Cards are addressed by list position in these methods, so positions shift after removeCardAt.
   */
  fun selectCardAt(position: Int)

  fun reset()

  fun toTariffOption(tariff: Tariff): TariffOption

  fun nextStep()

  fun addBankCard(card: BankCard)

  fun addBankCardWithOptions(bankCard: BankCard, orderFilter: OrderFilter)

  fun removeCardAt(position: Int)

  fun unselectCardAt(position: Int)

  /**
   * Accepts a null payment method, so implementations must handle null.
   */
  fun isPaymentMethodAvailable(paymentMethod: PaymentMethod?): Boolean

  fun addCorpCard(card: CorpCard)

  fun clearPayment()

  fun isOptionSelected(option: Tariff): Boolean

  /**
   * Returns a MutableList, so callers may edit or reorder the result.
   */
  fun loadBankCards(): Single<MutableList<BankCard>>

  fun resetOrder()

  fun startOrder()

  fun finishOrder()

  fun submitOrder(orderState: CreateOrderState, routeOptimization: RouteOptimization): Single<OrderCostAndRoute>

  fun cancelOrder()

  fun isValid(): Boolean

  fun showDetails()

  fun hideDetails()

  fun listCards(sortDefaultCardFirst: Boolean): MutableList<BankCard>
}
