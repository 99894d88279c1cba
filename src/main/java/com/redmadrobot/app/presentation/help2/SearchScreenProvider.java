/*
 * Supplies the Moxy view state for a screen: each getViewState call creates a new
 * OrderFormViewState, returned as an MvpViewState.
 */
package com.redmadrobot.app.presentation.help2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.redmadrobot.app.presentation.feedback.OrderFormViewState;

public class SearchScreenProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OrderFormViewState();
    }
}
