/*
 * Lists one binding for PhoneFragment that writes an AuthPhonePresenter into its presenter field
 * and reads one back through createPresenter(). a() returns a new one-element list on every call.
 * The untyped a and b callbacks cast their target to PhoneFragment, so any other object throws
 * ClassCastException.
 */
package com.redmadrobot.app.presentation.auth.screen;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.auth.presenter.AuthPhonePresenter;

import java.util.ArrayList;
import java.util.List;

public class AuthScreenProvider extends j<PhoneFragment> { 

   @Override
   public List<a_2<PhoneFragment>> a() {

      List<a_2<PhoneFragment>> bindings = new ArrayList<>(1);

      bindings.add(new AuthScreenBinding());
      return bindings;
   }

   public class AuthScreenBinding extends a_2 {

      // Untyped callbacks forwarded to the typed methods below.
      @Override
      public void a(Object target, g_2 presenter) {
         setPresenter((PhoneFragment) target, presenter);
      }

      @Override
      public g_2 b(Object target) {
         return getPresenter((PhoneFragment) target);
      }

      public AuthScreenBinding() {
         // setPresenter casts to AuthPhonePresenter, so a value of another type throws
         // ClassCastException instead of being stored.
         super("presenter", null, AuthPhonePresenter.class);
      }

      public void setPresenter(PhoneFragment target, g_2 presenter) {
         target.presenter = (AuthPhonePresenter) presenter;
      }
      
      public g_2<?> getPresenter(PhoneFragment target) {
         return target.createPresenter();
      }
   }
}
