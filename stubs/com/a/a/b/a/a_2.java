// Stand-in for Moxy's AddToEndSingleStrategy (obfuscated name): a command replaces the kept one of its own class.
package com.a.a.b.a;

import com.a.a.b.b_2;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class a_2 implements f_2 {
    @Override
    public <View extends MvpView> void a(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        currentState.removeIf(command -> command.getClass() == incomingCommand.getClass());
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void b(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }

    @Override
    public <View extends com.app.registry.i> void a(List<b_2<View>> currentState, b_2<View> incomingCommand) {
        a((List) currentState, (ViewCommand<View>) incomingCommand);
    }

    @Override
    public <View extends com.app.registry.i> void b(List<b_2<View>> currentState, b_2<View> incomingCommand) {
        b((List) currentState, (ViewCommand<View>) incomingCommand);
    }
}
