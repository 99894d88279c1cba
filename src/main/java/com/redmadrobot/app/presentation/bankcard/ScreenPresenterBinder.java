/*
 * Lets the MVP library attach a BankCardListPresenter to an ErrorAddBankCardFragment through one
 * PresenterField. Its providePresenter asks the fragment's providePresenter method. Its bind casts
 * the given presenter and assigns it to the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.redmadrobot.app.presentation.bankcard.presenter.BankCardListPresenter;
import java.util.ArrayList;
import java.util.List;

public class ScreenPresenterBinder extends PresenterBinder<ErrorAddBankCardFragment> {
  @Override
  public List<PresenterField<ErrorAddBankCardFragment>> getPresenterFields() {
    List<PresenterField<ErrorAddBankCardFragment>> bindings = new ArrayList<PresenterField<ErrorAddBankCardFragment>>(1);
    bindings.add(new ScreenPresenterBinding());
    return bindings;
  }

  public class ScreenPresenterBinding extends PresenterField {
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      setPresenter((ErrorAddBankCardFragment) target, presenter);
    }

    @Override
    public MvpPresenter providePresenter(Object target) {
      return getPresenter((ErrorAddBankCardFragment) target);
    }

    public ScreenPresenterBinding() {
      // Passes the tag "presenter", a null second argument and BankCardListPresenter.class to the
      // PresenterField base. The tag matches the field that setPresenter writes.
      super("presenter", null, BankCardListPresenter.class);
    }

    public void setPresenter(ErrorAddBankCardFragment target, MvpPresenter presenter) {
      // Fails with ClassCastException before assigning if the presenter is of another type.
      target.presenter = (BankCardListPresenter)presenter;
    }

    public MvpPresenter<?> getPresenter(ErrorAddBankCardFragment target) {
      return target.providePresenter();
    }
  }
}
