/*
 * Supplies view state: each getViewState call returns a new ConfirmByTimeViewState, so no view
 * state object is reused across calls.
 */
package com.redmadrobot.app.presentation.create_order.di2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.redmadrobot.app.presentation.create_order.search.ConfirmByTimeViewState;

public class PaymentStepScreenFactory extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new ConfirmByTimeViewState();
	}
}
