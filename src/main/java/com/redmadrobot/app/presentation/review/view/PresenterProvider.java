/*
 * Supplies the presenter bindings for ReviewOrderFragment: a() returns a new list holding one
 * PresenterBinding. That binding's b asks the fragment for a presenter, and its a stores one into
 * the fragment's presenter field. The Object parameters are cast to ReviewOrderFragment, so any
 * other target throws ClassCastException.
 */
package com.redmadrobot.app.presentation.review.view;

import com.app.registry.g_2;
import com.app.registry.j;

import java.util.ArrayList;
import java.util.List;

public class PresenterProvider extends j<com.redmadrobot.app.presentation.review.view.ReviewOrderFragment> {
    public class PresenterBinding extends com.a.a.a.a_2 {
        public PresenterBinding () {
            super("presenter", null, com.redmadrobot.app.presentation.review.presenter.ReviewOrderPresenter.class);
        }

        public void setPresenter(ReviewOrderFragment instance, g_2 presenter) {
            // The cast needs a ReviewOrderPresenter, the same class passed to the super
            // constructor with the "presenter" tag and a null second argument.
            instance.presenter = (com.redmadrobot.app.presentation.review.presenter.ReviewOrderPresenter) presenter;
        }

        public g_2<?> getPresenter(ReviewOrderFragment instance) {
            // Delegates to the fragment's providePresenter().
            return instance.providePresenter();
        }

        @Override
        public void a(Object destination, g_2 presenter) {
            setPresenter((ReviewOrderFragment) destination, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((ReviewOrderFragment) target);
        }
    }
    @Override
    public List<com.a.a.a.a_2<com.redmadrobot.app.presentation.review.view.ReviewOrderFragment>> a() {
        List<com.a.a.a.a_2<com.redmadrobot.app.presentation.review.view.ReviewOrderFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinding());
        return bindings;
    }

}
