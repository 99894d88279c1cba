/*
 * Returns a new LocationViewState from each call to a(), the method it overrides.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.app.registry.i;
import com.app.registry.m;
import com.a.a.b.a_2;
import com.redmadrobot.app.presentation.create_order.view2.LocationViewState;

public class PageOneProvider extends m
{
    @Override
    public a_2<? extends i> a() {
        return new LocationViewState();
    }
}
