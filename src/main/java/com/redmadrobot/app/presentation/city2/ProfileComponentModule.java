/*
 * Subclass of m whose a() override returns a new CitiesViewCommands each time it is called.
 */
package com.redmadrobot.app.presentation.city2;

import com.app.registry.m;
import com.redmadrobot.app.presentation.cities.CitiesViewCommands;

public class ProfileComponentModule extends m {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        return new CitiesViewCommands();
    }
}
