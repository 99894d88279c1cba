/*
 * Order holds one taxi order and works out views of it from its point list and its status. The
 * first entry of points is read as the pickup, and the later entries are read as stops;
 * stopsAfterPickup feeds lastStop and remainingStops. Status and isCanceled decide isActive and
 * isInProgress, and options decides isCardPaymentPending. Several fields are var, so those derived
 * values can change after the order is built.
 */
package com.redmadrobot.b.e.order

import com.redmadrobot.taxi.location.Route
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.model.order.service.Service
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.taxi.vehicle.CarInfo
import java.io.Serializable
import org.joda.time.DateTime

data class Order(

        val id: String,

        val createdDate: DateTime?,

        val doneDate: DateTime?,

        val isPreOrder: Boolean,

        val preOrderDate: DateTime?,

        val isHourlyOrder: Boolean,

        val isCanceled: Boolean,

        /**
         * Status of your order
         */
        var status: OrderStatus,

        val points: List<FullInfoPoint>,

        /**
         * Cost of ride string representation
         */
        var cost: String?,

        var costWithPromo: Int? = null,
        var promoDiscount: Int? = null,

        /**
         * Ride comment
         */
        val comment: String?,

        /**
         * all coordinates of your order
         */
        val coordinates: Route,

        /**
         * all information about the car of your order
         */
        var carInfo: CarInfo?,

        var waitTime: Int?,

        val tariff: Tariff?,

        var options: OrderOptions?,

        val review: Review?,

        val paymentByCorpCard: Boolean,

        val extraCharges: List<ExtraCharge>?,

        val payments: List<Payment>?,

        var fastenOptions: List<Service>?,

        val fastenOrderState: RideOptions = RideOptions(),

        var paidWaiting: PaidWaiting? = null,

        var isRecirculator: Boolean = false) : Serializable {

    /**
     * The order's id under the name the screens and interactors read it.
     */
    val orderId: String
        get() = id

    /**
     * With points [A, B, C] this gives [B, C]. With a single point it gives null, not an empty
     * list, so lastStop and remainingStops are null too.
     */
    val stopsAfterPickup: List<FullInfoPoint>?
        get() = if (points.size > 1) points.drop(1) else null

    /**
     * Throws NoSuchElementException when points is empty, so callers need at least one point.
     */
    val pickupPoint: FullInfoPoint
        get() = points.first()

    val lastStop: FullInfoPoint?
        get() = stopsAfterPickup?.last()

    /**
     * With [A, B, C] this gives [C]. With [A, B] it gives an empty list, not null.
     */
    val remainingStops: List<FullInfoPoint>?
        get() = stopsAfterPickup?.drop(1)

    val isActive: Boolean
        get() {
            // A cancelled order is never active, whatever its status.
            if (isCanceled) {
                return false
            }

            // A finished order that already has a review is no longer active
            if (review != null && status == OrderStatus.STATUS_ORDER_FINISHED) {
                return false
            }

            // Searching, pre-order, riding, waiting, finished orders without a review and orders
            // waiting for a rating are active. STATUS_NO_NAME and both client-refusal statuses are
            // not.
            return when (status) {
                OrderStatus.STATUS_CAR_RIDE, OrderStatus.STATUS_CAR_WAIT, OrderStatus.STATUS_CLIENT_IN_CAR, OrderStatus.STATUS_ORDER_FINISHED, OrderStatus.WAIT_FOR_RATING -> true
                OrderStatus.STATUS_FIND_CAR, OrderStatus.STATUS_PRE_ORDER -> true
                else -> false
            }
        }

    /**
     * True only with more than a pickup and one further point.
     */
    val hasIntermediateStops: Boolean
        get() = points.size > 2

    /**
     * Gives the cost of the first TIPS charge. It is null when there are no extra charges or no
     * tips charge.
     */
    val tipsMessage: String?
        get() = extraCharges?.firstOrNull { it.type == ExtraChargeType.TIPS }?.cost

    /**
     * Unlike isActive, this leaves out STATUS_CLIENT_IN_CAR, finished orders and orders waiting
     * for a rating.
     */
    val isInProgress: Boolean
        get() = when (status) {
            OrderStatus.STATUS_CAR_RIDE, OrderStatus.STATUS_CAR_WAIT, OrderStatus.STATUS_FIND_CAR, OrderStatus.STATUS_PRE_ORDER -> true
            else -> false
        }

    /**
     * Depends only on a tariff being present with a non-null operatorPhone.
     */
    fun hasTariffPrice(): Boolean {
        return tariff?.operatorPhone != null
    }

    fun hasGoodPayment(): Boolean {
        // The == true check turns a null payments list into false.
        return payments?.any { it.status == PaymentStatus.STATUS_GOOD } == true
    }

    /**
     * True when the card payment is made by hand and not automatically
     */
    val isCardPaymentPending: Boolean
        get() = options?.let { it.handCardPayment && !it.autoCardPayment } == true

    fun isWaitingForRating(): Boolean {
        return status == OrderStatus.WAIT_FOR_RATING
    }
}
