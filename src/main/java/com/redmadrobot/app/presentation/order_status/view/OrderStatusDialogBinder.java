/*
 * Tells the MVP library how an OrderFinishedDialog gets its presenter. getPresenterFields returns
 * a single field description. Its providePresenter asks the dialog to create an
 * OrderStatusPresenter2, and its bind casts the presenter it receives and writes it into the
 * dialog's presenter field.
 */
package com.redmadrobot.app.presentation.order_status.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter2;
import java.util.ArrayList;
import java.util.List;

public class OrderStatusDialogBinder extends PresenterBinder<OrderFinishedDialog> {
    @Override
    public List<PresenterField<OrderFinishedDialog>> getPresenterFields() {
        List<PresenterField<OrderFinishedDialog>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends PresenterField<OrderFinishedDialog> {
        public PresenterBinding() {
            // The class given here, OrderStatusPresenter2, must match the cast in bind, or a
            // presenter of another class would fail there with a ClassCastException.
            super("presenter", null, OrderStatusPresenter2.class);
        }

        @Override
        public void bind(OrderFinishedDialog target, MvpPresenter presenter) {
            ((OrderFinishedDialog)target).presenter = (OrderStatusPresenter2)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OrderFinishedDialog target) {
            return ((OrderFinishedDialog)target).providePresenter();
        }
    }
}
