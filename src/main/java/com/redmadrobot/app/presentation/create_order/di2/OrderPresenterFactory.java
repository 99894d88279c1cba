/*
 * Builds `OrderPresenter` instances from twenty-three providers that the constructor or the static
 * `create` method stores in fields. Every call to `d()` or `createPresenter()` calls `d()` once on
 * each provider and passes the first nineteen values to the `OrderPresenter` constructor by
 * position. It then passes the last four values to the `ViewModelInjector` setters and returns the
 * presenter. The field names do not follow the types they hold (`priceUseCase` holds an
 * `ActionNotifier` provider, for instance), so match arguments by type and position, not by name.
 */
package com.redmadrobot.app.presentation.create_order.di2;

import a.a.d_2;
import com.patloew.rxlocation.j;
import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.map.TracksPresenter;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.repository.PreferencesStore;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.Toggleable;
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch;
import com.redmadrobot.domain.createorder.addresssearch.EventSource;
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener;
import com.redmadrobot.domain.coach.DeliveryCoachInteractor;
import com.redmadrobot.domain.orders.history.HistoryStore;
import com.redmadrobot.domain.createorder.location.LocationMapper;
import com.redmadrobot.domain.favorites.impl2.NavigationStoreImpl;
import com.redmadrobot.domain.notifier.ActionNotifier;
import com.redmadrobot.domain.interactor.publicplace.PublicPlaceUseCase;
import com.redmadrobot.domain.createorder.progress.ProgressSource;
import com.redmadrobot.domain.trip.SearchView;
import com.redmadrobot.domain.order2.OrderSearchInteractor;
import com.redmadrobot.domain.cards.contract.ProgressStateStore;
import javax.a.a_2;

public final class OrderPresenterFactory implements d_2 {

	/**
	 * Each field keeps one provider for the factory's whole life. Field order matches the
	 * constructor and `create` parameter order, and also the order in which `createPresenter`
	 * reads them.
	 */
	private final a_2<j> rxLocation;
	private final a_2<SearchView> addressRepository;
	private final a_2<OrderSearchInteractor> timeSlotsUseCase;
	private final a_2<ProgressSource> optionsUseCase;
	private final a_2<ActionNotifier> priceUseCase;
	private final a_2<LocationMapper> cartUseCase;
	private final a_2<Toggleable> promoUseCase;
	private final a_2<ConfigurationType> resourceProvider;
	private final a_2<ProgressStateStore> deliveryUseCase;
	private final a_2<TracksPresenter> navigator;
	private final a_2<FlowListener> searchUseCase;
	private final a_2<NavigationStoreImpl> historyUseCase;
	private final a_2<EventSource> pointUseCase;
	private final a_2<HistoryStore> mapUseCase;
	private final a_2<AddressSearch> orderUseCase;
	private final a_2<PublicPlaceUseCase> userUseCase;
	private final a_2<DeliveryCoachInteractor> tokenUseCase;
	private final a_2<PreferencesStore> analyticsUseCase;
	private final a_2<SettingsStore> settingsUseCase;
	/**
	 * This provider and the three below it are not passed to the `OrderPresenter` constructor;
	 * `createPresenter` hands their values to `ViewModelInjector` after the presenter exists.
	 */
	private final a_2<AuthService> errorHandler;
	private final a_2<AnalyticsTracker> preferencesUseCase;
	private final a_2<MapController> dataUseCase;
	private final a_2<ErrorReporter> geoUseCase;


	/**
	 * This is the `d_2` entry point, and it delegates to `createPresenter`. Since that method runs
	 * `new OrderPresenter(...)` each time, every call returns a freshly built presenter, never a
	 * cached one.
	 */
	@Override
	public Object d() {
		return createPresenter();
	}

	/**
	 * Only stores the providers and calls none of them, so no dependency is requested until a
	 * presenter is built. There is no null check here; a null provider would only fail with a
	 * `NullPointerException` inside `createPresenter`.
	 */
	public OrderPresenterFactory(a_2<j> rxLocation,
															 a_2<SearchView> addressRepository,
															 a_2<OrderSearchInteractor> timeSlotsUseCase,
															 a_2<ProgressSource> optionsUseCase,
															 a_2<ActionNotifier> priceUseCase,
															 a_2<LocationMapper> cartUseCase,
															 a_2<Toggleable> promoUseCase,
															 a_2<ConfigurationType> resourceProvider,
															 a_2<ProgressStateStore> deliveryUseCase,
															 a_2<TracksPresenter> navigator,
															 a_2<FlowListener> searchUseCase,
															 a_2<NavigationStoreImpl> historyUseCase,
															 a_2<EventSource> pointUseCase,
															 a_2<HistoryStore> mapUseCase,
															 a_2<AddressSearch> orderUseCase,
															 a_2<PublicPlaceUseCase> userUseCase,
															 a_2<DeliveryCoachInteractor> tokenUseCase,
															 a_2<PreferencesStore> analyticsUseCase,
															 a_2<SettingsStore> settingsUseCase,
															 a_2<AuthService> errorHandler,
															 a_2<AnalyticsTracker> preferencesUseCase,
															 a_2<MapController> dataUseCase,
															 a_2<ErrorReporter> geoUseCase) {
		this.rxLocation = rxLocation;
		this.addressRepository = addressRepository;
		this.timeSlotsUseCase = timeSlotsUseCase;
		this.optionsUseCase = optionsUseCase;
		this.priceUseCase = priceUseCase;
		this.cartUseCase = cartUseCase;
		this.promoUseCase = promoUseCase;
		this.resourceProvider = resourceProvider;
		this.deliveryUseCase = deliveryUseCase;
		this.navigator = navigator;
		this.searchUseCase = searchUseCase;
		this.historyUseCase = historyUseCase;
		this.pointUseCase = pointUseCase;
		this.mapUseCase = mapUseCase;
		this.orderUseCase = orderUseCase;
		this.userUseCase = userUseCase;
		this.tokenUseCase = tokenUseCase;
		this.analyticsUseCase = analyticsUseCase;
		this.settingsUseCase = settingsUseCase;
		this.errorHandler = errorHandler;
		this.preferencesUseCase = preferencesUseCase;
		this.dataUseCase = dataUseCase;
		this.geoUseCase = geoUseCase;
	}


