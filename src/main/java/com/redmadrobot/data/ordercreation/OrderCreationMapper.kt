/*
 * Builds the NWOrderCreation request from a CreateOrderState. toOrderCreation fills the request
 * fields from the state and delegates to buildOptions for the option flags, buildPoints for the
 * route and formatDate for the preorder time. Building the comment writes back to the passed
 * state, so the caller's first destination loses its entrance after the call.
 */
package com.redmadrobot.data.ordercreation

import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.entity.order.NWOrderOptions
import com.redmadrobot.data.entity.order.NWOrderPoint
import com.redmadrobot.data.entity.order_creation.NWOrderCreation
import com.redmadrobot.data.corpcard.CorpCardMapper
import com.redmadrobot.data.mapping.PlaceMapper
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.order.model.CreateOrderState
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

object OrderCreationMapper {
    /**
     * The comment parts are joined with fixed separators, and only the outer whitespace is
     * trimmed. Entrance "3" and order comment "x" with no phone comment give "3\n \n x", while
     * entrance "3" alone gives "3". isPreorder is true exactly when preOrderTime is set, and
     * routeOptimizationType is null for NO_OPTIMIZATION.
     */
    fun toOrderCreation(
        source: CreateOrderState,
        token: String?,
        forOptimize: Boolean = false,
    ): NWOrderCreation = NWOrderCreation(
        // The first destination's entrance is moved into the comment and cleared before the points are built
        comment = (source.addressTo.firstOrNull()?.enter.orEmpty() + '\n' +
            (source.deliveryInfo?.phoneComment.orEmpty()) + " \n " +
            source.orderComment.orEmpty()).trim().also { source.addressTo.firstOrNull()?.enter = null },
        rateId = source.tariff?.id,
        points = buildPoints(source, forOptimize),
        guid = token,
        isPreorder = source.preOrderTime?.let { true } ?: false,
        preorderTime = formatDate(source.preOrderTime),
        isHourlyOrder = source.isOrderByTime ,
        additionalPhone = source.additionalPhone,
        options = buildOptions(source),
        isCorpOrder = source.paymentType == PaymentMethod.CORP_CARD,
        corpCard = source.corpCard?.let { CorpCardMapper.toNetworkCorpCard(it) },
        routeOptimizationType = if (source.optimizeRoute != RouteOptimization.NO_OPTIMIZATION) {
            source.optimizeRoute.value
        } else null
    )

    /**
     * Both card payment flags need BANK_CARD plus the matching tariff flag, so with no tariff both
     * are false. sberbank is set only for the SBERBANK method.
     */
    private fun buildOptions(source: CreateOrderState) = NWOrderOptions(
        childSeat = source.isChildSeat,
        childSeatComment = source.childSeatComment,
        animal = source.isWithAnimal,
        useTable = source.isWithTable,
        noSmoke = source.isNoSmokeDriver,
        foreigner = source.isForeigner,
        receipt = source.isWithReceipt,
        luggage = source.luggage.value,
        needMoneyChange = source.isNeedMoneyChange,
        needMoneyChangeAmount = source.needMoneyChangeAmount,
        sberbank = source.paymentType == PaymentMethod.SBERBANK,
        yellowNumberCar = source.isYellowNumbers,
        handCardPayment = source.paymentType == PaymentMethod.BANK_CARD && source.tariff?.isHandBankCardPaymentOnly == true,
        autoCardPayment = source.paymentType == PaymentMethod.BANK_CARD && source.tariff?.isAutoBankCardPaymentAvailable == true
    )

    /**
     * The pickup point always comes first, followed by the destinations that selectPoints chooses.
     * addressFrom must be set.
     */
    private fun buildPoints(source: CreateOrderState, forOptimize: Boolean): List<NWOrderPoint> {
        val points = buildList<FullInfoPoint> {
            add(source.addressFrom.requireNotNull("addressFrom"))
            addAll(selectPoints(source, forOptimize))
        }

        return points.map { point ->
            PlaceMapper.toOrderPoint(point)
        }
    }

    /**
     * For optimization, only firstAddressTo is sent, or no destination when it is null. Otherwise
     * all of addressTo is sent in order.
     */
    private fun selectPoints(source: CreateOrderState, forOptimize: Boolean): List<FullInfoPoint> {
        val points: List<FullInfoPoint> = if (forOptimize) {
            mutableListOf<FullInfoPoint>().also { mutableList ->
                source
                    .firstAddressTo
                    ?.let { addressTo ->
                        mutableList.add(addressTo)
                    }
            }
        } else {
            source.addressTo
        }
        return points
    }

    /**
     * The pattern is day.month.year with 24-hour time. SimpleDateFormat formats the instant in the
     * JVM default time zone, not the DateTime's own zone, and null input gives null.
     */
    private fun formatDate(value: DateTime?): String? = value?.let {
        SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("ru", "RU"))
            .format(it.toDate().time)
    }
}
