/*
 * Checks that StateMachine hides every view when it is built, and that each currentState change
 * shows only the views listed for that state.
 */
package com.redmadrobot.ui.widget.statemachine

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateMachineTest {

    private enum class Screen { CONTENT, ERROR }

    @Test
    fun showsOnlyTheViewsOfTheCurrentState() {
        val context = RuntimeEnvironment.getApplication()
        val content = View(context)
        val error = View(context)
        val machine = StateMachine(arrayOf(ViewState(Screen.CONTENT, listOf(content)), ViewState(Screen.ERROR, listOf(error))))
        // Android views start VISIBLE, so both being GONE shows that the constructor hid them
        // before any state was set.
        assertEquals(listOf(View.GONE, View.GONE), listOf(content.visibility, error.visibility))

        machine.currentState = Screen.CONTENT
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(content.visibility, error.visibility))

        machine.currentState = Screen.ERROR
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(content.visibility, error.visibility))
    }
}
