/*
 * Assembles a new CityRepositoryProvider on each get() from seven injected providers: an
 * AuthService, a ConfigurationType, a socket client, and record, forecast, route and session
 * repositories. Six of them are resolved at call time and their instances are passed to the
 * constructor, while the route repository provider is passed through unresolved. ServiceFactory
 * takes a Provider<CityRepositoryProvider> and uses it to build a CityDataLoader.
 */
package com.redmadrobot.app.internal.city.fabric;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.data.socket.SocketClient;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.weather.ForecastRepository;
import com.redmadrobot.domain.repository.records.RecordRepository;
import com.redmadrobot.domain.route.RouteRepository;
import com.redmadrobot.domain.repository.sessions.SessionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory implements Factory {
  private final Provider<AuthService> settingsProvider;

  private final Provider<ConfigurationType> sessionProvider;

  private final Provider<RecordRepository> accountProvider;

  private final Provider<ForecastRepository> cardProvider;

  private final Provider<RouteRepository> profile;

  private final Provider<SocketClient> storageProvider;

  private final Provider<SessionRepository> notificationProvider;

  public ComponentFactory(Provider<AuthService> settingsProvider,
      Provider<ConfigurationType> sessionProvider,
      Provider<RecordRepository> accountProvider,
      Provider<ForecastRepository> cardProvider,
      Provider<RouteRepository> profile, Provider<SocketClient> storageProvider,
      Provider<SessionRepository> notificationProvider) {
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.cardProvider = cardProvider;
    this.profile = profile;
    this.storageProvider = storageProvider;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public Object get() {
    return createComponent();
  }

  public CityRepositoryProvider createComponent() {
    // Java evaluates these arguments left to right, so the providers are resolved in constructor
    // order, and one that throws stops the rest. profile is passed as the Provider itself, so this
    // method never resolves the RouteRepository; any lookup happens later through that provider.
    return new CityRepositoryProvider(settingsProvider.get(), sessionProvider.get(), accountProvider.get(), cardProvider.get(), profile, storageProvider.get(), notificationProvider.get());
  }

  public static ComponentFactory create(Provider<AuthService> settingsProvider,
      Provider<ConfigurationType> sessionProvider,
      Provider<RecordRepository> accountProvider,
      Provider<ForecastRepository> cardProvider,
      Provider<RouteRepository> profile, Provider<SocketClient> storageProvider,
      Provider<SessionRepository> notificationProvider) {
    return new ComponentFactory(settingsProvider, sessionProvider, accountProvider, cardProvider, profile, storageProvider, notificationProvider);
  }
}