	/**
	 * Requests one value from each of the twenty-three providers per presenter. The first nineteen
	 * are read in field order and go positionally into the constructor, so this argument list must
	 * keep the exact parameter order of `OrderPresenter`. For example, `rxLocation` supplies the
	 * first argument and `settingsUseCase` the nineteenth.
	 */
	public OrderPresenter createPresenter() {
		OrderPresenter presenter = new OrderPresenter(
				rxLocation.d(),
				addressRepository.d(),
				timeSlotsUseCase.d(), 
				optionsUseCase.d(),
				priceUseCase.d(),
				cartUseCase.d(),
				promoUseCase.d(),
				resourceProvider.d(),
				deliveryUseCase.d(),
				navigator.d(),
				searchUseCase.d(),
				historyUseCase.d(),
				pointUseCase.d(),
				mapUseCase.d(),
				orderUseCase.d(),
				userUseCase.d(),
				tokenUseCase.d(),
				analyticsUseCase.d(),
				settingsUseCase.d());
		// remaining dependencies are injected into the presenter's members
		ViewModelInjector.setDomain(presenter, this.errorHandler.d());
		// Each setter receives the already constructed presenter as its first argument, so these
		// calls cannot move above the constructor call. They run in field order: `errorHandler`,
		// `preferencesUseCase`, `dataUseCase`, `geoUseCase`.
		ViewModelInjector.setRepository(presenter, this.preferencesUseCase.d());
		ViewModelInjector.setUseCase(presenter, this.dataUseCase.d());
		ViewModelInjector.setService(presenter, this.geoUseCase.d());
		// The presenter reaches the caller only after all four `ViewModelInjector` calls have run.
		return presenter;
	}


	/**
	 * Static equivalent of the constructor: it passes the same twenty-three providers through in
	 * the same order. Every provider has a different type argument, so swapping any two arguments
	 * here or in the constructor fails to compile rather than silently miswiring the presenter.
	 */
	public static OrderPresenterFactory create(a_2<j> rxLocation,
																						 a_2<SearchView> addressRepository,
																						 a_2<OrderSearchInteractor> timeSlotsUseCase,
																						 a_2<ProgressSource> optionsUseCase,
																						 a_2<ActionNotifier> priceUseCase,
																						 a_2<LocationMapper> cartUseCase,
																						 a_2<Toggleable> promoUseCase,
																						 a_2<ConfigurationType> resourceProvider,
																						 a_2<ProgressStateStore> deliveryUseCase,
																						 a_2<TracksPresenter> navigator,
																						 a_2<FlowListener> searchUseCase,
																						 a_2<NavigationStoreImpl> historyUseCase,
																						 a_2<EventSource> pointUseCase,
																						 a_2<HistoryStore> mapUseCase,
																						 a_2<AddressSearch> orderUseCase,
																						 a_2<PublicPlaceUseCase> userUseCase,
																						 a_2<DeliveryCoachInteractor> tokenUseCase,
																						 a_2<PreferencesStore> analyticsUseCase,
																						 a_2<SettingsStore> settingsUseCase,
																						 a_2<AuthService> errorHandler,
																						 a_2<AnalyticsTracker> preferencesUseCase,
																						 a_2<MapController> dataUseCase,
																						 a_2<ErrorReporter> geoUseCase) {
		return new OrderPresenterFactory(
				rxLocation,
				addressRepository,
				timeSlotsUseCase, 
				optionsUseCase,
				priceUseCase,
				cartUseCase,
				promoUseCase,
				resourceProvider,
				deliveryUseCase,
				navigator,
				searchUseCase,
				historyUseCase,
				pointUseCase,
				mapUseCase,
				orderUseCase,
				userUseCase,
				tokenUseCase,
				analyticsUseCase,
				settingsUseCase,
				errorHandler,
				preferencesUseCase,
				dataUseCase,
				geoUseCase);
	}
}
