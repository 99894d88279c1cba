/*
 * Action that releases the screen component holder reached through AppDependencies when executed.
 */
package com.redmadrobot.app.internal.app.factories

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.domain.presentation.callback.Action

class ActionImpl : Action {

    override fun execute() {
        AppDependencies.getComponent().screenComponentHolder.release()
    }
}
