/*
 * Supplies CardEditorNavigator objects: the constructor or create keeps an f_2 provider and an
 * Action2 provider, and each get call fetches one value from each and passes them to a new
 * navigator.
 */
package com.redmadrobot.app.navigation.editor;

import dagger.internal.Factory;

import com.redmadrobot.domain.presentation.callback.Action2;

import f.a.a.f_2;

import javax.a.Provider;

public final class JourneyFactory implements Factory<CardEditorNavigator> {
  private final Provider<f_2> sourceProvider;

  private final Provider<Action2> repoProvider;

  public JourneyFactory(Provider<f_2> sourceProvider, Provider<Action2> repoProvider) {
    this.sourceProvider = sourceProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public CardEditorNavigator get() {
    // Nothing is fetched until this call, and the f_2 value comes first.
    return new CardEditorNavigator(sourceProvider.get(), repoProvider.get());
  }

  public static JourneyFactory create(
      Provider<f_2> sourceProvider, Provider<Action2> repoProvider) {
    return new JourneyFactory(sourceProvider, repoProvider);
  }
}
