/*
 * Static helper that assigns the given OrderStatusWidgetFactoryProvider directly to an
 * OrderStatusCard's stateFactoryCreator field, replacing any earlier value.
 */
package com.redmadrobot.app.presentation.order_status.widgets;

import com.redmadrobot.app.presentation.order_status.widgets.states.OrderStatusWidgetFactoryProvider;

public final class OrderStatusCardStyleInjector {
    public static void injectStyle(OrderStatusCard instance, OrderStatusWidgetFactoryProvider style) {
        instance.stateFactoryCreator = style;
    }
}
