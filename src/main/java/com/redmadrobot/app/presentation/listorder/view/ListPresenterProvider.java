/*
 * Supplies one binding tying EditToListFragment's presenter field to EditToListPresenter;
 * presenters are obtained from the fragment's createPresenter() and stored back into the field by
 * a cast.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.di2.EditToListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ListPresenterProvider extends j<EditToListFragment> {
  @Override public List<a_2<EditToListFragment>> a() {
    // Each call returns a new list holding a new binding, so callers do not share instances.
    List<a_2<EditToListFragment>> bindings = new ArrayList<>(1);

    bindings.add(new ListPresenterBinding());

    return bindings;
  }

  public class ListPresenterBinding extends a_2 {
    public ListPresenterBinding() {
      super("presenter", null, EditToListPresenter.class);
    }

    @Override public void a(Object fragment, g_2 presenter) {
      setPresenter((EditToListFragment) fragment, presenter);
    }

    @Override public g_2 b(Object fragment) {
      return getPresenter((EditToListFragment) fragment);
    }

    public void setPresenter(EditToListFragment fragment,
        g_2 presenter) {
      // Throws ClassCastException for any presenter not of this type.
      fragment.presenter = ((EditToListPresenter) presenter);
    }

    public g_2<?> getPresenter(EditToListFragment fragment) {
      return fragment.createPresenter();
    }
  }
}
