/*
 * Supplies the Moxy view state for a screen: every getViewState call creates a new
 * DetailViewStateDispatcher, returned as an MvpViewState.
 */
package com.redmadrobot.app.presentation.help2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.redmadrobot.app.presentation.feedback.DetailViewStateDispatcher;

public class FavoritesScreenProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DetailViewStateDispatcher();
    }
}
