/*
 * Drives the card editor flow as a state machine: handleStep sends each FlowStep to the handler
 * for the current FlowScreen, which may change state and then passes a screen to the router or
 * calls router.c. CONFIRM is the hub, the add and edit branches go one level deeper, and
 * StepCancel steps back one level. StepFlagged or StepError returns to CONFIRM through router.g
 * with PaymentStartScreen. StepBack from CONFIRM ends the flow in FINISHED, and a command a state
 * has no branch for is dropped without changing state.
 */
package com.redmadrobot.app.navigation.editor

import com.redmadrobot.app.screens.Screens.CardEditorScreens.PaymentDetailScreen
import com.redmadrobot.app.screens.Screens.CardEditorScreens.PaymentHomeScreen
import com.redmadrobot.app.screens.Screens.CardEditorScreens.PaymentIndexScreen
import com.redmadrobot.app.screens.Screens.CardEditorScreens.PaymentInfoScreen
import com.redmadrobot.app.screens.Screens.CardEditorScreens.PaymentLevelScreen
import com.redmadrobot.app.screens.Screens.CardEditorScreens.PaymentSelectScreen
import com.redmadrobot.app.screens.Screens.CardEditorScreens.PaymentStartScreen
import com.redmadrobot.app.screens.Screens.CardEditorScreens.PaymentStepScreen
import com.redmadrobot.app.screens.Screens.CardEditorScreens.PaymentTypeScreen
import com.redmadrobot.app.screens.Screens.CityScreens.CityDetailScreen
import com.redmadrobot.app.screens.Screens.ExitScreen
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.createorder.addresssearch.step.FlowStep
import com.redmadrobot.domain.createorder.addresssearch.step.StepBack
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.createorder.addresssearch.step.StepFlagged
import com.redmadrobot.domain.createorder.addresssearch.step.StepIndexed
import com.redmadrobot.domain.createorder.addresssearch.step.StepLoading
import com.redmadrobot.domain.createorder.addresssearch.step.StepNumbered
import com.redmadrobot.domain.createorder.addresssearch.step.StepOrdered
import com.redmadrobot.domain.createorder.addresssearch.step.StepPause
import com.redmadrobot.domain.createorder.addresssearch.step.StepReset
import com.redmadrobot.domain.createorder.addresssearch.step.StepStart
import com.redmadrobot.domain.presentation.callback.Action2
import f.a.a.f_2

/**
 * Роутер редактора карт
 */
