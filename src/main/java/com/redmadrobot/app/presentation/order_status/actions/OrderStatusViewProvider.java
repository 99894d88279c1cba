/*
 * Returns a new OrderStatusViewDispatcher on every getViewState call, so separate calls never
 * share a command queue.
 */
package com.redmadrobot.app.presentation.order_status.actions;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.redmadrobot.app.presentation.order_status.view.OrderStatusViewDispatcher;

public class OrderStatusViewProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return (new OrderStatusViewDispatcher());
    }
}
