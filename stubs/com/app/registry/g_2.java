// Renamed Moxy MvpPresenter, joined to com.arellomobile.mvp.MvpPresenter through com.a.a.g_2.
package com.app.registry;

import com.arellomobile.mvp.MvpView;

public abstract class g_2<View extends MvpView> extends com.a.a.g_2<View> {
}
