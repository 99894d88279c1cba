/*
 * Drives a multi-screen order-creation flow as a state machine: the current FlowScreen picks a
 * handler, and each handler maps an incoming FlowStep to a new state plus one router call.
 * Handlers set state first and then navigate, so state always names the screen being shown. The
 * private source field links two branches: the branch that opened the confirmation screen records
 * it, and a later cancel there reads it to choose the way back. Reaching FINISHED exits or resets
 * the router stack and runs the destroy action. After that, every step is ignored.
 */
package com.redmadrobot.app.order.flow

import com.redmadrobot.app.screens.Screens.OrderScreens.OrderCancelScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderCityScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderCountScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderFormScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderDetailsScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderEditScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderIdScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderListScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderPlainScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderRecordScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderRouteScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderRouteScreens
import com.redmadrobot.app.screens.Screens.CityScreens.CityDetailScreen
import com.redmadrobot.app.flow.OrderSource
import com.redmadrobot.domain.createorder.addresssearch.step.*
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.presentation.callback.Action2

/**
 * The router does all the navigation, and componentDestroyManager runs only when the flow
 * finishes. cityHolder is read only for the current order id sent to analytics, and
 * createOrderStateStore is queried only through hasAddresses.
 */
class OrderFlowPresenter(
  private val router: NavigationRouter,
  private val componentDestroyManager: Action2,
  private val cityHolder: MapController,
  private val createOrderStateStore: CreateOrderInteractor,
  private val analyticsEventSender: AnalyticsTracker
) : FlowListener {

  /**
   * The flow starts on the map-based origin screen; because state is an overridden var, callers
   * can also set it directly.
   */
  override var state: FlowScreen = FlowScreen.FROM_MAP

  /**
   * Each handler matches only some step types; any other step falls through its when, leaving both
   * state and the back stack untouched.
   */
  override fun handleStep(command: FlowStep) {
    when (state) {
      FlowScreen.FROM_MAP -> handleFromMap(command)
      FlowScreen.FROM_LIST -> handleFromList(command)
      FlowScreen.TO_LIST -> handleToList(command)
      FlowScreen.TO_MAP -> handleToMap(command)
      FlowScreen.CONFIRM -> handleConfirm(command)
      // The car search state reuses the confirmation rules, so any change to handleConfirm affects
      // both states.
      FlowScreen.CAR_SEARCH -> handleConfirm(command)
      FlowScreen.ADD_CORP_CARD -> handleAddCorpCard(command)
      FlowScreen.ADD_BANK_CARD -> handleAddBankCard(command)
      FlowScreen.ADD_BANK_CARD_FROM -> handleAddBankCardFrom(command)
      FlowScreen.EDIT_FROM_LIST -> handleEditFromList(command)
      FlowScreen.EDIT_FROM_MAP -> handleEditFromMap(command)
      FlowScreen.EDIT_TO_LIST -> handleEditToList(command)
      FlowScreen.EDIT_TO_MAP -> handleEditToMap(command)
      FlowScreen.ADD_TO_LIST -> handleAddToList(command)
      FlowScreen.ADD_TO_MAP -> handleAddToMap(command)
      FlowScreen.DELIVERY -> handleDelivery(command)
      // Terminal state: once finished, no step moves the flow again.
      FlowScreen.FINISHED -> Unit
    }
  }

  // Where the destination was picked; decides where going back from confirmation leads.
  private var source: OrderSource? = null

  private fun handleFromMap(step: FlowStep) {
    when (step) {
      is StepWithEvent -> {
        state = FlowScreen.FROM_LIST
        router.navigateTo(OrderRouteScreens.OrderPickScreen(step.payload))
      }
      is StepFlagged -> {
        // If the store already holds addresses, the flow skips destination entry and goes straight
        // to confirmation; otherwise it opens the destination list.
        if (createOrderStateStore.hasAddresses()) {
          state = FlowScreen.CONFIRM
          router.navigateTo(OrderRouteScreen())
        } else {
          state = FlowScreen.TO_LIST
          router.navigateTo(OrderRouteScreens.OrderInfoScreen())
        }
      }
      is StepCancel -> {
        state = FlowScreen.FINISHED
        router.exit()
        // The destroy action runs after exit, so it is the last thing the flow does.
        componentDestroyManager.execute()
      }
      is StepStart -> {
        state = FlowScreen.ADD_BANK_CARD_FROM
        router.navigateTo(OrderListScreen())
      }
      is StepNext -> {
        // Only the state changes here; no screen is pushed, so the visible screen must already
        // match confirmation.
        state = FlowScreen.CONFIRM
      }
      is StepDone -> {
        state = FlowScreen.ADD_BANK_CARD_FROM
        router.navigateTo(OrderPlainScreen())

        // The event always reports the confirm-screen source, even though this branch starts from
        // the map origin state.
        analyticsEventSender.trackBankCardInputScreen(
          cityHolder.currentOrder.id,
          AnalyticsTracker.EventSources.BankCardInputSource.CONFIRM_SCREEN
        )
      }
      is StepError -> {
        // Recording FROM_MAP makes a later StepCancel on confirmation go back to the start screen
        // instead of the info screen.
        source = OrderSource.FROM_MAP
        state = FlowScreen.CONFIRM
        router.navigateTo(OrderRouteScreen())
      }
    }
  }

  private fun handleFromList(step: FlowStep) {
    when (step) {
      is StepFlagged -> {
        if (createOrderStateStore.hasAddresses()) {
          state = FlowScreen.CONFIRM
          router.navigateTo(OrderRouteScreen())
        } else {
          state = FlowScreen.TO_LIST
          router.navigateTo(OrderRouteScreens.OrderInfoScreen())
        }
      }
      is StepCancel -> {
        state = FlowScreen.FROM_MAP
        router.backTo(OrderRouteScreens.OrderStartScreen())
      }
    }
  }

  /**
   * The destination list can advance to confirmation, open the map variant, or cancel back to the
   * origin.
   */
  private fun handleToList(step: FlowStep) {
    when (step) {
      is StepError -> {
        source = OrderSource.FROM_LIST
        state = FlowScreen.CONFIRM
        router.navigateTo(OrderRouteScreen())
      }
      is StepPause -> {
        state = FlowScreen.TO_MAP
        router.navigateTo(OrderCancelScreen())
      }
      is StepCancel -> {
        // source is cleared so a stale value from an earlier pass cannot steer a later cancel from
        // confirmation.
        source = null
        state = FlowScreen.FROM_MAP
        router.backTo(OrderCityScreen())
      }
    }
  }

  private fun handleToMap(step: FlowStep) {
    when (step) {
      is StepError -> {
        source = OrderSource.BY_MAP
        state = FlowScreen.CONFIRM
        router.navigateTo(OrderRouteScreen())
      }
      is StepCancel -> {
        state = FlowScreen.TO_LIST
        // exit pops the map screen and returns to the list, matching the TO_LIST state set just
        // before.
        router.exit()
      }
    }
  }

  private fun handleConfirm(step: FlowStep) {
    when (step) {
      is StepReset -> {
        state = FlowScreen.EDIT_FROM_LIST
        router.navigateTo(OrderRouteScreens.OrderSummaryScreen())
      }
      is StepOrdered -> {
        state = FlowScreen.EDIT_TO_LIST
        router.navigateTo(OrderCountScreen(step.order))
      }
      is StepIndexed -> {
        state = FlowScreen.ADD_TO_LIST
        router.navigateTo(OrderRouteScreens.OrderIndexScreen(step.index))
      }
      is StepBack -> {
        state = FlowScreen.FINISHED
        router.newRootScreen(CityDetailScreen())
        componentDestroyManager.execute()
      }
      is StepLoading -> {
        state = FlowScreen.ADD_CORP_CARD
        router.navigateTo(OrderFormScreen())
      }
      is StepStart -> {
        state = FlowScreen.ADD_BANK_CARD
        router.navigateTo(OrderListScreen())
      }
      is StepDone -> {
        state = FlowScreen.ADD_BANK_CARD
        router.navigateTo(OrderPlainScreen())

        analyticsEventSender.trackBankCardInputScreen(
          cityHolder.currentOrder.id,
          AnalyticsTracker.EventSources.BankCardInputSource.CONFIRM_SCREEN
        )
      }
      is StepSkip -> {
        state = FlowScreen.DELIVERY
        router.navigateTo(OrderEditScreen())
      }
      is StepCancel -> {
        // If source is BY_MAP, the flow returns to the cancel screen in TO_MAP, and FROM_MAP
        // returns to the start screen. Both FROM_LIST and null fall into else and land on the info
        // screen in TO_LIST.
        val result = when (source) {
          OrderSource.BY_MAP -> {
            router.backTo(OrderCancelScreen())
            FlowScreen.TO_MAP
          }
          OrderSource.FROM_MAP -> {
            router.backTo(OrderRouteScreens.OrderStartScreen())
            FlowScreen.FROM_MAP
          }
          else -> {
            router.backTo(OrderRouteScreens.OrderInfoScreen())
            FlowScreen.TO_LIST
          }
        }

        // The branch result is assigned only after its backTo has run, so state and the stack
        // change together in one step.
        state = result
      }
    }
  }

  private fun handleAddCorpCard(step: FlowStep) {
    when (step) {
      is StepCancel -> {
        state = FlowScreen.CONFIRM
        // exit pops the corporate card form, and the confirmation screen below it is shown again.
        router.exit()
      }
    }
  }

  private fun handleAddBankCard(step: FlowStep) {
    when (step) {
      is StepCancel -> {
        state = FlowScreen.CONFIRM
        router.exit()
      }
    }
  }

  private fun handleAddBankCardFrom(step: FlowStep) {
    when (step) {
      is StepCancel -> {
        // Unlike ADD_BANK_CARD, this card state was entered from the map origin, so cancelling
        // returns there rather than to confirmation.
        state = FlowScreen.FROM_MAP
        router.exit()
      }
    }
  }

  private fun handleEditFromList(step: FlowStep) {
    when (step) {
      is StepFlagged -> {
        state = FlowScreen.CONFIRM
        // backTo is used instead of exit because the edit may have pushed a second screen, and
        // both must be removed to reach confirmation.
        router.backTo(OrderRouteScreen())
      }
      is StepPause -> {
        state = FlowScreen.EDIT_FROM_MAP
        // This nests one level deeper; cancelling from EDIT_FROM_MAP returns here rather than to
        // confirmation.
        router.navigateTo(OrderDetailsScreen())
      }
      is StepCancel -> {
        state = FlowScreen.CONFIRM
        router.exit()
      }
    }
  }

  private fun handleEditFromMap(step: FlowStep) {
    when (step) {
      is StepFlagged -> {
        state = FlowScreen.CONFIRM
        router.backTo(OrderRouteScreen())
      }
      is StepCancel -> {
        state = FlowScreen.EDIT_FROM_LIST
        router.exit()
      }
    }
  }

  private fun handleEditToList(step: FlowStep) {
    when (step) {
      is StepError -> {
        state = FlowScreen.CONFIRM
        router.backTo(OrderRouteScreen())
      }
      is StepNumbered -> {
        state = FlowScreen.EDIT_TO_MAP
        // The step's number is passed on to the record screen, which opens the nested EDIT_TO_MAP
        // level.
        router.navigateTo(OrderRecordScreen(step.number))
      }
      is StepCancel -> {
        state = FlowScreen.CONFIRM
        router.exit()
      }
    }
  }

  private fun handleEditToMap(step: FlowStep) {
    when (step) {
      is StepError -> {
        state = FlowScreen.CONFIRM
        router.backTo(OrderRouteScreen())
      }
      is StepCancel -> {
        // Cancelling steps back one level to the edit list, mirroring the ADD_TO_MAP to
        // ADD_TO_LIST pair below.
        state = FlowScreen.EDIT_TO_LIST
        router.exit()
      }
    }
  }

  private fun handleAddToList(step: FlowStep) {
    when (step) {
      is StepError -> {
        state = FlowScreen.CONFIRM
        router.backTo(OrderRouteScreen())
      }
      is StepNumbered -> {
        state = FlowScreen.ADD_TO_MAP
        // This is the same two-level pattern as editing, but the nested screen is built from
        // OrderIdScreen with the step's number.
        router.navigateTo(OrderIdScreen(step.number))
      }
      is StepCancel -> {
        state = FlowScreen.CONFIRM
        router.exit()
      }
    }
  }

  private fun handleAddToMap(step: FlowStep) {
    when (step) {
      is StepError -> {
        state = FlowScreen.CONFIRM
        router.backTo(OrderRouteScreen())
      }
      is StepCancel -> {
        state = FlowScreen.ADD_TO_LIST
        router.exit()
      }
    }
  }

  private fun handleDelivery(step: FlowStep) {
    when (step) {
      is StepCancel -> {
        state = FlowScreen.CONFIRM
        router.exit()
      }
      is StepBack -> {
        // This matches StepBack on confirmation: it replaces the whole stack with the city detail
        // screen, then destroys the flow's component.
        state = FlowScreen.FINISHED
        router.newRootScreen(CityDetailScreen())
        componentDestroyManager.execute()
      }
    }
  }
}
