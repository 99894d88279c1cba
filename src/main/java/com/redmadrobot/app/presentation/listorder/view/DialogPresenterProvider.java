/*
 * Supplies one binding tying ToListFragment's presenter field to AddToMapPresenter, reading
 * presenters from the fragment's providePresenter() and writing them back through a cast.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.di2.AddToMapPresenter;

import java.util.ArrayList;
import java.util.List;

public class DialogPresenterProvider extends j<ToListFragment> {
  @Override public List<a_2<ToListFragment>> a() {
    List<a_2<ToListFragment>> bindings = new ArrayList<>(1);

    bindings.add(new DialogPresenterBinding());

    return bindings;
  }

  /**
   * Inner, non-static class, so each binding keeps a reference to the DialogPresenterProvider that
   * created it.
   */
  public class DialogPresenterBinding extends a_2 {
    public DialogPresenterBinding() {
      super("presenter", null, AddToMapPresenter.class);
    }

    @Override public void a(Object fragment, g_2 presenter) {
      setPresenter((ToListFragment) fragment, presenter);
    }

    @Override public g_2 b(Object fragment) {
      return getPresenter((ToListFragment) fragment);
    }

    public void setPresenter(ToListFragment fragment,
        g_2 presenter) {
      // A presenter of any other type throws ClassCastException here.
      fragment.presenter = ((AddToMapPresenter) presenter);
    }

    public g_2<?> getPresenter(ToListFragment fragment) {
      return fragment.providePresenter();
    }
  }
}
