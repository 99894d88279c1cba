// Stand-in for Moxy's MvpView (not served): root of the view spellings com.a.a.i, com.app.registry.i, ScreenState.
package com.arellomobile.mvp;

public interface MvpView {
}
