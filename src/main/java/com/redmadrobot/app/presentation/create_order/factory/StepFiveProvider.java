/*
 * Supplies a ScreenProvider whose getStateHolder() returns a new CreateOrderStateDispatcher on
 * every call, so no state holder is shared between requests.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.app.registry.state.StateHolder;
import com.app.registry.ScreenProvider;
import com.app.registry.ScreenState;
import com.redmadrobot.app.presentation.create_order.view2.CreateOrderStateDispatcher;

public class StepFiveProvider extends ScreenProvider {
    @Override
    public StateHolder<? extends ScreenState> getStateHolder() {
        return new CreateOrderStateDispatcher();
    }
}
