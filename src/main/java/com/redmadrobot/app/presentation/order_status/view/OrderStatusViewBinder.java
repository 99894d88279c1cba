/*
 * Gives WebGameDialogFragment its StatusActionPresenter through the MVP library.
 * getPresenterFields lists one field description. providePresenter asks the fragment to create the
 * presenter, and bind casts the result to StatusActionPresenter and stores it in the fragment's
 * presenter field.
 */
package com.redmadrobot.app.presentation.order_status.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.redmadrobot.app.presentation.order_status.actions.StatusActionPresenter;
import java.util.ArrayList;
import java.util.List;

public class OrderStatusViewBinder extends PresenterBinder<WebGameDialogFragment> {
    @Override
    public List<PresenterField<WebGameDialogFragment>> getPresenterFields() {
        List<PresenterField<WebGameDialogFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends PresenterField<WebGameDialogFragment> {
        public PresenterBinding() {
            // The class named here must stay StatusActionPresenter so that it matches the cast in
            // bind.
            super("presenter", null, StatusActionPresenter.class);
        }

        @Override
        public void bind(WebGameDialogFragment target, MvpPresenter presenter) {
            ((WebGameDialogFragment)target).presenter = (StatusActionPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WebGameDialogFragment target) {
            return ((WebGameDialogFragment)target).providePresenter();
        }
    }
}
