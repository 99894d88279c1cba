/*
 * Yields a CatalogRepository that UserModule.provideDefaultVezetService picks from a String-keyed
 * map of CatalogRepository entries. get reads the map through handlersProvider's d() and passes
 * it, with the module, to provideCatalogRepository. Nothing is cached, so each get repeats both
 * steps.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.domain.repository.catalog.CatalogRepository;
import java.util.Map;
import javax.a.a_2;

public final class ActionHandlerProviderFactory implements d_2 {
  private final UserModule module;
  private final a_2<Map<String, CatalogRepository>> handlersProvider;

  public ActionHandlerProviderFactory(UserModule module, a_2<Map<String, CatalogRepository>> handlersProvider) {
    this.module = module;
    this.handlersProvider = handlersProvider;
  }

  @Override
  public Object d() {
    // Same result as get, returned as Object.
    return get();
  }

  public CatalogRepository get() {
    return provideCatalogRepository(module, handlersProvider.d());
  }

  public static ActionHandlerProviderFactory create(UserModule module,
      a_2<Map<String, CatalogRepository>> handlersProvider) {
    return new ActionHandlerProviderFactory(module, handlersProvider);
  }

  /**
   * The module chooses from or combines the handlers map. Its result passes through checkNotNull with the
   * non-null message.
   */
  public static CatalogRepository provideCatalogRepository(UserModule module, Map<String, CatalogRepository> handlers) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(module.provideDefaultVezetService(handlers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
