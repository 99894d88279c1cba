/*
 * Yields a TileProvider that UserModule.provideCityMapView builds from a MapController and a
 * StringResolver. get reads the controller from domainProvider's d() and then the resolver from
 * settingsProvider's d(), in Java's left-to-right argument order. It stores nothing, so each call
 * builds the value again.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;
import javax.a.a_2;

public final class MapOverlayProviderFactory implements d_2 {
  private final UserModule module;
  private final a_2<MapController> domainProvider;
  /**
   * Read on each get, after domainProvider.
   */
  private final a_2<StringResolver> settingsProvider;

  public MapOverlayProviderFactory(UserModule module, a_2<MapController> domainProvider,
      a_2<StringResolver> settingsProvider) {
    this.module = module;
    this.domainProvider = domainProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object d() {
    // Returns get's result as Object.
    return get();
  }

  public com.google.android.gms.maps.model.TileProvider get() {
    return provideMapOverlay(module, domainProvider.d(), settingsProvider.d());
  }

  public static MapOverlayProviderFactory create(UserModule module, a_2<MapController> domainProvider,
      a_2<StringResolver> settingsProvider) {
    return new MapOverlayProviderFactory(module, domainProvider, settingsProvider);
  }

  /**
   * The module's result passes through checkNotNull with a message that null must not be returned.
   */
  public static com.google.android.gms.maps.model.TileProvider provideMapOverlay(UserModule module, MapController controller,
      StringResolver resolver) {
    // If the module yields null, checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(module.provideCityMapView(controller, resolver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
