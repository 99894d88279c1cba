/*
 * Hosts one status-specific child view and delegates binding to the current StatusBinder, which
 * the injected provider creates and can replace. The callback given to the provider swaps in the
 * new binder and makes its view the only child. bind refills one reused OrderStatusData and passes
 * it to whichever binder is current. The timer, cost-update and release calls act only on the
 * binder that is current at that moment.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.order_status.widgets.states.OrderStatusData
import com.redmadrobot.app.presentation.order_status.widgets.states.OrderStatusWidgetFactoryProvider
import com.redmadrobot.app.presentation.order_status.widgets.states.StatusBinder
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.order.ExternalLink
import javax.inject.Inject

class OrderStatusCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var stateFactoryCreator: OrderStatusWidgetFactoryProvider

    private var currentState: StatusBinder

    init {
        // Injection must run first, because stateFactoryCreator is read in the next statement.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.orderStatusSubcomponentHolder.get().inject(this)

        currentState = stateFactoryCreator.create { state, view ->
            currentState = state
            removeAllViews()
            addView(view)
        }.createDefault()
    }

    /**
     * A single instance is refilled on every bind rather than recreated.
     */
    private val stateBuilder = OrderStatusData()

    fun bind(
        order: Order,
        currency: Currency,
        listener: OrderStatusListener,
        isNeedToShowCallDriver: Boolean,
        recirculatorPollInfo: ExternalLink,
        isSafetyShieldInStatusesEnabled: Boolean
    ) {
        // The call-driver flag is passed as expanded, and the safety-shield flag is passed as
        // animated.
        stateBuilder.bind(
            order = order,
            currency = currency,
            listener = listener,
            expanded = isNeedToShowCallDriver,
            animated = isSafetyShieldInStatusesEnabled,
            recirculatorPollInfo = recirculatorPollInfo
        )
        currentState.bind(this, stateBuilder)
    }

    fun stopTimers() {
        // Only the car ride and car wait binders have a call button to reset. Any other state is
        // left untouched.
        when (val state = currentState) {
            is StatusBinder.CarRideBinder -> state.orderStatusCarView.resetCallButton()
            is StatusBinder.CarWaitBinder -> state.orderStatusCarView.resetCallButton()
        }
    }

    fun startClientInCar() {
        (currentState as? StatusBinder.ClientInCarBinder)
            ?.stopCostUpdates()
    }

    fun stopClientInCar() {
        (currentState as? StatusBinder.ClientInCarBinder)
            ?.startCostUpdates()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentState.release()
    }
}
