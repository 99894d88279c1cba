package com.redmadrobot.app.presentation.core.activity;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.core.presenter.SplashPresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivityPresenterBinder extends j<SingleActivity> {

  @Override
  public List<a_2<SingleActivity>> a() {
    // There is exactly one binder, for the presenter field, so the list is sized to one.
    List<a_2<SingleActivity>> fieldBinders = new ArrayList<>(1);
    fieldBinders.add(new PresenterFieldBinder());
    return fieldBinders;
  }

  public class PresenterFieldBinder extends a_2 {

    // Raw superclass: these forward to the typed methods below.
    @Override
    public void a(Object bindObject, g_2 presenter) {
      // Throws ClassCastException if bindObject is not a SingleActivity.
      setPresenter((SingleActivity) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return getPresenter((SingleActivity) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, SplashPresenter.class);
    }

    public void setPresenter(SingleActivity bindObject, g_2 presenter) {
      // Throws ClassCastException for any presenter that is not a SplashPresenter.
      bindObject.presenter = (SplashPresenter) presenter;
    }

    /**
     * Builds the presenter through the activity's @ProvidePresenter method; setPresenter writes the
     * field directly.
     */
    public g_2<?> getPresenter(SingleActivity bindObject) {
      return bindObject.providePresenter();
    }
  }
}
