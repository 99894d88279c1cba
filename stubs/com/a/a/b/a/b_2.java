// Stand-in for Moxy's AddToEndSingleTagStrategy (obfuscated name): a command replaces the kept ones with its tag.
package com.a.a.b.a;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class b_2 implements f_2 {
    @Override
    public <View extends MvpView> void a(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        currentState.removeIf(command -> command.getTag().equals(incomingCommand.getTag()));
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void b(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }

    @Override
    public <View extends com.app.registry.i> void a(List<com.a.a.b.b_2<View>> currentState, com.a.a.b.b_2<View> incomingCommand) {
        a((List) currentState, (ViewCommand<View>) incomingCommand);
    }

    @Override
    public <View extends com.app.registry.i> void b(List<com.a.a.b.b_2<View>> currentState, com.a.a.b.b_2<View> incomingCommand) {
        b((List) currentState, (ViewCommand<View>) incomingCommand);
    }
}