class CardEditorNavigator(
    private val router: f_2,
    private val componentDestroyManager: Action2
) : FlowListener {

    /**
     * Starts at CONFIRM; it is a public var through FlowListener, and handleStep dispatches on
     * whatever value it holds when called.
     */
    override var state: FlowScreen = FlowScreen.CONFIRM

    /**
     * Wherever a handler changes state, it does so before the router call, so state already names
     * the target screen while the router runs.
     */
    override fun handleStep(command: FlowStep) {
        when (state) {
            FlowScreen.CONFIRM -> handleConfirmState(command)
            FlowScreen.ADD_CORP_CARD -> handleAddCorpCardState(command)
            FlowScreen.ADD_BANK_CARD -> handleAddBankCardState(command)
            FlowScreen.EDIT_FROM_LIST -> handleEditFromListState(command)
            FlowScreen.EDIT_FROM_MAP -> handleEditFromMapState(command)
            FlowScreen.EDIT_TO_LIST -> handleEditToListState(command)
            FlowScreen.EDIT_TO_MAP -> handleEditToMapState(command)
            FlowScreen.ADD_TO_LIST -> handleAddToListState(command)
            FlowScreen.ADD_TO_MAP -> handleAddToMapState(command)
            // FINISHED has no handler, so handleStep ignores every command while state stays
            // FINISHED.
            FlowScreen.FINISHED -> Unit
            else -> throw IllegalStateException("State of router cannot be $state")
        }
    }

    /**
     * For example, StepIndexed with index 3 sets ADD_TO_LIST and passes PaymentIndexScreen(3) to
     * router.e.
     */
    private fun handleConfirmState(command: FlowStep) {
        when (command) {
            is StepIndexed -> {
                state = FlowScreen.ADD_TO_LIST
                router.e(PaymentIndexScreen(command.index))
            }

            is StepOrdered -> {
                state = FlowScreen.EDIT_TO_LIST
                router.e(PaymentLevelScreen(command.order))
            }

            is StepReset -> {
                state = FlowScreen.EDIT_FROM_LIST
                router.e(PaymentInfoScreen())
            }

            is StepBack -> {
                // State becomes FINISHED first; router.a then receives CityDetailScreen, and
                // componentDestroyManager.execute runs last.
                state = FlowScreen.FINISHED
                router.a(CityDetailScreen())
                componentDestroyManager.execute()
            }

            is StepCancel -> {
                // Unlike StepBack, this branch leaves state at CONFIRM and calls
                // componentDestroyManager.execute before router.g rather than after.
                componentDestroyManager.execute()
                router.g(ExitScreen())
            }

            is StepLoading -> {
                state = FlowScreen.ADD_CORP_CARD
                router.e(PaymentSelectScreen())
            }

            is StepStart -> {
                state = FlowScreen.ADD_BANK_CARD
                router.e(PaymentDetailScreen())
            }
        }
    }

    /**
     * Both card-adding states react only to StepCancel, which returns to CONFIRM; every other step
     * leaves state unchanged.
     */
    private fun handleAddCorpCardState(command: FlowStep) {
        when (command) {
            is StepCancel -> {
                state = FlowScreen.CONFIRM
                router.c()
            }
        }
    }

    private fun handleAddBankCardState(command: FlowStep) {
        when (command) {
            is StepCancel -> {
                state = FlowScreen.CONFIRM
                router.c()
            }
        }
    }

    /**
     * StepCancel and StepFlagged both end in CONFIRM but through different router calls, while
     * StepPause goes one level deeper to EDIT_FROM_MAP.
     */
    private fun handleEditFromListState(command: FlowStep) {
        when (command) {
            is StepCancel -> {
                state = FlowScreen.CONFIRM
                router.c()
            }

            is StepFlagged -> {
                state = FlowScreen.CONFIRM
                router.g(PaymentStartScreen())
            }

            is StepPause -> {
                state = FlowScreen.EDIT_FROM_MAP
                router.e(PaymentHomeScreen())
            }
        }
    }

    private fun handleEditFromMapState(command: FlowStep) {
        when (command) {
            is StepFlagged -> {
                state = FlowScreen.CONFIRM
                router.g(PaymentStartScreen())
            }

            is StepCancel -> {
                // Cancelling from the map level returns to the list level, not to CONFIRM, so two
                // cancels are needed to leave this branch.
                state = FlowScreen.EDIT_FROM_LIST
                router.c()
            }
        }
    }

    /**
     * StepNumbered carries its number into the screen, so number 2 sets EDIT_TO_MAP and passes
     * PaymentStepScreen(2) to router.e.
     */
    private fun handleEditToListState(command: FlowStep) {
        when (command) {
            is StepNumbered -> {
                state = FlowScreen.EDIT_TO_MAP
                router.e(PaymentStepScreen(command.number))
            }

            is StepCancel -> {
                state = FlowScreen.CONFIRM
                router.c()
            }

            is StepError -> {
                state = FlowScreen.CONFIRM
                router.g(PaymentStartScreen())
            }
        }
    }

    private fun handleEditToMapState(command: FlowStep) {
        when (command) {
            is StepError -> {
                state = FlowScreen.CONFIRM
                router.g(PaymentStartScreen())
            }

            is StepCancel -> {
                // Steps back to EDIT_TO_LIST, the state that StepNumbered left from.
                state = FlowScreen.EDIT_TO_LIST
                router.c()
            }
        }
    }

    /**
     * Trace: CONFIRM with StepIndexed gives ADD_TO_LIST, StepNumbered then gives ADD_TO_MAP,
     * StepCancel returns to ADD_TO_LIST, and a second StepCancel returns to CONFIRM.
     */
    private fun handleAddToListState(command: FlowStep) {
        when (command) {
            is StepError -> {
                state = FlowScreen.CONFIRM
                router.g(PaymentStartScreen())
            }

            is StepCancel -> {
                state = FlowScreen.CONFIRM
                router.c()
            }

            is StepNumbered -> {
                state = FlowScreen.ADD_TO_MAP
                router.e(PaymentTypeScreen(command.number))
            }
        }
    }

    private fun handleAddToMapState(command: FlowStep) {
        when (command) {
            is StepError -> {
                state = FlowScreen.CONFIRM
                router.g(PaymentStartScreen())
            }

            is StepCancel -> {
                state = FlowScreen.ADD_TO_LIST
                router.c()
            }
        }
    }
}
