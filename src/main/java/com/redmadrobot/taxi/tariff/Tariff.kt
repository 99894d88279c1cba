/*
 * Holds one tariff's settings as a serializable value: contact phones, preorder limits, per-option
 * availability flags, option surcharges and autopay bounds. Getters turn these flags into derived
 * answers: which payment methods to offer, whether bank card payment is hand-only, and how far
 * ahead a preorder may be placed for a given payment method. The two bank card flags are private,
 * so other code can read them only through these derived getters.
 */
package com.redmadrobot.taxi.tariff

import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.model.order.service.Service
import java.io.Serializable

/**
 * As a data class, its equality and copy cover every constructor property, including
 * fastenOptions, which gets a new empty list on each construction that omits it.
 */
data class Tariff(val id: Int,
                  val name: String,
                  val description: String?,
                  val driverPhone: String,
                  val operatorPhone: String,
                  val preOrderAvailable: Boolean,
                  val maxTimeForPreorder: Int?,
                  val maxTimeForBankCardPreorder: Int?,
                  val orderByTimeAvailable: Boolean,
                  val childSeatAvailable: Boolean,
                  val animalAvailable: Boolean,
                  val tableAvailable: Boolean,
                  val noSmokeDriverAvailable: Boolean,
                  val receiptAvailable: Boolean,
                  val luggageAvailable: Boolean,
                  val moneyChangeAvailable: Boolean,
                  val yellowNumbersAvailable: Boolean,
                  val foreignerAvailable: Boolean,
                  val sberbankPaymentAvailable: Boolean,
                  val corpCardPaymentAvailable: Boolean,
                  private val handBankCardPaymentAvailable: Boolean,
                  private val autoBankCardPaymentAvailable: Boolean,
                  val optionExtraCost: TariffOptionExtraCost,
                  val minCostAutoPay: Int?,
                  val maxCostAutoPay: Int?,
                  val taximeter: Boolean,
                  val fastenOptions: List<Service> = ArrayList()) : Serializable {

    /**
     * The availability flags under the names the order screens and interactors read.
     */
    val isPreOrderAvailable get() = preOrderAvailable
    val isOrderByTimeAvailable get() = orderByTimeAvailable
    val isChildSeatAvailable get() = childSeatAvailable
    val isAnimalAvailable get() = animalAvailable
    val isTableAvailable get() = tableAvailable
    val isNoSmokeDriverAvailable get() = noSmokeDriverAvailable
    val isReceiptAvailable get() = receiptAvailable
    val isLuggageAvailable get() = luggageAvailable
    val isMoneyChangeAvailable get() = moneyChangeAvailable
    val isYellowNumbersAvailable get() = yellowNumbersAvailable
    val isForeignerAvailable get() = foreignerAvailable
    val isSberbankPaymentAvailable get() = sberbankPaymentAvailable
    val isCorpCardPaymentAvailable get() = corpCardPaymentAvailable

    /**
     * Builds a new list on every read. Cash always comes first, then Sberbank, corporate card and
     * bank card in that fixed order when each is allowed; for example, with only the corporate
     * card and auto bank card flags set, the result is [CASH, CORP_CARD, BANK_CARD].
     */
    val availablePaymentTypes: List<PaymentMethod>
        get() {
            val list = ArrayList<PaymentMethod>()
            list.add(PaymentMethod.CASH)

            if (sberbankPaymentAvailable) {
                list.add(PaymentMethod.SBERBANK)
            }
            if (corpCardPaymentAvailable) {
                list.add(PaymentMethod.CORP_CARD)
            }
            if (isBankCardPaymentAvailable) {
                list.add(PaymentMethod.BANK_CARD)
            }
            return list
        }

    /**
     * True if either bank card mode is on; availablePaymentTypes relies on it to add BANK_CARD.
     */
    val isBankCardPaymentAvailable: Boolean
        get() = handBankCardPaymentAvailable || autoBankCardPaymentAvailable


    /**
     * True only when hand payment is on and auto payment is off; with both on it is false.
     */
    val isHandBankCardPaymentOnly: Boolean
        get() = handBankCardPaymentAvailable && !autoBankCardPaymentAvailable

    val isAutoBankCardPaymentAvailable: Boolean
        get() = autoBankCardPaymentAvailable

    /**
     *
     * @param paymentType Тип оплаты
     * @return Максимальное время до подачи автомобиля
     */
    fun getMaxTimeForPaymentType(paymentType: PaymentMethod): Int? {
        // When preorder is off, no limit applies at all, whatever the payment type.
        return if (!preOrderAvailable) {
            null
        } else if (paymentType === PaymentMethod.BANK_CARD && isAutoBankCardPaymentAvailable) {
            maxTimeForBankCardPreorder
        } else {
            maxTimeForPreorder
        }
    }

    fun hasFixedName(): Boolean {
        // Exact, case-sensitive comparison of the name against one fixed literal.
        return name == "Доставка"
    }

    companion object {

        /**
         * Holds cash alone and, unlike the instance property, reads no tariff flags.
         */
        val availablePaymentTypes: List<PaymentMethod>
            get() = listOf(PaymentMethod.CASH)
    }

}
