// Obfuscated Moxy StateStrategy over obfuscated commands (b_2), joined to
// com.arellomobile.mvp.viewstate.strategy.StateStrategy: the view states' commands are b_2.
package com.a.a.b.a;

import com.a.a.b.b_2;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import java.util.List;

public interface f_2 extends StateStrategy {
    <View extends com.app.registry.i> void a(List<b_2<View>> currentState, b_2<View> incomingCommand);

    <View extends com.app.registry.i> void b(List<b_2<View>> currentState, b_2<View> incomingCommand);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default <View extends MvpView> void a(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        a((List<b_2<com.app.registry.i>>) (List) currentState, (b_2<com.app.registry.i>) (ViewCommand) incomingCommand);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default <View extends MvpView> void b(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        b((List<b_2<com.app.registry.i>>) (List) currentState, (b_2<com.app.registry.i>) (ViewCommand) incomingCommand);
    }
}
