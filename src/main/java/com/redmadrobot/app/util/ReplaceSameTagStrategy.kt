package com.redmadrobot.app.util

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/**
 * Стратегия состояния: входящая команда вытесняет первую из команд с тем же тэгом
 * (если такая имеется в очереди) и добавляется в конец
 */
class ReplaceSameTagStrategy : StateStrategy {

    /**
     * Only the first command with an equal b() is removed, so any later duplicates stay in the
     * list. The incoming command is appended even when nothing matched.
     */
    override fun <View : MvpView> a(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) {
        val iterator = currentState.iterator()

        while (iterator.hasNext()) {
            val command = iterator.next()

            if (command.b() == incomingCommand.b()) {
                iterator.remove()
                break
            }
        }

        currentState.add(incomingCommand)
    }

    override fun <View : MvpView> b(list: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) {
    }
}
