// Obfuscated Moxy MvpPresenter, joined to com.arellomobile.mvp.MvpPresenter: c() is the view state,
// a(view) attachView and e() onDestroy, under the names the tree's presenters call and override.
package com.a.a;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

public abstract class g_2<View extends MvpView> extends MvpPresenter<View> {
    public View c() {
        return getViewState();
    }

    @Override
    public void attachView(View view) {
        a(view);
    }

    public void a(View view) {
        super.attachView(view);
    }

    @Override
    public void onDestroy() {
        e();
    }

    public void e() {
        super.onDestroy();
    }
}
