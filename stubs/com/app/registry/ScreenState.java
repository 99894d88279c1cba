// Renamed Moxy MvpView, joined to com.arellomobile.mvp.MvpView through com.a.a.i.
package com.app.registry;

public interface ScreenState extends com.a.a.i {
}
