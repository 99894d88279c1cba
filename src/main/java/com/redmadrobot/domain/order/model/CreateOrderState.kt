/*
 * Holds the choices made so far for an order being created: tariff, pickup point and destinations,
 * pre-order timing, payment method and cards, and ride options. The option aliases and derived
 * getters only read these fields. isValid decides from them whether the order can be placed, and
 * empty() gives the starting state with cash payment, no luggage and no route optimization.
 */
package com.redmadrobot.domain.order.model

import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.model.order.card.BankCard as FastenLinkedCard
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.order.OrderData
import java.io.Serializable
import org.joda.time.DateTime

/**
 * tariff, addressFrom and addressTo implement OrderData. preOrderTime and tariffId are the only
 * var properties, so they are the only fields that can change in place, and any other change needs
 * a new instance.
 */
data class CreateOrderState(
  override val tariff: Tariff?,
  override val addressFrom: FullInfoPoint?,
  override val addressTo: @JvmSuppressWildcards List<FullInfoPoint>,
  val initialAddressTo: @JvmSuppressWildcards List<FullInfoPoint>,
  val isOrderByTime: Boolean,
  val orderComment: String?,
  val deliveryInfo: DeliveryInfo?,
  val additionalPhone: String?,
  var preOrderTime: DateTime?,
  val paymentType: PaymentMethod,
  val savedPaymentType: PaymentMethod?,
  val corpCard: CorpCard?,
  val bankCard: BankCard?,
  val fastenBankCard: FastenLinkedCard?,
  val isChildSeat: Boolean,
  val childSeatComment: String?,
  val isWithAnimal: Boolean,
  val isWithTable: Boolean,
  val isNoSmokeDriver: Boolean,
  val isWithReceipt: Boolean,
  val luggage: LuggageType,
  val isNeedMoneyChange: Boolean,
  val needMoneyChangeAmount: Int?,
  val isYellowNumbers: Boolean,
  val isForeigner: Boolean,
  val routeOptimizationType: RouteOptimization,
  val fastenCreateOrderState: FastenCreateOrderState?,
  var tariffId: String?,
  val preOrderType: PickupTime? = null,
  val createOrderError: Order? = null
) : OrderData, Serializable {

  /**
   * The option flags under the names the option screens and the order mapper read.
   */
  val orderByTime get() = isOrderByTime
  val childSeat get() = isChildSeat
  val withAnimal get() = isWithAnimal
  val withTable get() = isWithTable
  val noSmokeDriver get() = isNoSmokeDriver
  val withReceipt get() = isWithReceipt
  val needMoneyChange get() = isNeedMoneyChange
  val yellowNumbers get() = isYellowNumbers
  val foreigner get() = isForeigner
  /**
   * Unlike the Boolean aliases above, this returns the RouteOptimization value itself.
   */
  val optimizeRoute get() = routeOptimizationType

  /**
   * Throws NoSuchElementException when addressTo is empty, and isValid still accepts an empty
   * addressTo for taximeter tariffs or orders by time.
   */
  val firstAddressTo: FullInfoPoint
    get() = addressTo.first()

  /**
   * A null fastenCreateOrderState gives an empty list rather than null.
   */
  val routePoints: List<OrderComment>
    get() = fastenCreateOrderState?.selectedFastenOptions ?: emptyList()

  fun isValid(): Boolean {
    // The elvis operator binds tighter than ||, so a null tariff counts as no taximeter. For
    // example, a set addressFrom with a null tariff, isOrderByTime false and no destinations gives
    // false, while adding one destination gives true.
    return addressFrom != null && (tariff?.taximeter ?: false || isOrderByTime || addressTo.isNotEmpty())
  }

  companion object {
    /**
     * preOrderType and createOrderError keep their null defaults, and deliveryInfo is a new
     * DeliveryInfo() rather than null.
     */
    private val EMPTY = CreateOrderState(
      tariff = null,
      addressFrom = null,
      addressTo = emptyList(),
      initialAddressTo = emptyList(),
      isOrderByTime = false,
      additionalPhone = null,
      preOrderTime = null,
      orderComment = null,
      paymentType = PaymentMethod.CASH,
      savedPaymentType = null,
      corpCard = null,
      bankCard = null,
      fastenBankCard = null,
      isChildSeat = false,
      childSeatComment = null,
      isWithAnimal = false,
      isWithTable = false,
      isNoSmokeDriver = false,
      isWithReceipt = false,
      luggage = LuggageType.NO_LUGGAGE,
      isNeedMoneyChange = false,
      needMoneyChangeAmount = null,
      isYellowNumbers = false,
      isForeigner = false,
      deliveryInfo = DeliveryInfo(),
      routeOptimizationType = RouteOptimization.NO_OPTIMIZATION,
      fastenCreateOrderState = null,
      tariffId = null
    )

    /**
     * Returns the single EMPTY instance built once in the companion, not a new object on each
     * call.
     */
    fun empty(): CreateOrderState = EMPTY
  }
}
