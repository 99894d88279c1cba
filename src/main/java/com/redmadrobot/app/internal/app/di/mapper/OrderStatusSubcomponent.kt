/*
 * Lists the order-status screens, dialogs, widgets and the game web page activity that this
 * subcomponent injects, plus a factory that builds it. The graph can be dropped, for example by
 * the Action2 that OrderStatusModule binds, and rebuilt on the next injection.
 */
package com.redmadrobot.app.internal.app.di.mapper

import com.redmadrobot.app.internal.app.factory.EditToPointComponent
import com.redmadrobot.app.presentation.order_status.consumers.FindCarView
import com.redmadrobot.app.presentation.order_status.subscribe.OrderStatusFragment
import com.redmadrobot.app.presentation.order_status.view.OrderDetailsDialogFragment
import com.redmadrobot.app.presentation.order_status.view.OrderFinishedDialog
import com.redmadrobot.app.presentation.order_status.view.WebGameDialogFragment
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusCard
import com.redmadrobot.app.presentation.web_page.GameWebPageActivity

/**
 * Extending EditToPointComponent makes whatever that interface declares available through this
 * subcomponent as well.
 */
interface OrderStatusSubcomponent : EditToPointComponent {
    fun inject(fragment: OrderStatusFragment)

    fun inject(dialog: WebGameDialogFragment)
    fun inject(dialog: OrderFinishedDialog)
    fun inject(dialog: OrderDetailsDialogFragment)

    fun inject(widget: OrderStatusCard)
    fun inject(widget: FindCarView)
    fun inject(activity: GameWebPageActivity)

    interface Factory {
        fun build(): OrderStatusSubcomponent
    }
}
