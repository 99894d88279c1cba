/*
 * Runs the screen flow for building and confirming an order route as a state machine. handleStep
 * checks the current FlowScreen in state, and for each FlowStep that state accepts it sets the
 * next state and sends one command to the router, so the stored state follows the screen on
 * display. Cancel steps in sub-screens usually pair router.exit() with a return to the state of
 * the screen they were opened from. Steps a state does not list are ignored, and FINISHED ignores
 * every step. Some branches also send a bank-card analytics event, or call execute() on the
 * injected Action2 when the flow ends.
 */
package com.redmadrobot.app.order.flow

import com.redmadrobot.app.flow.OrderSource
import com.redmadrobot.app.screens.Screens.CityScreens.CityDetailScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderCancelScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderCountScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderDetailsScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderEditScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderEmptyScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderFormScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderPlaceScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderCityScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderHomeScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderIdScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderListScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderPlainScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderRecordScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderRouteScreen
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderTypeScreen
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.createorder.addresssearch.step.FlowStep
import com.redmadrobot.domain.createorder.addresssearch.step.StepBack
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepDone
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.createorder.addresssearch.step.StepFlagged
import com.redmadrobot.domain.createorder.addresssearch.step.StepIndexed
import com.redmadrobot.domain.createorder.addresssearch.step.StepLoading
import com.redmadrobot.domain.createorder.addresssearch.step.StepNext
import com.redmadrobot.domain.createorder.addresssearch.step.StepNumbered
import com.redmadrobot.domain.createorder.addresssearch.step.StepOrdered
import com.redmadrobot.domain.createorder.addresssearch.step.StepPause
import com.redmadrobot.domain.createorder.addresssearch.step.StepReset
import com.redmadrobot.domain.createorder.addresssearch.step.StepSkip
import com.redmadrobot.domain.createorder.addresssearch.step.StepStart
import com.redmadrobot.domain.createorder.addresssearch.step.StepWithEvent
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.repository.settings.SettingsStore

import f.a.a.Router

/**
 * Логика построения и оформления маршрута поездки.
 * Переход между экранами зависит от текущего экрана и полученного шага.
 */
