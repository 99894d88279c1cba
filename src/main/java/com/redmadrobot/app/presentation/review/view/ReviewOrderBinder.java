/*
 * Lists one field binder for ReviewOrderFragment. Its a method casts the object to the fragment
 * and the presenter to ReviewOrderPresenter, then writes it to the fragment's presenter field. Its
 * b method returns whatever the fragment's providePresenter gives, so the fragment decides how its
 * presenter is made.
 */
package com.redmadrobot.app.presentation.review.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.review.presenter.ReviewOrderPresenter;
import java.util.ArrayList;
import java.util.List;

public class ReviewOrderBinder extends j<ReviewOrderFragment> {

  @Override
  public List<com.a.a.a.a_2<ReviewOrderFragment>> a() {
    List<com.a.a.a.a_2<ReviewOrderFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((ReviewOrderFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((ReviewOrderFragment) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, ReviewOrderPresenter.class);
    }

    public void bind(ReviewOrderFragment bindObject, g_2 presenter) {
      bindObject.presenter = (ReviewOrderPresenter) presenter;
    }

    public g_2<?> providePresenter(ReviewOrderFragment bindObject) {
      return bindObject.providePresenter();
    }
  }
}
