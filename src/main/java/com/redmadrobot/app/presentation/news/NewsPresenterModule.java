/*
 * Returns a new NewsPresenter2 as the view state each time getViewState is called.
 */
package com.redmadrobot.app.presentation.news;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NewsPresenterModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsPresenter2();
    }
}
