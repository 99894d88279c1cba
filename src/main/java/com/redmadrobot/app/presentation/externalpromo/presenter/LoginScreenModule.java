/*
 * Module whose a() builds a new DialogViewDispatcher on every call, so no view state instance is
 * shared between callers.
 */
package com.redmadrobot.app.presentation.externalpromo.presenter;

import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.favorites.list.DialogViewDispatcher;

// Supplies the view state for ErrorActionPresenter.
public class LoginScreenModule extends m {

    @Override
    public com.a.a.b.a_2<? extends i> a() {
        return new DialogViewDispatcher();
    }
}
