/*
 * Supplies a RouteSource to the Dagger graph by asking HistoryModule's provideMergedRouteMap for
 * one, fed with a ConfigurationType and a String-keyed map of RouteSource values taken from two
 * providers.
 */
package com.redmadrobot.app.internal.app.city.user.history;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.domain.createorder.addresssearch.RouteSource;

import java.util.Map;

public final class CacheStoreFactory implements dagger.internal.Factory<RouteSource> {
  private final HistoryModule module;

  private final javax.inject.Provider<ConfigurationType> connectionProvider;

  private final javax.inject.Provider<Map<String, RouteSource>> handlersProvider;

  public CacheStoreFactory(HistoryModule module,
      javax.inject.Provider<ConfigurationType> connectionProvider,
      javax.inject.Provider<Map<String, RouteSource>> handlersProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.handlersProvider = handlersProvider;
  }

  @Override
  public RouteSource get() {
    // Both providers are resolved on every call and nothing is stored here, so each get() runs the
    // module method anew.
    return provideCacheStore(module, connectionProvider.get(), handlersProvider.get());
  }

  public static CacheStoreFactory create(HistoryModule module,
      javax.inject.Provider<ConfigurationType> connectionProvider,
      javax.inject.Provider<Map<String, RouteSource>> handlersProvider) {
    return new CacheStoreFactory(module, connectionProvider, handlersProvider);
  }

  public static RouteSource provideCacheStore(HistoryModule instance,
      ConfigurationType connection, Map<String, RouteSource> handlers) {
    // A null from the module becomes a NullPointerException carrying this message, rather than
    // being handed to the injection site.
    return checkNotNull(instance.provideMergedRouteMap(connection, handlers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
