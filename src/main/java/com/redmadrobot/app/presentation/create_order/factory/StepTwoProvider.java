/*
 * Supplies a ScreenProvider whose getStateHolder() returns a new ModeViewStateGroup on every call,
 * so each request gets its own holder.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.app.registry.state.StateHolder;
import com.app.registry.ScreenProvider;
import com.app.registry.ScreenState;
import com.redmadrobot.app.presentation.create_order.view2.ModeViewStateGroup;

public class StepTwoProvider extends ScreenProvider {
    @Override
    public StateHolder<? extends ScreenState> getStateHolder() {
        return new ModeViewStateGroup();
    }
}
