// Stand-in for Moxy's SkipStrategy: the command reaches the views attached now and is never replayed.
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import java.util.List;

public class SkipStrategy implements StateStrategy {
    @Override
    public <View extends MvpView> void a(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }

    @Override
    public <View extends MvpView> void b(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
