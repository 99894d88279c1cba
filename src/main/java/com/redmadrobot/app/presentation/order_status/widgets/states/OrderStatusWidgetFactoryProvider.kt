/*
 * Builds a new OrderStatusWidgetFactory around the given callback on each call.
 */
package com.redmadrobot.app.presentation.order_status.widgets.states

import android.view.View

class OrderStatusWidgetFactoryProvider {
    fun create(listener: (binder: StatusBinder, view: View) -> Unit): OrderStatusWidgetFactory {
        return OrderStatusWidgetFactory(listener)
    }
}
