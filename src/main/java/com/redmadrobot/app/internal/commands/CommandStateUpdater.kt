package com.redmadrobot.app.internal.commands

import com.a.a.b.a.f_2
import com.a.a.b.b_2
import com.app.registry.i

class CommandStateUpdater : f_2 {

    /**
     * Removes every command whose a() equals the incoming one's, then appends the incoming one, so
     * exactly one with that key remains, at the end.
     */
    override fun <View : i> a(
            currentState: MutableList<b_2<View>>,
            incomingCommand: b_2<View>
    ) {
        // удаляем из текущего состояния все команды с тем же тегом, что и новая комманда
        currentState.filter { it.a() == incomingCommand.a() }.forEach { currentState.remove(it) }
        // добавляем новую команду
        currentState.add(incomingCommand)
    }

    /**
     * Leaves the state unchanged for every incoming command.
     */
    override fun <View : i> b(
        currentState: MutableList<b_2<View>>,
        incomingCommand: b_2<View>
    ) {

    }
}
