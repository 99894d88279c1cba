/*
 * Supplies view state: every getViewState call creates a new CreateOrderViewState from the view2
 * package, not the search-package class of the same name.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.redmadrobot.app.presentation.create_order.view2.CreateOrderViewState;

public class OrderScreenFactory extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new CreateOrderViewState();
	}
}
