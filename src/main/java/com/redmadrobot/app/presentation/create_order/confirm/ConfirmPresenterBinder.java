/*
 * Supplies a single presenter binding for ConfirmFragment. a() returns a new one-element list on
 * each call. The binding writes a ConfirmOrderRemoteConfigPresenter into the fragment's presenter
 * field and reads a g_2 back through getTopPadding().
 */
package com.redmadrobot.app.presentation.create_order.confirm;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderRemoteConfigPresenter;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPresenterBinder extends j<ConfirmFragment> {

    @Override
    public List<a_2<ConfirmFragment>> a() {
        List<a_2<ConfirmFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new ConfirmPresenterBinding());
        return presenterBindings;
    }

    public class ConfirmPresenterBinding extends a_2 {

        public ConfirmPresenterBinding() {
            // The "presenter" string matches the name of the field that a(ConfirmFragment, g_2)
            // assigns.
            super("presenter", null, ConfirmOrderRemoteConfigPresenter.class);
        }

        // Untyped entry points delegating to the typed methods below
        @Override
        public void a(Object target, g_2 presenter) {
            a((ConfirmFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return a((ConfirmFragment) target);
        }

        public void a(ConfirmFragment target, g_2<?> presenter) {
            // Throws ClassCastException if the presenter is not a
            // ConfirmOrderRemoteConfigPresenter. The untyped a(Object, g_2) likewise throws one
            // for a target that is not a ConfirmFragment.
            target.presenter = (ConfirmOrderRemoteConfigPresenter) presenter;
        }

        public g_2<?> a(ConfirmFragment target) {
            return target.getTopPadding();
        }
    }
}
