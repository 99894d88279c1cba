// Renamed moxy-app-compat MvpAppCompatFragment (base of BaseFragment), joined to
// com.arellomobile.mvp.MvpAppCompatFragment; its delegate is the renamed e_2.
package com.app.registry;

import com.arellomobile.mvp.MvpAppCompatFragment;

public class d_2 extends MvpAppCompatFragment {
    private e_2<d_2> delegate;

    @Override
    public e_2<d_2> getMvpDelegate() {
        if (delegate == null) {
            delegate = new e_2<>(this);
        }
        return delegate;
    }
}
