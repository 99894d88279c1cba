// Renamed Moxy ViewStateProvider (getStateHolder), joined to com.a.a.m (the type the reflector reads).
package com.app.registry;

import com.app.registry.state.StateHolder;

public abstract class ScreenProvider extends m {
    public abstract StateHolder<? extends ScreenState> getStateHolder();

    @Override
    public StateHolder<? extends ScreenState> a() {
        return getStateHolder();
    }
}
