/*
 * Drives AuthStateMachine with commands and counts the runs of its finish action. Finishing counts
 * only after a phone entry and only once, and a reset undoes the entry.
 */
package com.redmadrobot.domain.auth.flow

import com.redmadrobot.domain.presentation.callback.Action2
import f.a.a.f_2
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthStateMachineTest {

    /**
     * JUnit creates a new instance for every test, so the counter and the machine start fresh each
     * time.
     */
    private var released = 0
    private val machine = AuthStateMachine(f_2(), object : Action2 {
        override fun execute() {
            released++
        }
    })

    @Test
    fun flowFinishesOnlyAfterThePhoneIsEnteredAndOnlyOnce() {
        machine.execute(AuthFinishedCommand)
        assertEquals(0, released)

        machine.execute(PhoneEnteredCommand)
        machine.execute(AuthFinishedCommand)
        // A second phone entry and finish after the release leave the count at one.
        machine.execute(PhoneEnteredCommand)
        machine.execute(AuthFinishedCommand)
        assertEquals(1, released)
    }

    @Test
    fun resetReturnsToPhoneEntry() {
        machine.execute(PhoneEnteredCommand)
        machine.execute(AuthResetCommand)
        machine.execute(AuthFinishedCommand)
        assertEquals(0, released)

        machine.execute(PhoneEnteredCommand)
        machine.execute(AuthFinishedCommand)
        assertEquals(1, released)
    }
}
