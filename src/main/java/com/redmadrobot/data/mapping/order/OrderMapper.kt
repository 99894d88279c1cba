/*
 * Builds the domain Order from an NWOrder. Route, car, tariff and options are converted
 * separately, and a ConvertException in any one of them only downgrades that part, to an empty
 * route or null, instead of failing the whole order. Points are converted one at a time, and
 * points that fail are dropped. Id, createdDate, status and the point list still go through
 * requireNotNull. The StringResolver is used only to pass on to PointMapper.
 */
package com.redmadrobot.data.mapping.order

import com.redmadrobot.taxi.location.Route
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.entity.full_info_point.NWFullInfoPoint
import com.redmadrobot.data.entity.order.NWOrder
import com.redmadrobot.data.car.convert.CarConverter
import com.redmadrobot.data.coordinates.CoordinatesMapper
import com.redmadrobot.data.mapping.PointMapper
import com.redmadrobot.data.rate.mapper.RateMapper
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.exception.ConvertException

internal object OrderMapper {

    fun toOrder(source: NWOrder, resourceManager: StringResolver): Order {
        // Both absent coordinates and failed conversion give Route.getEmpty(), so the order's
        // coordinates are never null.
        val route = try {
            source.coordinates?.let { CoordinatesMapper.toRoute(it) } ?: Route.getEmpty()
        } catch (e: ConvertException) {
            Route.getEmpty()
        }

        val carInfo = try {
            source.carInfo?.let { CarConverter.convert(it) }
        } catch (e: ConvertException) {
            null
        }

        val tariff = try {
            source.rate?.let { RateMapper.map(it) }
        } catch (e: ConvertException) {
            null
        }

        val options = try {
            source.options?.let { OrderOptionsMapper.map(it) }
        } catch (e: ConvertException) {
            null
        }

        // Null flags default to false. Status 5 is set to STATUS_CAR_WAIT directly, and other
        // codes are matched against OrderStatus.value. A blank cost becomes null. Extra charges
        // and payments are mapped one element at a time and stay null when absent. fastenOptions
        // is always null here.
        return Order(
                id = requireNotNull(source.id, "id").toString(),
                createdDate = requireNotNull(source.createdDate, "createDate"),
                doneDate = source.doneDate,
                isPreOrder = source.isPreOrder ?: false,
                preOrderDate = source.preOrderDate,
                isHourlyOrder = source.isHourlyOrder ?: false,
                isCanceled = source.isCanceled ?: false,
                status = requireNotNull(
                        if (source.status == 5) OrderStatus.STATUS_CAR_WAIT
                        else OrderStatus.values()
                                .firstOrNull { it.value == source.status },
                        "status"
                ),
                points = requireNotNull(mapPoints(source.points, resourceManager), "points"),
                cost = source.cost.nullIfBlank(),
                coordinates = route,
                carInfo = carInfo,
                waitTime = source.waitTime,
                tariff = tariff,
                options = options,
                comment = source.comment,
                review = source.review?.let { ReviewMapper.map(it) },
                paymentByCorpCard = source.paymentByCorpCard ?: false,
                extraCharges = source.extraCharges?.map { ExtraChargeMapper.map(it) },
                payments = source.payments?.map { PaymentMapper.map(it) },
                fastenOptions = null,
                paidWaiting = source.paidWaiting
        )
    }

    /**
     * Example: of three points, if the second throws ConvertException, the result has two. If all
     * of them fail, the result is an empty list, and null comes only from a null input.
     */
    private fun mapPoints(points: List<NWFullInfoPoint>?, resourceManager: StringResolver): List<FullInfoPoint>? {
        if (points != null) {
            return points.mapNotNull {
                try {
                    PointMapper.fullInfoToPoint(it, resourceManager)
                } catch (e: ConvertException) {
                    null
                }
            }
        }
        return null
    }

    /**
     * Turns an empty or whitespace-only string into null.
     */
    private fun String?.nullIfBlank() = takeUnless { it.isNullOrBlank() }
}
