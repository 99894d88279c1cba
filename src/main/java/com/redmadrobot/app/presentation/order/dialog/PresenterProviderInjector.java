/*
 * Stores the given provider in the fragment's presenterProvider field as it is, with no null
 * check.
 */
package com.redmadrobot.app.presentation.order.dialog;

import com.redmadrobot.app.presentation.history.presenter.OrderDetailPresenter;

public final class PresenterProviderInjector {

	public static void injectPresenterProvider(OrderDetailsDialogFragment target, javax.a.a_2<OrderDetailPresenter> presenterProvider) {
		target.presenterProvider = presenterProvider;
	}

}
