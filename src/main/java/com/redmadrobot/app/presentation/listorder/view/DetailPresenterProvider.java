/*
 * Supplies one binding tying ToListFragment2's presenter field to EditToMapPresenter: b() obtains
 * a presenter from the fragment's createPresenter(), and a() stores one into the field after
 * casting.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.di2.EditToMapPresenter;

import java.util.ArrayList;
import java.util.List;

public class DetailPresenterProvider extends j<ToListFragment2> {
  @Override public List<a_2<ToListFragment2>> a() {
    // A new list and a new binding are created on every call.
    List<a_2<ToListFragment2>> bindings = new ArrayList<>(1);

    bindings.add(new DetailPresenterBinding());

    return bindings;
  }

  public class DetailPresenterBinding extends a_2 {
    public DetailPresenterBinding() {
      super("presenter", null, EditToMapPresenter.class);
    }

    /**
     * Casts fail with ClassCastException if the fragment or presenter is of another type.
     */
    @Override public void a(Object fragment, g_2 presenter) {
      setPresenter((ToListFragment2) fragment, presenter);
    }

    @Override public g_2 b(Object fragment) {
      return getPresenter((ToListFragment2) fragment);
    }

    public void setPresenter(ToListFragment2 fragment,
        g_2 presenter) {
      fragment.presenter = ((EditToMapPresenter) presenter);
    }

    public g_2<?> getPresenter(ToListFragment2 fragment) {
      return fragment.createPresenter();
    }
  }
}
