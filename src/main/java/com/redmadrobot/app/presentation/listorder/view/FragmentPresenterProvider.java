/*
 * Supplies one binding tying FromListFragment's presenter field to EditFromMapPresenter; the
 * binding gets presenters from the fragment's createPresenter() and assigns them back to that
 * field.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.di2.EditFromMapPresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPresenterProvider extends j<FromListFragment> {
  @Override public List<a_2<FromListFragment>> a() {
    List<a_2<FromListFragment>> bindings = new ArrayList<>(1);

    bindings.add(new FragmentPresenterBinding());

    return bindings;
  }

  public class FragmentPresenterBinding extends a_2 {
    public FragmentPresenterBinding() {
      // The name "presenter" and the class argument must stay in step with the field and cast used
      // in setPresenter.
      super("presenter", null, EditFromMapPresenter.class);
    }

    @Override public void a(Object fragment, g_2 presenter) {
      setPresenter((FromListFragment) fragment, presenter);
    }

    /**
     * Reading goes through the fragment, so the fragment's own creation logic is used.
     */
    @Override public g_2 b(Object fragment) {
      return getPresenter((FromListFragment) fragment);
    }

    public void setPresenter(FromListFragment fragment,
        g_2 presenter) {
      fragment.presenter = ((EditFromMapPresenter) presenter);
    }

    public g_2<?> getPresenter(FromListFragment fragment) {
      return fragment.createPresenter();
    }
  }
}
