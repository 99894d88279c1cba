/*
 * Supplies a FlowListener by passing a MapController and a String-keyed map of FlowListener
 * values, each read from its own provider, to HistoryModule's provideCityRoute.
 */
package com.redmadrobot.app.internal.app.city.user.history;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener;

import java.util.Map;

public final class ProcessorFactory implements dagger.internal.Factory<FlowListener> {
  private final HistoryModule module;

  private final javax.inject.Provider<MapController> configProvider;

  private final javax.inject.Provider<Map<String, FlowListener>> handlersProvider;

  public ProcessorFactory(HistoryModule module,
      javax.inject.Provider<MapController> configProvider,
      javax.inject.Provider<Map<String, FlowListener>> handlersProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.handlersProvider = handlersProvider;
  }

  @Override
  public FlowListener get() {
    // Both providers are queried on each call, config before handlers, and the result is not kept,
    // so repeated get() calls each reach the module.
    return provideProcessor(module, configProvider.get(), handlersProvider.get());
  }

  public static ProcessorFactory create(HistoryModule module,
      javax.inject.Provider<MapController> configProvider,
      javax.inject.Provider<Map<String, FlowListener>> handlersProvider) {
    return new ProcessorFactory(module, configProvider, handlersProvider);
  }

  /**
   * Static form of the same step, usable when the caller already holds the resolved arguments and
   * wants no Provider indirection.
   */
  public static FlowListener provideProcessor(HistoryModule instance, MapController config,
      Map<String, FlowListener> handlers) {
    return checkNotNull(instance.provideCityRoute(config, handlers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
