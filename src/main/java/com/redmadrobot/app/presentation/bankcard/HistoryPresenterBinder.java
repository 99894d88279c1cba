/*
 * Lets the MVP library attach a FastenBankCardPresenter to a BankCardFragment through one
 * PresenterField. Its providePresenter obtains the presenter from the fragment's
 * getPresenterFromProvider. Its bind casts the presenter it is given and writes it to the
 * fragment's presenter field.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.redmadrobot.app.presentation.bankcard.presenter.FastenBankCardPresenter;
import java.util.ArrayList;
import java.util.List;

public class HistoryPresenterBinder extends PresenterBinder<BankCardFragment> {
  @Override
  public List<PresenterField<BankCardFragment>> getPresenterFields() {
    List<PresenterField<BankCardFragment>> bindings = new ArrayList<PresenterField<BankCardFragment>>(1);
    bindings.add(new HistoryPresenterBinding());
    return bindings;
  }

  public class HistoryPresenterBinding extends PresenterField {
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      // Casting the target throws ClassCastException for anything but a BankCardFragment.
      setPresenter((BankCardFragment) target, presenter);
    }

    @Override
    public MvpPresenter providePresenter(Object target) {
      return getPresenter((BankCardFragment) target);
    }

    public HistoryPresenterBinding() {
      // Passes the tag "presenter", a null second argument and FastenBankCardPresenter.class to
      // the PresenterField base.
      super("presenter", null, FastenBankCardPresenter.class);
    }

    public void setPresenter(BankCardFragment target, MvpPresenter presenter) {
      target.presenter = (FastenBankCardPresenter)presenter;
    }

    public MvpPresenter<?> getPresenter(BankCardFragment target) {
      return target.getPresenterFromProvider();
    }
  }
}
