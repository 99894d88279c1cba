/*
 * Stores a provider of FullInfoPointPresenter in the fragment's presenterProvider field,
 * overwriting any earlier one; the provider itself is kept, and no presenter is requested from it
 * here.
 */
package com.redmadrobot.app.presentation.fullinfopoint.fragment;

import com.redmadrobot.app.presentation.fullinfopoint.presenter.FullInfoPointPresenter;

import javax.a.a_2;

/**
 * Внедряет зависимости для объекта класса {@link FullInfoPointFragment}.
 */
public final class PresenterInjector {

    public static void injectPresenter(FullInfoPointFragment target, a_2<FullInfoPointPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
