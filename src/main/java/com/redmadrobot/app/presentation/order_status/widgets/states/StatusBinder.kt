/*
 * Builds and fills the order-status card for each OrderStatus, with one sealed subclass per
 * status. A binder first runs createView, which builds its widgets and keeps them in fields, and
 * then bindData, which pushes order data and click callbacks from OrderStatusData into those
 * widgets. Callers go through bind. When the order's status no longer matches the binder's own
 * status, the factory makes a replacement binder and hands it, with its new view, to the listener.
 * Otherwise the current binder just rebinds. release lets a binder stop work on its view once it
 * is dropped.
 */
package com.redmadrobot.app.presentation.order_status.widgets.states

import android.view.View
import android.view.ViewGroup
import com.redmadrobot.app.presentation.order_status.consumers.FindCarView
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusActionButtonsView
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusCarView
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusCostView
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusItem
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusPollView
import com.redmadrobot.app.presentation.order_status.widgets.RecirculatorPollView
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.b.e.order.OrderStatus

/**
 * status is the one status this binder serves; bind compares it with the incoming order's status
 * to decide whether to swap binders.
 */
sealed class StatusBinder private constructor(
    private val status: OrderStatus,
    private val factory: OrderStatusWidgetFactory,
    private val listener: (StatusBinder, View) -> Unit
) {
    /**
     * Must run before bindData: the subclasses store their widgets in lateinit fields, and
     * bindData would throw UninitializedPropertyAccessException if they were never set.
     */
    abstract fun createView(container: ViewGroup, data: OrderStatusData): View

    abstract fun bindData(data: OrderStatusData)

    /**
     * FindCarBinder and ClientInCarBinder override this to reset or stop their views; the other
     * binders keep this empty default.
     */
    open fun release() {
        // NO-OP
    }

    /**
     * Shows a pre-order as a card with the route on top and the details and cancel buttons below
     * it.
     */
    class PreOrderBinder(
            factory: OrderStatusWidgetFactory,
            listener: (StatusBinder, View) -> Unit
    ) : StatusBinder(OrderStatus.STATUS_PRE_ORDER, factory, listener) {

        private lateinit var addressesView: OrderRouteView
        private lateinit var detailsCancelButton: OrderStatusActionButtonsView

        override fun createView(
            container: ViewGroup,
            data: OrderStatusData
        ): View {
            val items = arrayListOf<OrderStatusItem>()

            // The route is expandable, and bindData makes the expander click open the order
            // details.
            addressesView = OrderRouteView(container.context).apply {
                setIsExpandable(true)
            }
            items.add(OrderStatusItem(addressesView))

            detailsCancelButton = OrderStatusActionButtonsView(container.context)
            items.add(OrderStatusItem(detailsCancelButton))

            // Both items are passed in the order they were added, so the route sits above the
            // buttons.
            return container.buildCard(items)
        }

        override fun bindData(data: OrderStatusData) {
            addressesView.apply {
                setOnExpanderClick {
                    data.listener.onDetailsClick(data.order.orderId)
                }
                setRoute(
                    data.order.pickupPoint,
                    data.order.stopsAfterPickup,
                    false
                )
                setIsHourly(data.order.isHourlyOrder)
            }

            // The id is read once per bind, so every button lambda reports the order that was
            // current when bindData ran.
            val orderId = data.order.orderId
            detailsCancelButton.apply {
                val onDetailsClickListener: () -> Unit = {
                    data.listener.onDetailsClick(orderId)
                }
                bindDetailsButton(onDetailsClickListener, rounded = true)
                bindCancelButton(
                    action = { data.listener.onCancelClick(orderId) },
                    rounded = true
                )
            }
        }
    }

    class FindCarBinder(
            factory: OrderStatusWidgetFactory,
            listener: (StatusBinder, View) -> Unit
    ) : StatusBinder(OrderStatus.STATUS_FIND_CAR, factory, listener) {
        /**
         * Holds the orderId of the last bound order and is compared in bindData to skip repeated
         * updates for the same order.
         */
        private var lastAddress: String = ""
        private lateinit var findCarView: FindCarView

        override fun createView(
            container: ViewGroup,
            data: OrderStatusData
        ): View {
            findCarView = FindCarView(container.context)
            return findCarView
        }

        /**
         * Rebinding the same order leaves the view untouched. The click lambdas read lastAddress
         * when the click happens, so they always report the order that was bound last.
         */
        override fun bindData(data: OrderStatusData) {
            // перечитываем данные только, если заказ изменился
            if (lastAddress != data.order.orderId) {
                lastAddress = data.order.orderId
                findCarView.reset()
                findCarView.refresh()
                findCarView.setOnDetailsClickListener { data.listener.onDetailsClick(lastAddress) }
                findCarView.setOnCancelClickListener { data.listener.onCancelClick(lastAddress) }
            }
        }

        /**
         * Resets the find-car view when this binder is dropped.
         */
        override fun release() {
            super.release()
            findCarView.reset()
        }
    }

    class CarWaitBinder(
            factory: OrderStatusWidgetFactory,
            listener: (StatusBinder, View) -> Unit
    ) : StatusBinder(OrderStatus.STATUS_CAR_WAIT, factory, listener) {

        /**
         * Set in createView; bindData relies on it being initialised.
         */
        lateinit var orderStatusCarView: OrderStatusCarView

        override fun createView(
            container: ViewGroup,
            data: OrderStatusData
        ): View {
            orderStatusCarView = OrderStatusCarView(container.context)
            return orderStatusCarView
        }

        /**
         * The recirculator action is attached only when the order has paidWaiting. All other
         * callbacks are attached on every bind.
         */
        override fun bindData(data: OrderStatusData) {
            val orderId = data.order.orderId
            orderStatusCarView.apply {
                setOrder(data.order)
                if (data.order.paidWaiting != null) {
                    setRecirculator { data.listener.onRecirculatorClick() }
                }
                setCallDriverListener { data.listener.onCallDriver(orderId) }
                setOnDetailsClickListener { data.listener.onDetailsClick(orderId) }
                setOnCancelClickListener { data.listener.onCancelClick(orderId) }
                setOnShareClickListener { data.listener.onShareClick(data.order) }
            }
        }
    }

    /**
     * Handles the ride status with the same car view and the same callback wiring as
     * CarWaitBinder; only the order in which the setters are called differs.
     */
    class CarRideBinder(
            factory: OrderStatusWidgetFactory,
            listener: (StatusBinder, View) -> Unit
    ) : StatusBinder(OrderStatus.STATUS_CAR_RIDE, factory, listener) {

        lateinit var orderStatusCarView: OrderStatusCarView
        override fun createView(
            container: ViewGroup,
            data: OrderStatusData
        ): View {
            orderStatusCarView = OrderStatusCarView(container.context)
            return orderStatusCarView
        }

        override fun bindData(data: OrderStatusData) {
            val orderId = data.order.orderId
            orderStatusCarView.apply {
                setOrder(data.order)
                setCallDriverListener { data.listener.onCallDriver(orderId) }
                if (data.order.paidWaiting != null) {
                    setRecirculator { data.listener.onRecirculatorClick() }
                }
                setOnDetailsClickListener { data.listener.onDetailsClick(orderId) }
                setOnCancelClickListener { data.listener.onCancelClick(orderId) }
                setOnShareClickListener { data.listener.onShareClick(data.order) }
            }
        }
    }

    class ClientInCarBinder(
            factory: OrderStatusWidgetFactory,
            listener: (StatusBinder, View) -> Unit
    ) : StatusBinder(OrderStatus.STATUS_CLIENT_IN_CAR, factory, listener) {

        /**
         * Created in createView and used by bindData, by the cost-update helpers and by release.
         */
        private lateinit var orderStatusCostView: OrderStatusCostView

        override fun createView(
            container: ViewGroup,
            data: OrderStatusData
        ): View {
            orderStatusCostView = OrderStatusCostView(container.context)
            val order = data.order
            // At most one branch runs, and the first match wins. Example: paidWaiting set, no
            // intermediate stops, poll visible, animated false and expanded true skips the first
            // branch and starts polling.
            when {
                order.paidWaiting != null
                    && !order.hasIntermediateStops
                    && data.recirculatorPollInfo.isVisible
                    && data.animated -> {
                    orderStatusCostView.showRecirculatorPoll(data.recirculatorPollInfo.description)
                }
                data.expanded && !order.hasIntermediateStops -> {
                    orderStatusCostView.startPolling()
                }
            }
            // Hand payment is offered only when the order has no good payment and a card payment
            // is pending; bindData applies the same rule again for later updates.
            orderStatusCostView.setHandPaymentAvailable(!order.hasGoodPayment() && order.isCardPaymentPending)
            return orderStatusCostView
        }

        override fun bindData(data: OrderStatusData) {
            val costView = orderStatusCostView
            costView.bindOrder(data.order, data.currency)
            costView.setOnDetailsClickListener { data.listener.onDetailsClick(data.order.orderId) }
            costView.setOnShareClickListener { data.listener.onShareClick(data.order) }
            // While the poll is visible the recirculator is not attached here. The poll listeners
            // below attach it once the poll is dismissed or opened.
            if (data.order.paidWaiting != null && !costView.isPollVisible()) {
                costView.setRecirculator { data.listener.onRecirculatorClick() }
            }
            // Poll listeners are attached only for an expanded card, which matches createView,
            // where polling starts only when expanded.
            if (data.expanded) {
                costView.setPollListener(object : OrderStatusPollView.PollActionListener {
                    override fun onDismiss() {
                        data.listener.onPollDismissed()
                        if (data.order.paidWaiting != null) {
                            costView.setRecirculator { data.listener.onRecirculatorClick() }
                        }
                    }

                    override fun onOpen() {
                        data.listener.onPollOpened()
                        if (data.order.paidWaiting != null) {
                            costView.setRecirculator { data.listener.onRecirculatorClick() }
                        }
                    }
                })
                // When the poll finishes, the recirculator is hidden if the order has paidWaiting.
                costView.setPollLifeEventListener(object : OrderStatusPollView.LifeEventListener {
                    override fun onFinished() {
                        if (data.order.paidWaiting != null) {
                            costView.hideRecirculator()
                        }
                    }
                })
            }
            // Recirculator-poll listeners are attached only when the order has paidWaiting and the
            // poll info is marked visible, the same conditions createView uses to show that poll.
            if (data.order.paidWaiting != null && data.recirculatorPollInfo.isVisible) {
                costView.setRecirculatorPollListener(object :
                    RecirculatorPollView.PollActionListener {
                    override fun onDismiss() {
                        data.listener.onRecirculatorPollDismissed()
                        costView.setRecirculator { data.listener.onRecirculatorClick() }
                    }

                    override fun onOpen() {
                        // The recirculator is set again before the poll URL is passed to the
                        // listener.
                        costView.setRecirculator { data.listener.onRecirculatorClick() }
                        data.listener.onRecirculatorPollOpen(data.recirculatorPollInfo.url)
                    }
                })
                costView.setRecirculatorPollLifeEventListener(
                    object : RecirculatorPollView.LifeEventListener {
                        // Resetting the recirculator poll hides the recirculator.
                        override fun onPollReset() {
                            costView.hideRecirculator()
                        }
                    })
            }
            costView.setHandPaymentAvailable(!data.order.hasGoodPayment() && data.order.isCardPaymentPending)
            costView.setOnHandPaymentClickListener {
                data.listener.onHandPaymentClick(data.order.orderId)
            }
        }

        /**
         * Its only effect is to hide the order poll on the cost view.
         */
        fun stopCostUpdates() {
            orderStatusCostView.hideOrderPoll()
        }

        /**
         * Its only effect is to hide the recirculator poll on the cost view.
         */
        fun startCostUpdates() {
            orderStatusCostView.hideRecirculatorPoll()
        }

        /**
         * Stops the polling that createView may have started on the cost view.
         */
        override fun release() {
            super.release()
            orderStatusCostView.stopPolling()
        }
    }

    /**
     * Fallback for STATUS_NO_NAME: it returns a blank View and binds nothing.
     */
    class EmptyBinder(
            factory: OrderStatusWidgetFactory,
            listener: (StatusBinder, View) -> Unit
    ) : StatusBinder(OrderStatus.STATUS_NO_NAME, factory, listener) {

        override fun createView(
            container: ViewGroup,
            data: OrderStatusData
        ): View {
            return View(container.context)
        }

        override fun bindData(data: OrderStatusData) {
            // NO OP
        }
    }

    /**
     * Example: a CarWaitBinder receives an order whose status is STATUS_CAR_RIDE. The factory
     * builds a binder for that order, the listener gets it with its new view, and it is bound
     * right away. This binder is left as it is. createView has to run before bindData because
     * bindData uses the widgets that createView stored.
     */
    fun bind(container: ViewGroup, dataContainer: OrderStatusData) {
        val order = dataContainer.order
        if (order.status != status) {
            val newBinder = factory.create(order)
            // статус сменился: отдаём слушателю новый binder с его view и заполняем его данными
            listener.invoke(newBinder, newBinder.createView(container, dataContainer))
            newBinder.bindData(dataContainer)
        } else {
            bindData(dataContainer)
        }
    }

}
