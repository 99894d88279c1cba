package com.redmadrobot.app.presentation.create_order.di2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.redmadrobot.app.presentation.create_order.search.CreateOrderViewState;

/**
 * Supplies the view state for this step. Every call returns a new CreateOrderViewState.
 */
public class SummaryStepScreenFactory extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new CreateOrderViewState();
	}
}
