// Renamed Moxy MvpView, joined to com.arellomobile.mvp.MvpView through ScreenState and com.a.a.i.
package com.app.registry;

public interface i extends ScreenState {
}
