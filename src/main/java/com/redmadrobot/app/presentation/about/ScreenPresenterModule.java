/*
 * Lists one binding for AboutFragment that writes and reads its FlowPresenter. a() builds a fresh
 * one-element list on every call. The binding casts its untyped target to AboutFragment, so
 * passing any other object throws ClassCastException.
 */
package com.redmadrobot.app.presentation.about;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.flow.FlowPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScreenPresenterModule extends j<AboutFragment> { 

   @Override
   public List<a_2<AboutFragment>> a() {

      List<a_2<AboutFragment>> bindings = new ArrayList<>(1);

      bindings.add(new PresenterBinding());
      return bindings;
   }

   public class PresenterBinding extends a_2 {

      // Untyped callbacks forwarded to the typed methods below.
      @Override
      public void a(Object target, g_2 presenter) {
         setPresenter((AboutFragment) target, presenter);
      }

      @Override
      public g_2 b(Object target) {
         return getPresenter((AboutFragment) target);
      }

      public PresenterBinding() {
         // Passes the label "presenter", null and FlowPresenter.class to the superclass.
         // setPresenter casts to FlowPresenter, so a presenter of any other type throws
         // ClassCastException.
         super("presenter", null, FlowPresenter.class);
      }

      public void setPresenter(AboutFragment target, g_2 presenter) {
         target.presenter = (FlowPresenter) presenter;
      }
      
      public g_2<?> getPresenter(AboutFragment target) {
         return target.getPresenterFromProvider();
      }
   }
}
