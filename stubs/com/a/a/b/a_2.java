// Obfuscated Moxy MvpViewState, joined to com.arellomobile.mvp.viewstate.MvpViewState: the generated
// view states name its command list a, its views b and hasNotView S_().
package com.a.a.b;

import com.app.registry.state.StateHolder;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommands;
import java.util.Set;

public abstract class a_2<View extends MvpView> extends StateHolder<View> {
    protected final ViewCommands<View> a = mViewCommands;
    protected final Set<View> b = mViews;

    protected boolean S_() {
        return hasNotView();
    }
}
