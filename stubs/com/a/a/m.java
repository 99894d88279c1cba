// Obfuscated Moxy ViewStateProvider: what the tree's reflector com.a.a.a_2 holds per presenter; a()
// makes the presenter's view state. Root of ViewStateProvider, com.app.registry.m and ScreenProvider.
package com.a.a;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class m {
    public abstract MvpViewState<? extends MvpView> a();
}
