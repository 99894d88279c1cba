/*
 * Supplies one binding tying EditFromListFragment's presenter field to EditFromListPresenter.
 * Presenters are read from the fragment's providePresenter() and written back to that field
 * through a cast.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.di2.EditFromListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ViewPresenterProvider extends j<EditFromListFragment> {
  @Override public List<a_2<EditFromListFragment>> a() {
    List<a_2<EditFromListFragment>> bindings = new ArrayList<>(1);

    // A new binding is created on every call, so each returned list is independent.
    bindings.add(new ViewPresenterBinding());

    return bindings;
  }

  public class ViewPresenterBinding extends a_2 {
    public ViewPresenterBinding() {
      super("presenter", null, EditFromListPresenter.class);
    }

    @Override public void a(Object fragment, g_2 presenter) {
      setPresenter((EditFromListFragment) fragment, presenter);
    }

    @Override public g_2 b(Object fragment) {
      return getPresenter((EditFromListFragment) fragment);
    }

    public void setPresenter(EditFromListFragment fragment,
        g_2 presenter) {
      // A presenter of any other class makes this cast throw ClassCastException.
      fragment.presenter = ((EditFromListPresenter) presenter);
    }

    public g_2<?> getPresenter(EditFromListFragment fragment) {
      return fragment.providePresenter();
    }
  }
}
