/*
 * Drives the favorites ordering flow as a small state machine. navigate sends each Route to the
 * handler for the current FlowState, and that handler updates state before calling
 * NavigationRouter. orderSource records whether the confirm screen was reached from the list or
 * the map, so a Dismiss on confirm returns to that state. FINISHED ignores every command, and a
 * command a state does not handle is dropped without any change.
 */
package com.redmadrobot.app.flow.favorites

import com.redmadrobot.app.flow.OrderSource
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.domain.favorites.routing.Dismiss
import com.redmadrobot.domain.favorites.routing.Route
import com.redmadrobot.domain.favorites.routing.Router
import com.redmadrobot.domain.favorites.routing.ShowAddress
import com.redmadrobot.domain.favorites.routing.ShowFavorites
import com.redmadrobot.domain.favorites.routing.ShowHome
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.presentation.callback.Action2

internal class OrderFlowPresenter(
    private val router: NavigationRouter,
    private val componentDestroyManager: Action2
) : Router {

    /**
     * Starts at LIST; navigate reads it and the handlers write it.
     */
    private var state: FlowState = FlowState.LIST
    private var orderSource: OrderSource = OrderSource.FROM_LIST

    override fun navigate(command: Route) {
        when (state) {
            FlowState.LIST -> handleListCommand(command)
            FlowState.MAP -> handleMapCommand(command)
            FlowState.CONFIRM -> handleConfirmCommand(command)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * ShowFavorites is ignored here; Dismiss finishes the flow and then runs
     * componentDestroyManager.
     */
    private fun handleListCommand(command: Route) {
        if (command is ShowAddress) {
            orderSource = OrderSource.FROM_LIST
            state = FlowState.CONFIRM
            router.navigateTo(Screens.ConfirmScreens.ConfirmDataScreen(command.point))
        } else if (command is ShowHome) {
            state = FlowState.MAP
            router.navigateTo(Screens.ConfirmScreens.ConfirmSecondScreen())
        } else if (command is Dismiss) {
            state = FlowState.FINISHED
            router.finishFlow()
            componentDestroyManager.execute()
        }
    }

    /**
     * On the map only ShowAddress and Dismiss act, and Dismiss goes back to LIST without running
     * componentDestroyManager.
     */
    private fun handleMapCommand(command: Route) {
        if (command is ShowAddress) {
            orderSource = OrderSource.BY_MAP
            state = FlowState.CONFIRM
            router.navigateTo(Screens.ConfirmScreens.ConfirmDataScreen(command.point))
        } else if (command is Dismiss) {
            state = FlowState.LIST
            router.finishFlow()
        }
    }

    private fun handleConfirmCommand(command: Route) {
        if (command is ShowFavorites) {
            state = FlowState.FINISHED
            // The main confirm screen replaces the current one, and componentDestroyManager runs
            // because the flow is now FINISHED.
            router.replaceWith(Screens.ConfirmScreens.ConfirmMainScreen())
            componentDestroyManager.execute()
        } else if (command is Dismiss) {
            // Example: from LIST, ShowAddress sets FROM_LIST and CONFIRM, and a Dismiss then
            // restores LIST. Any other source leaves state at CONFIRM.
            when (orderSource) {
                OrderSource.FROM_LIST -> state = FlowState.LIST
                OrderSource.BY_MAP -> state = FlowState.MAP
                else -> {
                    // do nothing
                }
            }
            router.finishFlow()
        }
    }
}
