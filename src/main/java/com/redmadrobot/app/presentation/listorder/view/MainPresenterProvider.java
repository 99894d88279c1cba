/*
 * Supplies one binding tying AddressFragment's presenter field to RepeatOrderAddBankCardPresenter.
 * Presenters come from the fragment's createPresenter() and are written back to the field after a
 * cast.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.di2.RepeatOrderAddBankCardPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterProvider extends j<AddressFragment> {
  @Override public List<a_2<AddressFragment>> a() {
    List<a_2<AddressFragment>> bindings = new ArrayList<>(1);

    bindings.add(new MainPresenterBinding());

    return bindings;
  }

  public class MainPresenterBinding extends a_2 {
    public MainPresenterBinding() {
      // The class argument must match the type cast to in setPresenter, or storing a presenter
      // fails at runtime.
      super("presenter", null, RepeatOrderAddBankCardPresenter.class);
    }

    @Override public void a(Object fragment, g_2 presenter) {
      setPresenter((AddressFragment) fragment, presenter);
    }

    /**
     * Both overrides cast the untyped argument, so any other object throws ClassCastException.
     */
    @Override public g_2 b(Object fragment) {
      return getPresenter((AddressFragment) fragment);
    }

    public void setPresenter(AddressFragment fragment,
        g_2 presenter) {
      fragment.presenter = ((RepeatOrderAddBankCardPresenter) presenter);
    }

    public g_2<?> getPresenter(AddressFragment fragment) {
      return fragment.createPresenter();
    }
  }
}
