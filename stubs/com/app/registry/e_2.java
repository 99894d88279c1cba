// Renamed Moxy MvpDelegate, joined to com.arellomobile.mvp.MvpDelegate: a = setParentDelegate,
// b = onCreate, c = onAttach, g = onDetach, d = onDestroy, as AddressPager calls them.
package com.app.registry;

import com.arellomobile.mvp.MvpDelegate;

public class e_2<Delegated> extends MvpDelegate<Delegated> {
    public e_2(Delegated delegated) {
        super(delegated);
    }

    public void a(MvpDelegate<?> delegate, String childId) {
        setParentDelegate(delegate, childId);
    }

    public void b() {
        onCreate();
    }

    public void c() {
        onAttach();
    }

    public void g() {
        onDetach();
    }

    public void d() {
        onDestroy();
    }
}
