/*
 * Supplies a new MarketViewBroadcaster on every call to a(), typed as an a_2 over some subtype of
 * i.
 */
package com.redmadrobot.app.presentation.binding;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.market.MarketViewBroadcaster;

public class PresenterProvider extends m {

    @Override
    public a_2<? extends i> a() {
        return new MarketViewBroadcaster();
    }
}
