package com.redmadrobot.domain.order.model

import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.model.order.card.BankCard as FastenLinkedCard
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.order.OrderData
import java.io.Serializable
import org.joda.time.DateTime

/**
 * Being Serializable, every property value must also be serializable at runtime.
 */
data class CreateOrderState(
  override val tariff: Tariff?,
  override val addressFrom: FullInfoPoint?,
  override val addressTo: @JvmSuppressWildcards List<FullInfoPoint>,
  val initialAddressTo: @JvmSuppressWildcards List<FullInfoPoint>,
  val orderByTime: Boolean,
  val orderComment: String?,
  val deliveryInfo: DeliveryInfo?,
  val additionalPhone: String?,
  var preOrderTime: DateTime?,
  val paymentType: PaymentMethod,
  val savedPaymentType: PaymentMethod?,
  val corpCard: CorpCard?,
  val bankCard: BankCard?,
  val fastenBankCard: FastenLinkedCard?,
  val childSeat: Boolean,
  val childSeatComment: String?,
  val withAnimal: Boolean,
  val withTable: Boolean,
  val noSmokeDriver: Boolean,
  val withReceipt: Boolean,
  val luggage: LuggageType,
  val needMoneyChange: Boolean,
  val needMoneyChangeAmount: Int?,
  val yellowNumbers: Boolean,
  val foreigner: Boolean,
  val optimizeRoute: RouteOptimization,
  val fastenCreateOrderState: FastenCreateOrderState?,
  var tariffId: String?,
  val preOrderType: PickupTime? = null
) : OrderData, Serializable {

  /**
   * Throws NoSuchElementException when addressTo is empty, as in empty(), so check isNotEmpty
   * first.
   */
  val firstAddressTo: FullInfoPoint
    get() = addressTo.first()

  /**
   * Empty when there is no fasten state.
   */
  val routePoints: List<OrderComment>
    get() = fastenCreateOrderState?.selectedFastenOptions ?: emptyList()

  fun isValid(): Boolean {
    // Valid only with a pickup point plus one of: a taximeter tariff, an order by time, or at
    // least one destination. A null tariff counts as no taximeter.
    return addressFrom != null && (tariff?.taximeter ?: false || orderByTime || addressTo.isNotEmpty())
  }

  companion object {
    /**
     * empty() returns this one instance on every call, so assigning its preOrderTime or tariffId
     * changes every later empty() result.
     */
    private val EMPTY = CreateOrderState(
      tariff = null,
      addressFrom = null,
      addressTo = emptyList(),
      initialAddressTo = emptyList(),
      orderByTime = false,
      additionalPhone = null,
      preOrderTime = null,
      orderComment = null,
      paymentType = PaymentMethod.CASH,
      savedPaymentType = null,
      corpCard = null,
      bankCard = null,
      fastenBankCard = null,
      childSeat = false,
      childSeatComment = null,
      withAnimal = false,
      withTable = false,
      noSmokeDriver = false,
      withReceipt = false,
      luggage = LuggageType.NO_LUGGAGE,
      needMoneyChange = false,
      needMoneyChangeAmount = null,
      yellowNumbers = false,
      foreigner = false,
      deliveryInfo = DeliveryInfo(),
      optimizeRoute = RouteOptimization.NO_OPTIMIZATION,
      fastenCreateOrderState = null,
      tariffId = null
    )

    fun empty(): CreateOrderState = EMPTY
  }
}
