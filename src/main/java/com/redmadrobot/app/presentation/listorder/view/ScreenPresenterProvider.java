/*
 * Supplies one binding tying EmptyStateFragment's presenter field to DependencyInjectedPresenter.
 * This binding builds presenters itself with the no-argument constructor instead of asking the
 * fragment.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.di2.DependencyInjectedPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScreenPresenterProvider extends j<EmptyStateFragment> {
  @Override public List<a_2<EmptyStateFragment>> a() {
    List<a_2<EmptyStateFragment>> bindings = new ArrayList<>(1);

    bindings.add(new ScreenPresenterBinding());

    return bindings;
  }

  public class ScreenPresenterBinding extends a_2 {
    public ScreenPresenterBinding() {
      super("presenter", null, DependencyInjectedPresenter.class);
    }

    @Override public void a(Object fragment, g_2 presenter) {
      setPresenter((EmptyStateFragment) fragment, presenter);
    }

    @Override public g_2 b(Object fragment) {
      return getPresenter((EmptyStateFragment) fragment);
    }

    public void setPresenter(EmptyStateFragment fragment,
        g_2 presenter) {
      // A presenter of another class throws ClassCastException.
      fragment.presenter = ((DependencyInjectedPresenter) presenter);
    }

    public g_2<?> getPresenter(EmptyStateFragment fragment) {
      // Every call creates a new DependencyInjectedPresenter; nothing is read from the fragment,
      // so the fragment's state cannot shape the presenter.
      return new DependencyInjectedPresenter();
    }
  }
}
