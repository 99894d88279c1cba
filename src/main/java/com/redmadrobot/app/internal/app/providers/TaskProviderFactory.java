/*
 * Yields a ProfileApiProvider of GeoSearchService that UserModule.provideSettingsApiHolder builds
 * from a DoubleGisLegacyApiFactory. get reads that factory through requestProvider's d() on every
 * call and stores nothing, so each call runs the module method anew.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.data.api.ProfileApiProvider;
import com.redmadrobot.data.factories.DoubleGisLegacyApiFactory;
import com.redmadrobot.data.factories.GeoSearchService;
import javax.a.a_2;

public final class TaskProviderFactory implements d_2 {
  private final UserModule module;
  /**
   * Read only inside get; the constructor just keeps it.
   */
  private final a_2<DoubleGisLegacyApiFactory> requestProvider;

  public TaskProviderFactory(UserModule module, a_2<DoubleGisLegacyApiFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Object d() {
    // Object-typed route to get.
    return get();
  }

  public ProfileApiProvider<GeoSearchService> get() {
    return provideGeoSearchService(module, requestProvider.d());
  }

  public static TaskProviderFactory create(UserModule module, a_2<DoubleGisLegacyApiFactory> requestProvider) {
    return new TaskProviderFactory(module, requestProvider);
  }

  /**
   * Static form of get that takes the factory directly. The result passes through checkNotNull with the
   * non-null message.
   */
  public static ProfileApiProvider<GeoSearchService> provideGeoSearchService(UserModule module,
      DoubleGisLegacyApiFactory factory) {
    // A null from the module leads to a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideSettingsApiHolder(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
