/*
 * Yields a PlaceRepository that UserModule.provideCityMappedValue builds from a MapController and
 * a String-keyed map of PlaceRepository entries. get reads both inputs through their providers'
 * d() on every call, the controller first and then the map. It caches nothing.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.places.PlaceRepository;
import java.util.Map;
import javax.a.a_2;

public final class HandlerChainProviderFactory implements d_2 {
  private final UserModule module;
  private final a_2<MapController> domainProvider;
  /**
   * Read in get after domainProvider, because Java evaluates call arguments left to right.
   */
  private final a_2<Map<String, PlaceRepository>> handlersProvider;

  public HandlerChainProviderFactory(UserModule module, a_2<MapController> domainProvider,
      a_2<Map<String, PlaceRepository>> handlersProvider) {
    this.module = module;
    this.domainProvider = domainProvider;
    this.handlersProvider = handlersProvider;
  }

  @Override
  public Object d() {
    // Returns get's result as Object.
    return get();
  }

  public PlaceRepository get() {
    return providePlaceRepository(module, domainProvider.d(), handlersProvider.d());
  }

  public static HandlerChainProviderFactory create(UserModule module, a_2<MapController> domainProvider,
      a_2<Map<String, PlaceRepository>> handlersProvider) {
    return new HandlerChainProviderFactory(module, domainProvider, handlersProvider);
  }

  /**
   * The module's result passes through checkNotNull with the non-null message.
   */
  public static PlaceRepository providePlaceRepository(UserModule module, MapController controller,
      Map<String, PlaceRepository> handlers) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(module.provideCityMappedValue(controller, handlers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
