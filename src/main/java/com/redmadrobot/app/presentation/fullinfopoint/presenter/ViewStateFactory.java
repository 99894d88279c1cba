package com.redmadrobot.app.presentation.fullinfopoint.presenter;

import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.fullinfopoint.view.ScreenViewState;

/**
 * Фабрика для создания ViewState для экрана с информацией о точке.
 */
public class ViewStateFactory extends m {

    /**
     * Each call returns a new ScreenViewState; no instance is shared between calls.
     */
    @Override
    public com.a.a.b.a_2<? extends i> a() {
        return new ScreenViewState();
    }
}
