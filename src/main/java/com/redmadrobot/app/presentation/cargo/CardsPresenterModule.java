/*
 * Returns a new CardsPresenter as the view state each time getViewState is called.
 */
package com.redmadrobot.app.presentation.cargo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CardsPresenterModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardsPresenter();
    }
}
