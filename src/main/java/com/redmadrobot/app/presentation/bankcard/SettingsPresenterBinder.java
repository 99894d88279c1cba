/*
 * Lets the MVP library attach an AddBankCardPresenter to a BindCardFragment2 through one
 * PresenterField. Its providePresenter returns whatever the fragment's getPresenterFromProvider
 * yields. Its bind casts the presenter it receives and writes it to the fragment's presenter
 * field.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.redmadrobot.app.presentation.bankcard.presenter.AddBankCardPresenter;
import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterBinder extends PresenterBinder<BindCardFragment2> {
  @Override
  public List<PresenterField<BindCardFragment2>> getPresenterFields() {
    // The list is sized for exactly one entry, and each call returns a fresh list holding a new
    // SettingsPresenterBinding.
    List<PresenterField<BindCardFragment2>> bindings = new ArrayList<PresenterField<BindCardFragment2>>(1);
    bindings.add(new SettingsPresenterBinding());
    return bindings;
  }

  public class SettingsPresenterBinding extends PresenterField {
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      // The target cast requires a BindCardFragment2, and any other type throws
      // ClassCastException.
      setPresenter((BindCardFragment2) target, presenter);
    }

    @Override
    public MvpPresenter providePresenter(Object target) {
      return getPresenter((BindCardFragment2) target);
    }

    public SettingsPresenterBinding() {
      super("presenter", null, AddBankCardPresenter.class);
    }

    public void setPresenter(BindCardFragment2 target, MvpPresenter presenter) {
      target.presenter = (AddBankCardPresenter)presenter;
    }

    public MvpPresenter<?> getPresenter(BindCardFragment2 target) {
      return target.getPresenterFromProvider();
    }
  }
}
