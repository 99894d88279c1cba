// Obfuscated Moxy ViewCommand, joined to com.arellomobile.mvp.viewstate.ViewCommand: a(view) applies
// the command, a() is its tag.
package com.a.a.b;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class b_2<View extends MvpView> extends ViewCommand<View> {
    protected b_2(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }

    public abstract void a(View view);

    @Override
    public void apply(View view) {
        a(view);
    }

    public String a() {
        return getTag();
    }
}
