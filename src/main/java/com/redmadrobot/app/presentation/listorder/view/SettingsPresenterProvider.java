/*
 * Supplies one binding tying StopFragment's presenter field to EditToPointsPresenter; presenters
 * come from the fragment's createPresenter() and are stored back into the field by a cast.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.di2.EditToPointsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterProvider extends j<StopFragment> {
  @Override public List<a_2<StopFragment>> a() {
    // Builds a new single-element list on each call.
    List<a_2<StopFragment>> bindings = new ArrayList<>(1);

    bindings.add(new SettingsPresenterBinding());

    return bindings;
  }

  public class SettingsPresenterBinding extends a_2 {
    public SettingsPresenterBinding() {
      super("presenter", null, EditToPointsPresenter.class);
    }

    /**
     * Casts the untyped fragment and presenter, throwing ClassCastException on any other type.
     */
    @Override public void a(Object fragment, g_2 presenter) {
      setPresenter((StopFragment) fragment, presenter);
    }

    @Override public g_2 b(Object fragment) {
      return getPresenter((StopFragment) fragment);
    }

    public void setPresenter(StopFragment fragment,
        g_2 presenter) {
      fragment.presenter = ((EditToPointsPresenter) presenter);
    }

    public g_2<?> getPresenter(StopFragment fragment) {
      return fragment.createPresenter();
    }
  }
}
