/*
 * Supplies a ScreenProvider whose getStateHolder() returns a new ViewStateCardInputView, taken
 * from the bankcard dialog package, on every call.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.app.registry.state.StateHolder;
import com.app.registry.ScreenProvider;
import com.app.registry.ScreenState;
import com.redmadrobot.app.presentation.bankcard.dialog.ViewStateCardInputView;

public class StepSixProvider extends ScreenProvider{
    @Override
    public StateHolder<? extends ScreenState> getStateHolder() {
        return new ViewStateCardInputView();
    }
}
