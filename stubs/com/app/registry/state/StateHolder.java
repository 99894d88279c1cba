// Renamed Moxy MvpViewState, joined to com.arellomobile.mvp.viewstate.MvpViewState.
package com.app.registry.state;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class StateHolder<View extends MvpView> extends MvpViewState<View> {
}