class RoutePresenter(
    private val router: Router,
    private val componentDestroyManager: Action2,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker,
    private val remoteConfigRepository: SettingsStore
) : FlowListener {

    /**
     * Starts at FROM_MAP. It is a public var from FlowListener, so callers can read it and also
     * set it, and handleStep acts on whatever value it holds at the time of the call.
     */
    override var state: FlowScreen = FlowScreen.FROM_MAP
    /**
     * Set by error steps to the OrderSource that matches the state they came from, and cleared to
     * null when TO_LIST is cancelled. handleStep only writes it.
     */
    private var mode: OrderSource? = null

    /**
     * Dispatches on state first and step second, so the same step type can lead to different
     * moves. For example, StepCancel ends the flow from FROM_MAP but returns to CONFIRM from
     * ADD_BANK_CARD. A step that no inner branch matches leaves both state and screen unchanged.
     */
    override fun handleStep(step: FlowStep) {
        when (state) {
            FlowScreen.FROM_MAP -> {
                when (step) {
                    is StepWithEvent -> {
                        state = FlowScreen.FROM_LIST
                        // The step's payload and eventData are passed into OrderPlaceScreen. In
                        // FROM_LIST only StepFlagged and StepCancel are handled after this.
                        router.navigateTo(OrderPlaceScreen(step.payload, step.eventData))
                    }
                    is StepFlagged -> {
                        // A flagged step goes straight to route confirmation. An unflagged one
                        // shows OrderEmptyScreen and moves to TO_LIST, where pause, cancel and
                        // error steps continue. FROM_LIST repeats the same split.
                        if (step.flagged) {
                            state = FlowScreen.CONFIRM
                            router.navigateTo(OrderRouteScreen())
                        } else {
                            state = FlowScreen.TO_LIST
                            router.navigateTo(OrderEmptyScreen())
                        }
                    }
                    is StepCancel -> {
                        // Cancelling on the first screen ends the whole flow. State becomes
                        // FINISHED so later steps are ignored, the router exits, and then
                        // execute() is called on componentDestroyManager.
                        state = FlowScreen.FINISHED
                        router.exit()
                        componentDestroyManager.execute()
                    }
                    is StepStart -> {
                        state = FlowScreen.ADD_BANK_CARD_FROM
                        router.navigateTo(OrderListScreen())
                    }
                    is StepNext -> {
                        // Only the state changes here, with no router call. The same screen stays
                        // on display, but later steps are read by the CONFIRM branch.
                        state = FlowScreen.CONFIRM
                    }
                    is StepDone -> {
                        // The state is ADD_BANK_CARD_FROM rather than ADD_BANK_CARD, so a later
                        // StepCancel returns to FROM_MAP instead of CONFIRM. The event reads
                        // cityHolder.currentOrder.id at the moment of the step and names
                        // CONFIRM_SCREEN as the source, the same as in the CONFIRM branch.
                        state = FlowScreen.ADD_BANK_CARD_FROM
                        router.navigateTo(OrderPlainScreen())
                        analyticsEventSender.trackBankCardInputScreen(
                            cityHolder.currentOrder.id,
                            AnalyticsTracker.EventSources.BankCardInputSource.CONFIRM_SCREEN
                        )
                    }
                    is StepError -> {
                        // Error steps record their origin in mode and open route confirmation.
                        // FROM_MAP stores OrderSource.FROM_MAP, TO_LIST stores FROM_LIST, and
                        // TO_MAP stores BY_MAP.
                        mode = OrderSource.FROM_MAP
                        state = FlowScreen.CONFIRM
                        router.navigateTo(OrderRouteScreen())
                    }
                }
            }
            FlowScreen.FROM_LIST -> {
                when (step) {
                    is StepFlagged -> {
                        if (step.flagged) {
                            state = FlowScreen.CONFIRM
                            router.navigateTo(OrderRouteScreen())
                        } else {
                            state = FlowScreen.TO_LIST
                            router.navigateTo(OrderEmptyScreen())
                        }

                    }
                    is StepCancel -> {
                        // Cancel here pops OrderPlaceScreen and returns to FROM_MAP. Cancel in
                        // FROM_MAP itself finishes the flow instead.
                        state = FlowScreen.FROM_MAP
                        router.exit()
                    }
                }
            }
            FlowScreen.TO_LIST -> {
                when (step) {
                    is StepPause -> {
                        state = FlowScreen.TO_MAP
                        router.navigateTo(OrderCancelScreen())
                    }
                    is StepCancel -> {
                        // replaceScreen puts OrderCityScreen in place of the current screen
                        // instead of stacking it on top, and the state returns to the first step
                        // with mode cleared.
                        mode = null
                        state = FlowScreen.FROM_MAP
                        router.replaceScreen(OrderCityScreen())
                    }
                    is StepError -> {
                        mode = OrderSource.FROM_LIST
                        state = FlowScreen.CONFIRM
                        router.navigateTo(OrderRouteScreen())
                    }
                }
            }
            FlowScreen.TO_MAP -> {
                when (step) {
                    is StepCancel -> {
                        // exit() removes OrderCancelScreen, so the state goes back one level to
                        // TO_LIST, which opened it.
                        state = FlowScreen.TO_LIST
                        router.exit()
                    }
                    is StepError -> {
                        mode = OrderSource.BY_MAP
                        state = FlowScreen.CONFIRM
                        router.navigateTo(OrderRouteScreen())
                    }
                }
            }
            // CONFIRM and CAR_SEARCH share one branch, so every step accepted here acts the same
            // in both states. Each sub-flow started here comes back to CONFIRM through its cancel
            // or error steps, or, for delivery, through StepCancel in DELIVERY.
            FlowScreen.CONFIRM, FlowScreen.CAR_SEARCH -> {
                when (step) {
                    is StepReset -> {
                        state = FlowScreen.EDIT_FROM_LIST
                        router.navigateTo(OrderHomeScreen())
                    }
                    is StepOrdered -> {

                        // step.order is handed to OrderCountScreen. From EDIT_TO_LIST,
                        // StepNumbered goes one level deeper and StepError or StepCancel come back
                        // here.
                        state = FlowScreen.EDIT_TO_LIST
                        router.navigateTo(
                            OrderCountScreen(
                                step.order
                            )
                        )
                    }
                    is StepIndexed -> {
                        state = FlowScreen.ADD_TO_LIST
                        router.navigateTo(OrderTypeScreen(step.index))
                    }
                    is StepBack -> {
                        // newRootScreen clears the back stack with CityDetailScreen as the new
                        // root. The flow then finishes as it does on first-screen cancel, and
                        // DELIVERY does the same for StepBack.
                        state = FlowScreen.FINISHED
                        router.newRootScreen(CityDetailScreen())
                        componentDestroyManager.execute()
                    }
                    is StepLoading -> {
                        // ADD_CORP_CARD accepts only StepCancel, which exits back to CONFIRM.
                        state = FlowScreen.ADD_CORP_CARD
                        router.navigateTo(OrderFormScreen())
                    }
                    is StepStart -> {
                        state = FlowScreen.ADD_BANK_CARD
                        router.navigateTo(OrderListScreen())
                    }
                    is StepDone -> {
                        // Same screen and analytics call as StepDone in FROM_MAP. The state is
                        // ADD_BANK_CARD, so cancelling returns here to CONFIRM.
                        state = FlowScreen.ADD_BANK_CARD
                        router.navigateTo(OrderPlainScreen())
                        analyticsEventSender.trackBankCardInputScreen(
                            cityHolder.currentOrder.id,
                            AnalyticsTracker.EventSources.BankCardInputSource.CONFIRM_SCREEN
                        )
                    }
                    is StepSkip -> {
                        // Enters the delivery sub-flow. It has its own pickup and destination
                        // screens and returns to CONFIRM only through StepCancel in DELIVERY.
                        state = FlowScreen.DELIVERY
                        router.navigateTo(OrderEditScreen())
                    }
                    is StepCancel -> {
                        // Cancel from confirmation pushes OrderEmptyScreen and moves to TO_LIST
                        // instead of calling exit().
                        state = FlowScreen.TO_LIST
                        router.navigateTo(OrderEmptyScreen())
                    }
                }
            }
            FlowScreen.ADD_CORP_CARD -> {
                when (step) {
                    is StepCancel -> {
                        state = FlowScreen.CONFIRM
                        router.exit()
                    }
                }
            }
            FlowScreen.ADD_BANK_CARD -> {
                when (step) {
                    is StepCancel -> {
                        state = FlowScreen.CONFIRM
                        router.exit()
                    }
                }
            }
            // Each card state pops its screen on cancel and restores the state that opened it.
            // ADD_CORP_CARD and ADD_BANK_CARD restore CONFIRM, and ADD_BANK_CARD_FROM restores
            // FROM_MAP.
            FlowScreen.ADD_BANK_CARD_FROM -> {
                when (step) {
                    is StepCancel -> {
                        state = FlowScreen.FROM_MAP
                        router.exit()
                    }
                }
            }
            FlowScreen.EDIT_FROM_LIST -> {
                when (step) {
                    is StepFlagged -> {
                        // replaceScreen swaps the top screen for OrderRouteScreen instead of
                        // pushing it. EDIT_FROM_MAP does the same on StepFlagged.
                        state = FlowScreen.CONFIRM
                        router.replaceScreen(OrderRouteScreen())
                    }
                    is StepPause -> {
                        state = FlowScreen.EDIT_FROM_MAP
                        router.navigateTo(OrderDetailsScreen())
                    }
                    is StepCancel -> {
                        state = FlowScreen.CONFIRM
                        router.exit()
                    }
                }
            }
            FlowScreen.EDIT_FROM_MAP -> {
                when (step) {
                    is StepFlagged -> {
                        state = FlowScreen.CONFIRM
                        router.replaceScreen(OrderRouteScreen())
                    }
                    is StepCancel -> {
                        // Cancel from a map state steps back only to its list state, matching the
                        // single screen that exit() removes.
                        state = FlowScreen.EDIT_FROM_LIST
                        router.exit()
                    }
                }
            }
            // Trace from CONFIRM: StepOrdered gives EDIT_TO_LIST; StepNumbered(n) gives
            // EDIT_TO_MAP with OrderRecordScreen(n); StepCancel exits back to EDIT_TO_LIST; a
            // second StepCancel exits to CONFIRM. StepError at either level replaces the top
            // screen with OrderRouteScreen.
            FlowScreen.EDIT_TO_LIST -> {
                when (step) {
                    is StepError -> {
                        state = FlowScreen.CONFIRM
                        router.replaceScreen(OrderRouteScreen())
                    }
                    is StepNumbered -> {
                        state = FlowScreen.EDIT_TO_MAP
                        router.navigateTo(OrderRecordScreen(step.number))
                    }
                    is StepCancel -> {
                        state = FlowScreen.CONFIRM
                        router.exit()
                    }
                }
            }
            FlowScreen.EDIT_TO_MAP -> {
                when (step) {
                    is StepError -> {
                        state = FlowScreen.CONFIRM
                        router.replaceScreen(OrderRouteScreen())
                    }
                    is StepCancel -> {
                        state = FlowScreen.EDIT_TO_LIST
                        router.exit()
                    }
                }
            }
            // Works like the EDIT_TO pair, but StepNumbered opens OrderIdScreen instead of
            // OrderRecordScreen. Cancel from ADD_TO_MAP returns to ADD_TO_LIST.
            FlowScreen.ADD_TO_LIST -> {
                when (step) {
                    is StepError -> {
                        state = FlowScreen.CONFIRM
                        router.replaceScreen(OrderRouteScreen())
                    }
                    is StepNumbered -> {
                        state = FlowScreen.ADD_TO_MAP
                        router.navigateTo(OrderIdScreen(step.number))
                    }
                    is StepCancel -> {
                        state = FlowScreen.CONFIRM
                        router.exit()
                    }
                }
            }
            FlowScreen.ADD_TO_MAP -> {
                when (step) {
                    is StepError -> {
                        state = FlowScreen.CONFIRM
                        router.replaceScreen(OrderRouteScreen())
                    }
                    is StepCancel -> {
                        state = FlowScreen.ADD_TO_LIST
                        router.exit()
                    }
                }
            }
            // StepCancel here does not exit but replaces the top screen with OrderRouteScreen and
            // returns to CONFIRM.
            FlowScreen.DELIVERY -> {
                when (step) {
                    is StepCancel -> {
                        state = FlowScreen.CONFIRM
                        router.replaceScreen(OrderRouteScreen())
                    }
                    is StepBack -> {
                        state = FlowScreen.FINISHED
                        router.newRootScreen(CityDetailScreen())
                        componentDestroyManager.execute()
                    }
                    is StepReset -> {
                        // StepReset and StepOrdered open the same screens as from CONFIRM but lead
                        // to the delivery list states. Those states later return to DELIVERY and
                        // not to CONFIRM.
                        state = FlowScreen.DELIVERY_PICKUP_LIST
                        router.navigateTo(OrderHomeScreen())
                    }
                    is StepOrdered -> {
                        state = FlowScreen.DELIVERY_DESTINATION_LIST
                        router.navigateTo(
                            OrderCountScreen(
                                step.order
                            )
                        )
                    }
                }
            }
            FlowScreen.DELIVERY_PICKUP_LIST -> {
                when (step) {
                    is StepPause -> {
                        state = FlowScreen.DELIVERY_PICKUP_MAP
                        router.navigateTo(OrderDetailsScreen())
                    }
                    is StepFlagged -> {
                        // In both delivery list states, finishing and cancelling each push a new
                        // OrderEditScreen and set DELIVERY. Only the delivery map states use
                        // exit().
                        state = FlowScreen.DELIVERY
                        router.navigateTo(OrderEditScreen())
                    }
                    is StepCancel -> {
                        state = FlowScreen.DELIVERY
                        router.navigateTo(OrderEditScreen())
                    }
                }
            }
            FlowScreen.DELIVERY_PICKUP_MAP -> {
                when (step) {
                    is StepFlagged -> {
                        state = FlowScreen.DELIVERY
                        router.navigateTo(OrderEditScreen())
                    }
                    is StepCancel -> {
                        // exit() removes OrderDetailsScreen, so the state returns to
                        // DELIVERY_PICKUP_LIST.
                        state = FlowScreen.DELIVERY_PICKUP_LIST
                        router.exit()
                    }
                }
            }
            FlowScreen.DELIVERY_DESTINATION_LIST -> {
                when (step) {
                    is StepNumbered -> {
                        state = FlowScreen.DELIVERY_DESTINATION_MAP
                        router.navigateTo(OrderIdScreen(step.number))
                    }
                    is StepSkip -> {
                        state = FlowScreen.DELIVERY
                        router.navigateTo(OrderEditScreen())
                    }
                    is StepCancel -> {
                        state = FlowScreen.DELIVERY
                        router.navigateTo(OrderEditScreen())
                    }
                }
            }
            FlowScreen.DELIVERY_DESTINATION_MAP -> {
                when (step) {
                    is StepSkip -> {
                        // StepSkip completes the destination pick and pushes OrderEditScreen.
                        // StepCancel pops back to DELIVERY_DESTINATION_LIST.
                        state = FlowScreen.DELIVERY
                        router.navigateTo(OrderEditScreen())
                    }
                    is StepCancel -> {
                        state = FlowScreen.DELIVERY_DESTINATION_LIST
                        router.exit()
                    }
                }
            }
            // FINISHED is terminal: no step changes the state or the screen once the flow has
            // ended.
            FlowScreen.FINISHED -> Unit
        }
    }
}
