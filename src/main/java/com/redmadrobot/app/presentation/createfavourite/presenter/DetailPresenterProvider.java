/*
 * Returns a new SearchPresenter on every call to a(), under the wildcard type a_2<? extends i>.
 */
package com.redmadrobot.app.presentation.createfavourite.presenter;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.presenter.SearchPresenter;

public class DetailPresenterProvider extends m {

    @Override
    public a_2<? extends i> a() {
        return new SearchPresenter();
    }
}
