/*
 * Supplies a Router by handing a NavigationRouter and an Action2, each taken from its provider at
 * call time, to SessionModule's provideRouter.
 */
package com.redmadrobot.app.internal.app.city.user.session;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.domain.presentation.callback.Action2;
import com.redmadrobot.domain.favorites.routing.Router;
import com.redmadrobot.domain.navigation.NavigationRouter;

public final class DomainInteractorFactory implements dagger.internal.Factory<Router> {
  private final SessionModule module;

  private final javax.inject.Provider<NavigationRouter> sourceProvider;

  private final javax.inject.Provider<Action2> storeProvider;

  public DomainInteractorFactory(SessionModule module,
      javax.inject.Provider<NavigationRouter> sourceProvider, javax.inject.Provider<Action2> storeProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Router get() {
    // The NavigationRouter provider is resolved before the Action2 one, and both are resolved
    // afresh on each call since no instance is held here.
    return provideInteractor(module, sourceProvider.get(), storeProvider.get());
  }

  public static DomainInteractorFactory create(SessionModule module,
      javax.inject.Provider<NavigationRouter> sourceProvider, javax.inject.Provider<Action2> storeProvider) {
    return new DomainInteractorFactory(module, sourceProvider, storeProvider);
  }

  /**
   * Takes already resolved arguments, letting callers skip the Provider fields entirely.
   */
  public static Router provideInteractor(SessionModule instance, NavigationRouter source, Action2 store) {
    // A null Router from the module stops here with a NullPointerException carrying this message.
    return checkNotNull(instance.provideRouter(source, store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
