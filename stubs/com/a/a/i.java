// Obfuscated Moxy MvpView, joined to com.arellomobile.mvp.MvpView.
package com.a.a;

public interface i extends com.arellomobile.mvp.MvpView {
}
