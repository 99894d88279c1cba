/*
 * Connects OrderDetailsDialogFragment to an OrderDetailPresenter. a() returns a list holding a
 * single PresenterBinding. That binding's b() gets a presenter from the fragment's
 * providePresenter(), and its a() writes a presenter back into the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.order.dialog;

import com.app.registry.j;
import com.redmadrobot.app.presentation.history.presenter.OrderDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class PresenterBinderProvider extends j<OrderDetailsDialogFragment> {

	@Override
	public List<com.a.a.a.a_2<OrderDetailsDialogFragment>> a() {
		// The list is sized for one entry because exactly one binding is added.
		List<com.a.a.a.a_2<OrderDetailsDialogFragment>> binders = new ArrayList<>(1);
		binders.add(new PresenterBinding());
		return binders;
	}

	public class PresenterBinding extends com.a.a.a.a_2<OrderDetailsDialogFragment> {

		public PresenterBinding() {
			// The fragment field that a() writes is named presenter, and OrderDetailPresenter is
			// the type a() casts to.
			super("presenter", null, OrderDetailPresenter.class);
		}

		@Override
		public void a(OrderDetailsDialogFragment target, com.a.a.g_2 presenter) {
			// The cast throws ClassCastException if the presenter passed in is not an
			// OrderDetailPresenter.
			target.presenter = (OrderDetailPresenter) presenter;
		}

		@Override
		public com.a.a.g_2<?> b(OrderDetailsDialogFragment target) {
			return target.providePresenter();
		}

	}

}
