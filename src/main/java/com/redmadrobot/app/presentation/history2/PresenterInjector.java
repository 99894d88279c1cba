/*
 * Provides one static setter that stores an a_2 holder of HistoryPresenter into the
 * presenterProvider field of a HistoryFragment.
 */
package com.redmadrobot.app.presentation.history2;

import com.redmadrobot.app.presentation.history.presenter.HistoryPresenter;
import javax.a.a_2;

public final class PresenterInjector {
    public static void setPresenterProvider(HistoryFragment instance, a_2<HistoryPresenter> argument) {
        instance.presenterProvider = argument;
    }
}
