/*
 * Builds a RouteSource by asking a MenuModule for its menu configuration, fed with a
 * ConfigurationType and a map from String keys to RouteSource values. Each get() call fetches both
 * arguments by calling d() on the two held objects, then hands off to the static
 * provideRepository, which can also be called without an instance.
 */
package com.redmadrobot.app.internal.app.di.providers;

import a.a.d_2;
import dagger.internal.Preconditions;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.domain.createorder.addresssearch.RouteSource;

import java.util.Map;

import javax.a.a_2;

public final class ItemRepositoryFactory implements d_2 {
  
  private final MenuModule factory;
  
  private final a_2< ConfigurationType> settingsProvider;
  
  private final a_2<Map<String,RouteSource>> itemsProvider;
  
  // Untyped entry point of the factory contract.
  @Override
  public Object d() {
    return get();
  }
  
  public ItemRepositoryFactory(MenuModule factory, a_2< ConfigurationType> settingsProvider, a_2<Map<String,RouteSource>> itemsProvider) {
    this.factory = factory;
    this.settingsProvider = settingsProvider;
    this.itemsProvider = itemsProvider;
  }
  
  public RouteSource get() {
    return provideRepository(factory, settingsProvider.d(), itemsProvider.d());
  }
  
  public static ItemRepositoryFactory create(MenuModule factory, a_2< ConfigurationType> settingsProvider, a_2<Map<String,RouteSource>> itemsProvider) {
    return new ItemRepositoryFactory(factory, settingsProvider, itemsProvider);
  }
  
  /**
   * If provideMenuConfiguration returns null, checkNotNull throws NullPointerException with the
   * given message, so callers never receive a null RouteSource.
   */
  public static RouteSource provideRepository(MenuModule module, ConfigurationType settings, Map<String,RouteSource> items) {
    return Preconditions.checkNotNull(module.provideMenuConfiguration(settings, items), "Cannot return null from a non-@Nullable @Provides method");
  }
}
