/*
 * Supplies a ScreenProvider whose getStateHolder() returns a new GeopositionViewStateGroup on
 * every call, so separate requests never share a state holder.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.app.registry.state.StateHolder;
import com.app.registry.ScreenProvider;
import com.app.registry.ScreenState;
import com.redmadrobot.app.presentation.create_order.view2.GeopositionViewStateGroup;

public class StepThreeProvider extends ScreenProvider {
    @Override
    public StateHolder<? extends ScreenState> getStateHolder() {
        return new GeopositionViewStateGroup();
    }
}
