/*
 * Lets the MVP library attach a BindCardPresenter to a BindCardFragment through one
 * PresenterField. Its providePresenter asks the fragment's own providePresenter method for a
 * presenter. Its bind casts the presenter it is handed and stores it in the fragment's presenter
 * field.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.redmadrobot.app.presentation.bankcard.presenter.BindCardPresenter;
import java.util.ArrayList;
import java.util.List;

public class DetailPresenterBinder extends PresenterBinder<BindCardFragment> {
  @Override
  public List<PresenterField<BindCardFragment>> getPresenterFields() {
    // Capacity 1 matches the single binding added below, and a new list is built on every call.
    List<PresenterField<BindCardFragment>> bindings = new ArrayList<PresenterField<BindCardFragment>>(1);
    bindings.add(new DetailPresenterBinding());
    return bindings;
  }

  public class DetailPresenterBinding extends PresenterField {
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      setPresenter((BindCardFragment) target, presenter);
    }

    @Override
    public MvpPresenter providePresenter(Object target) {
      return getPresenter((BindCardFragment) target);
    }

    public DetailPresenterBinding() {
      super("presenter", null, BindCardPresenter.class);
    }

    public void setPresenter(BindCardFragment target, MvpPresenter presenter) {
      // The cast throws ClassCastException if the library hands over a presenter that is not a
      // BindCardPresenter, and the field is then left unchanged.
      target.presenter = (BindCardPresenter)presenter;
    }

    public MvpPresenter<?> getPresenter(BindCardFragment target) {
      return target.providePresenter();
    }
  }
}
