/*
 * Lists one binding for AuthCodeFragment that writes an AuthCodePresenter into its presenter field
 * and reads one back through createPresenter(). a() returns a new one-element list on every call.
 * The untyped a and b callbacks cast their target to AuthCodeFragment, so any other object throws
 * ClassCastException.
 */
package com.redmadrobot.app.presentation.auth.screen;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.auth.presenter.AuthCodePresenter;

import java.util.ArrayList;
import java.util.List;

public class AuthViewProvider extends j<AuthCodeFragment> { 

   @Override
   public List<a_2<AuthCodeFragment>> a() {

      List<a_2<AuthCodeFragment>> bindings = new ArrayList<>(1);

      bindings.add(new AuthViewBinding());
      return bindings;
   }

   public class AuthViewBinding extends a_2 {

      // Untyped callbacks forwarded to the typed methods below.
      @Override
      public void a(Object target, g_2 presenter) {
         setPresenter((AuthCodeFragment) target, presenter);
      }

      @Override
      public g_2 b(Object target) {
         return getPresenter((AuthCodeFragment) target);
      }

      public AuthViewBinding() {
         // setPresenter casts to AuthCodePresenter, so a value of another type throws
         // ClassCastException instead of being stored.
         super("presenter", null, AuthCodePresenter.class);
      }

      public void setPresenter(AuthCodeFragment target, g_2 presenter) {
         target.presenter = (AuthCodePresenter) presenter;
      }
      
      public g_2<?> getPresenter(AuthCodeFragment target) {
         return target.createPresenter();
      }
   }
}
