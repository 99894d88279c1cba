/*
 * Each call to a() returns a newly built ViewStateCardResultView; no instance is kept between
 * calls.
 */
package com.redmadrobot.app.presentation.bankcard.presenter;

import com.redmadrobot.app.presentation.bankcard.dialog.ViewStateCardResultView;

public class CardFormPresenterProvider extends com.a.a.m {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        return new ViewStateCardResultView();
    }
}
