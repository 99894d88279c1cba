package com.redmadrobot.app.presentation.listorder.view;

import com.redmadrobot.app.presentation.di2.EditToMapPresenter;

import javax.inject.Provider;

/**
 * Stores the given provider into ToListFragment2.presenterProvider, null included.
 */
public final class DetailInjector {
  public static void setPresenterProvider(ToListFragment2 instance,
      Provider<EditToMapPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
