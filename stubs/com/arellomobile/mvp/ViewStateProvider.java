// Stand-in for Moxy's ViewStateProvider under its 1.x name; the reflector reads every provider as com.a.a.m.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class ViewStateProvider extends com.a.a.m {
    public abstract MvpViewState<? extends MvpView> getViewState();

    @Override
    public MvpViewState<? extends MvpView> a() {
        return getViewState();
    }
}
