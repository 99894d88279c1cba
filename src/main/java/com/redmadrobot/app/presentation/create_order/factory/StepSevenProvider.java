/*
 * Supplies a ScreenProvider whose getStateHolder() returns a new CreateOrderDialogDispatcher on
 * every call, so each request receives its own state holder.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.app.registry.state.StateHolder;
import com.app.registry.ScreenProvider;
import com.app.registry.ScreenState;
import com.redmadrobot.app.presentation.create_order.view2.CreateOrderDialogDispatcher;

public class StepSevenProvider extends ScreenProvider {
    @Override
    public StateHolder<? extends ScreenState> getStateHolder() {
        return new CreateOrderDialogDispatcher();
    }
}
