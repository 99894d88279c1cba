// Stand-in for Moxy's StateStrategy: decides how a view state's command list changes before (a) and
// after (b) a command reaches the views. Root of com.a.a.b.a.f_2.
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import java.util.List;

public interface StateStrategy {
    <View extends MvpView> void a(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand);

    <View extends MvpView> void b(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand);
}
