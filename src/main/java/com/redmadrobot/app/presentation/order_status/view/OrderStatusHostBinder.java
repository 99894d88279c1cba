/*
 * Tells the MVP library about the single presenter field of OrderDetailsDialogFragment.
 * providePresenter asks the fragment for an OrderStatusPresenter, and bind stores the presenter it
 * receives in the fragment's presenter field. Both casts depend on the target being that fragment
 * and on the presenter having the class declared in the field description.
 */
package com.redmadrobot.app.presentation.order_status.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter;
import java.util.ArrayList;
import java.util.List;

public class OrderStatusHostBinder extends PresenterBinder<OrderDetailsDialogFragment> {
    @Override
    public List<PresenterField<OrderDetailsDialogFragment>> getPresenterFields() {
        List<PresenterField<OrderDetailsDialogFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends PresenterField<OrderDetailsDialogFragment> {
        public PresenterBinding() {
            // OrderStatusPresenter here must match the cast in bind, or binding fails with a
            // ClassCastException.
            super("presenter", null, OrderStatusPresenter.class);
        }

        @Override
        public void bind(OrderDetailsDialogFragment target, MvpPresenter presenter) {
            ((OrderDetailsDialogFragment)target).presenter = (OrderStatusPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OrderDetailsDialogFragment target) {
            // Creation is left entirely to the fragment, so what the presenter is built from is
            // decided by OrderDetailsDialogFragment.providePresenter, not by this binder.
            return ((OrderDetailsDialogFragment)target).providePresenter();
        }
    }
}
