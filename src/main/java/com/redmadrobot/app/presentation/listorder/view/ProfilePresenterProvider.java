/*
 * Supplies one binding tying AddToListFragment's presenter field to AddToListPresenter, reading
 * presenters from the fragment's providePresenter() and writing them back with a cast.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.di2.AddToListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterProvider extends j<AddToListFragment> {
  @Override public List<a_2<AddToListFragment>> a() {
    // Capacity 1 matches the single binding added; a new list is built on each call.
    List<a_2<AddToListFragment>> bindings = new ArrayList<>(1);

    bindings.add(new ProfilePresenterBinding());

    return bindings;
  }

  public class ProfilePresenterBinding extends a_2 {
    public ProfilePresenterBinding() {
      super("presenter", null, AddToListPresenter.class);
    }

    @Override public void a(Object fragment, g_2 presenter) {
      setPresenter((AddToListFragment) fragment, presenter);
    }

    @Override public g_2 b(Object fragment) {
      return getPresenter((AddToListFragment) fragment);
    }

    /**
     * A presenter of any other class makes the cast throw ClassCastException.
     */
    public void setPresenter(AddToListFragment fragment,
        g_2 presenter) {
      fragment.presenter = ((AddToListPresenter) presenter);
    }

    public g_2<?> getPresenter(AddToListFragment fragment) {
      return fragment.providePresenter();
    }
  }
}
