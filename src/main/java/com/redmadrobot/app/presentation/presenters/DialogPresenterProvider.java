/*
 * Its override of a() returns a newly constructed DialogViewDispatcher on every call, typed as a_2
 * of some i.
 */
package com.redmadrobot.app.presentation.presenters;

import com.app.registry.i;
import com.app.registry.m;
import com.a.a.b.a_2;
import com.redmadrobot.app.presentation.dialogs.DialogViewDispatcher;

public class DialogPresenterProvider extends m {
    @Override
    public a_2<? extends i> a() {
        return new DialogViewDispatcher();
    }
}
