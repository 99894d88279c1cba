/*
 * Supplies the Moxy view state for a screen: each getViewState call returns a new
 * MessageViewProxy, typed as an MvpViewState.
 */
package com.redmadrobot.app.presentation.help2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.redmadrobot.app.presentation.feedback.MessageViewProxy;

public class SettingsScreenProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MessageViewProxy();
    }
}
