package com.redmadrobot.app.presentation.factory.order;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.search.SearchViewState;

public class OrderFeatureProvider extends m {
    // Supplies the view state for the presenter
    @Override
    public a_2<? extends i> a() {
        // Each call builds a fresh SearchViewState; nothing is cached between calls.
        return new SearchViewState();
    }
}
