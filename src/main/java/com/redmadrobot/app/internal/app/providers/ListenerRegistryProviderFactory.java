/*
 * Yields a HistoryStore from UserModule.provideDefaultPoolProvider, given a String-keyed map of
 * HistoryStore entries read from listenersProvider's d(). Each get repeats the read and the module
 * call, since no result is stored.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.domain.orders.history.HistoryStore;
import java.util.Map;
import javax.a.a_2;

public final class ListenerRegistryProviderFactory implements d_2 {
  private final UserModule module;
  /**
   * Read on every get, not at construction.
   */
  private final a_2<Map<String, HistoryStore>> listenersProvider;

  public ListenerRegistryProviderFactory(UserModule module, a_2<Map<String, HistoryStore>> listenersProvider) {
    this.module = module;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public Object d() {
    // Returns get's result typed as Object.
    return get();
  }

  public HistoryStore get() {
    return provideHistoryStore(module, listenersProvider.d());
  }

  public static ListenerRegistryProviderFactory create(UserModule module,
      a_2<Map<String, HistoryStore>> listenersProvider) {
    return new ListenerRegistryProviderFactory(module, listenersProvider);
  }

  /**
   * The module's result passes through checkNotNull with a message that null must not be returned.
   */
  public static HistoryStore provideHistoryStore(UserModule module, Map<String, HistoryStore> listeners) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDefaultPoolProvider(listeners), "Cannot return null from a non-@Nullable @Provides method");
  }
}
