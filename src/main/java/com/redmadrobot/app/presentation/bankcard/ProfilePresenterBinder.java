/*
 * Lets the MVP library attach a BankCardListPresenter2 to a BankCardFragment2 through one
 * PresenterField. Its providePresenter delegates to the fragment's createPresenter. Its bind casts
 * the presenter it receives and assigns it to the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.redmadrobot.app.presentation.bankcard.presenter.BankCardListPresenter2;
import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterBinder extends PresenterBinder<BankCardFragment2> {
  @Override
  public List<PresenterField<BankCardFragment2>> getPresenterFields() {
    // This is a one-element list, rebuilt on every call.
    List<PresenterField<BankCardFragment2>> bindings = new ArrayList<PresenterField<BankCardFragment2>>(1);
    bindings.add(new ProfilePresenterBinding());
    return bindings;
  }

  public class ProfilePresenterBinding extends PresenterField {
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      setPresenter((BankCardFragment2) target, presenter);
    }

    @Override
    public MvpPresenter providePresenter(Object target) {
      return getPresenter((BankCardFragment2) target);
    }

    public ProfilePresenterBinding() {
      super("presenter", null, BankCardListPresenter2.class);
    }

    public void setPresenter(BankCardFragment2 target, MvpPresenter presenter) {
      // Throws ClassCastException if the presenter passed to bind is not a BankCardListPresenter2,
      // and the field is then left unchanged.
      target.presenter = (BankCardListPresenter2)presenter;
    }

    public MvpPresenter<?> getPresenter(BankCardFragment2 target) {
      return target.createPresenter();
    }
  }
}
