/*
 * Supplies a ScreenProvider whose getStateHolder() returns a new CreateOrderViewDispatcher on
 * every call, so each request gets its own state holder.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.app.registry.state.StateHolder;
import com.app.registry.ScreenProvider;
import com.app.registry.ScreenState;
import com.redmadrobot.app.presentation.create_order.view2.CreateOrderViewDispatcher;

public class StepFourProvider extends ScreenProvider {
    @Override
    public StateHolder<? extends ScreenState> getStateHolder() {
        return new CreateOrderViewDispatcher();
    }
}
