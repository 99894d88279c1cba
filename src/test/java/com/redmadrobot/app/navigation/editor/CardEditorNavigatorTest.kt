/*
 * Walks CardEditorNavigator through a sequence of steps and checks the screen after each one.
 * Reset then pause puts it on the map editor, cancel there returns to the list, and a true flag
 * moves to confirmation. Back followed by reset then finishes the flow.
 */
package com.redmadrobot.app.navigation.editor

import android.app.Application
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.createorder.addresssearch.step.StepBack
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepFlagged
import com.redmadrobot.domain.createorder.addresssearch.step.StepPause
import com.redmadrobot.domain.createorder.addresssearch.step.StepReset
import com.redmadrobot.domain.presentation.callback.Action2
import f.a.a.f_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardEditorNavigatorTest {

    @Test
    fun cancelOnTheMapStepGoesBackToTheListAndFinishingReleasesTheEditorOnce() {
        // Counts calls to the release action; finishing must bring it to one.
        var released = 0
        val editor = CardEditorNavigator(f_2(), object : Action2 {
            override fun execute() { released++ }
        })

        editor.handleStep(StepReset)
        editor.handleStep(StepPause)
        assertEquals(FlowScreen.EDIT_FROM_MAP, editor.state)
        editor.handleStep(StepCancel)
        assertEquals(FlowScreen.EDIT_FROM_LIST, editor.state)
        editor.handleStep(StepFlagged(true))
        assertEquals(FlowScreen.CONFIRM, editor.state)

        // Back from confirmation, then reset, ends in FINISHED. The release count of 1 shows the
        // action ran once for that finish.
        editor.handleStep(StepBack)
        editor.handleStep(StepReset)
        assertEquals(FlowScreen.FINISHED, editor.state)
        assertEquals(1, released)
    }
}
