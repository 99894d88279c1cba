/*
 * Builds the app's object graph by hand as a tree of component objects: DaggerAppComponent holds
 * app-wide bindings, each SessionComponentImpl creates UserComponentImpl graphs, each user graph
 * creates CityComponentImpl graphs, and the city graph creates feature injectors that set
 * presenters and fields on screens. Bindings are lambdas wrapped by single, which keeps one
 * instance per binding object, or by unscoped, presenter or bound, which build anew on each
 * request. A single lives as long as the component object holding it, so a new user or city graph
 * gets fresh repositories and order state while app-level bindings persist. Fields may refer to
 * fields declared further down, since lambdas read them only when a binding is requested after
 * construction.
 */
package com.redmadrobot.app.internal.app

import android.app.Application
import android.content.Context
import com.google.android.gms.maps.model.TileProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.redmadrobot.app.AnalyticsInitializer
import com.redmadrobot.app.App
import com.redmadrobot.app.AppComponentInjector
import com.redmadrobot.app.CoreServiceFactory
import com.redmadrobot.app.analytics.AnalyticsFactory
import com.redmadrobot.app.analytics.FirebaseAnalyticsService
import com.redmadrobot.app.flow.BlockingRedirect
import com.redmadrobot.app.flow.RouteFlowFactory
import com.redmadrobot.app.internal.AuthRepository
import com.redmadrobot.app.internal.DeviceIdProvider
import com.redmadrobot.app.internal.LocationPermissionChecker
import com.redmadrobot.app.internal.app.city.user.createorder.CreateOrderInjector
import com.redmadrobot.app.internal.app.city.user.history.CacheStoreFactory
import com.redmadrobot.app.internal.app.city.user.history.HistoryInjector
import com.redmadrobot.app.internal.app.city.user.history.HistoryModule
import com.redmadrobot.app.internal.app.city.user.history.ProcessorFactory
import com.redmadrobot.app.internal.app.city.user.history.ValidatorFactory
import com.redmadrobot.app.internal.app.city.user.profile.ProfileInjector
import com.redmadrobot.app.internal.app.city.user.search.SearchInjector
import com.redmadrobot.app.internal.app.city.user.session.DomainInteractorFactory
import com.redmadrobot.app.internal.app.city.user.session.SessionInjector
import com.redmadrobot.app.internal.app.city.user.session.SessionModule
import com.redmadrobot.app.internal.app.city.user.settings.LoggerFactory
import com.redmadrobot.app.internal.app.city.user.settings.SettingsInjector
import com.redmadrobot.app.internal.app.city.user.settings.SettingsModule
import com.redmadrobot.app.internal.app.cityuser.injection.profile.ProfileSubcomponent
import com.redmadrobot.app.internal.app.di.city.user.news.MapSubcomponent
import com.redmadrobot.app.internal.app.di.city.user.settings.SettingsSubcomponent
import com.redmadrobot.app.internal.app.di.mapper.CurrencyFactory
import com.redmadrobot.app.internal.app.di.mapper.OrderMapperFactory
import com.redmadrobot.app.internal.app.di.mapper.OrderStatusModule
import com.redmadrobot.app.internal.app.di.mapper.OrderStatusSubcomponent
import com.redmadrobot.app.internal.app.di.mapper.PriceMapperFactory
import com.redmadrobot.app.internal.app.di.providers.ItemRepositoryFactory
import com.redmadrobot.app.internal.app.di.providers.MenuModule
import com.redmadrobot.app.internal.app.di.providers.MenuSubcomponent
import com.redmadrobot.app.internal.app.di.providers.ServiceFactory
import com.redmadrobot.app.internal.app.factories.ScreenComponent
import com.redmadrobot.app.internal.app.factory.CityApiModule
import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityDestroyManager
import com.redmadrobot.app.internal.app.factory.CityPresenterModule
import com.redmadrobot.app.internal.app.factory.DataWrapperFactory
import com.redmadrobot.app.internal.app.factory.OrderReviewRepositoryFactory
import com.redmadrobot.app.internal.app.factory.PublicPlaceFactory
import com.redmadrobot.app.internal.app.factory.PublicPlaceModule
import com.redmadrobot.app.internal.app.factory.ReviewOrderUseCaseFactory
import com.redmadrobot.app.internal.app.factory.RouteRepositoryFactory
import com.redmadrobot.app.internal.app.factory.SearchRepositoryFactory
import com.redmadrobot.app.internal.app.factory.TracksPresenterFactory
import com.redmadrobot.app.internal.app.providers.ActionHandlerProviderFactory
import com.redmadrobot.app.internal.app.providers.CacheProviderFactory
import com.redmadrobot.app.internal.app.providers.CallbackProviderFactory
import com.redmadrobot.app.internal.app.providers.FetchProviderFactory
import com.redmadrobot.app.internal.app.providers.HandlerChainProviderFactory
import com.redmadrobot.app.internal.app.providers.ListenerRegistryProviderFactory
import com.redmadrobot.app.internal.app.providers.LoaderProviderFactory
import com.redmadrobot.app.internal.app.providers.LocalDomainFactory
import com.redmadrobot.app.internal.app.providers.MapOverlayProviderFactory
import com.redmadrobot.app.internal.app.providers.ResultProviderFactory
import com.redmadrobot.app.internal.app.providers.StreamProviderFactory
import com.redmadrobot.app.internal.app.providers.TaskProviderFactory
import com.redmadrobot.app.internal.app.providers.UserComponent
import com.redmadrobot.app.internal.app.providers.UserModule
import com.redmadrobot.app.internal.app.session.SessionComponent
import com.redmadrobot.app.internal.city.CityManager
import com.redmadrobot.app.internal.city.fabric.CityDataLoader
import com.redmadrobot.app.internal.city.fabric.CityRepositoryProvider
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.internal.domain.DomainBridge
import com.redmadrobot.app.internal.support.help.config.HelpConfig
import com.redmadrobot.app.navigation.city.CityNavigator
import com.redmadrobot.app.navigation.editor.JourneyFactory
import com.redmadrobot.app.network.NetworkStateMonitor
import com.redmadrobot.app.presentation.about.AboutFragment
import com.redmadrobot.app.presentation.auth.presenter.LoginPresenterFactory
import com.redmadrobot.app.presentation.auth.presenter.SignUpPresenterFactory
import com.redmadrobot.app.presentation.auth.screen.AuthCodeFragment
import com.redmadrobot.app.presentation.auth.screen.PhoneFragment
import com.redmadrobot.app.presentation.bankcard.BankCardFragment
import com.redmadrobot.app.presentation.bankcard.BankCardFragment2
import com.redmadrobot.app.presentation.bankcard.BindCardFragment2
import com.redmadrobot.app.presentation.bankcard.ErrorAddBankCardFragment
import com.redmadrobot.app.presentation.bankcard.presenter.CardListPresenterFactory
import com.redmadrobot.app.presentation.bankcard.presenter.PaymentMethodPresenterFactory
import com.redmadrobot.app.presentation.bankcard.presenter.WalletPresenterFactory
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.presentation.base_order.presenter.OrderViewModelFactory
import com.redmadrobot.app.presentation.cargo.CardsPresenterFactory
import com.redmadrobot.app.presentation.cargo.CargoDialogFragment
import com.redmadrobot.app.presentation.city.CityDataSynchronizer
import com.redmadrobot.app.presentation.citychange.CityChangeDialog
import com.redmadrobot.app.presentation.citychange.CityChangeErrorDialog
import com.redmadrobot.app.presentation.citychange.CitySetupFragment
import com.redmadrobot.app.presentation.confirmorder.view.ConfirmOrderOptionsFragment
import com.redmadrobot.app.presentation.core.activity.ActivityFieldInjector
import com.redmadrobot.app.presentation.core.activity.SingleActivity
import com.redmadrobot.app.presentation.core.presenter.PresenterFactory as SplashPresenterFactory
import com.redmadrobot.app.presentation.create_order.bind_card.AddToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.BindCardFragment
import com.redmadrobot.app.presentation.create_order.bind_card.EditToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.FavoriteAddressFragment
import com.redmadrobot.app.presentation.create_order.bind_card.FromListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.FromListFragment2
import com.redmadrobot.app.presentation.create_order.bind_card.MapPickerFragment
import com.redmadrobot.app.presentation.create_order.bind_card.OrderFragment
import com.redmadrobot.app.presentation.create_order.bind_card.OrderStepFragment
import com.redmadrobot.app.presentation.create_order.bind_card.RouteToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.ToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.ToListFragment2
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmFragment
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmOrderFragment
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmPaymentFragment
import com.redmadrobot.app.presentation.create_order.dialogs.ConfirmOrderOptionsDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ConfirmOrderOptionsDialog2
import com.redmadrobot.app.presentation.create_order.dialogs.SelectPreOrderTimeDialog
import com.redmadrobot.app.presentation.create_order.explorer.CreateOrderFragment
import com.redmadrobot.app.presentation.create_order.explorer.ExplorerOrderListFragment
import com.redmadrobot.app.presentation.create_order.explorer.FavoriteAddressExplorerFragment
import com.redmadrobot.app.presentation.create_order.explorer.InsertedPointFragment
import com.redmadrobot.app.presentation.create_order.explorer.PositionListFragment
import com.redmadrobot.app.presentation.create_order.factory.CreateOrderPresenter
import com.redmadrobot.app.presentation.create_order.factory.DeliveryPresenterFactory2
import com.redmadrobot.app.presentation.create_order.factory.PaymentPresenterFactory2
import com.redmadrobot.app.presentation.create_order.factory.ViewStateFactory
import com.redmadrobot.app.presentation.create_order.public_place.PlaceInteractorFactory
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceIconFactory
import com.redmadrobot.app.presentation.create_order.public_place.item.PlaceViewFactory
import com.redmadrobot.app.presentation.create_order.public_place.item.PublicPlaceItemFactory
import com.redmadrobot.app.presentation.create_order.public_place.tabs.PublicPlacePageFactory
import com.redmadrobot.app.presentation.create_order.public_place.tabs.TabPresenterFactory
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPager
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPagerPresenter
import com.redmadrobot.app.presentation.createfavourite.view.CreateFavouriteListFragment
import com.redmadrobot.app.presentation.createfavourite.view.CreateFavouriteMapFragment
import com.redmadrobot.app.presentation.createfavourite.view.PointInfoFragment
import com.redmadrobot.app.presentation.di.FirstScreenFactory
import com.redmadrobot.app.presentation.di.SecondScreenFactory
import com.redmadrobot.app.presentation.di.ThirdScreenFactory
import com.redmadrobot.app.presentation.di2.DependencyInjectedPresenter
import com.redmadrobot.app.presentation.explorer.list.FavoriteAddressFragment as FavoriteAddressListFragment
import com.redmadrobot.app.presentation.explorer.list.FavoriteStubFragment
import com.redmadrobot.app.presentation.externalpromo.presenter.OtherPresenterFactory
import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoDetailsFragment
import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoFragment
import com.redmadrobot.app.presentation.factories.NavigationPresenter
import com.redmadrobot.app.presentation.factories.SelectTariffPresenterFactory
import com.redmadrobot.app.presentation.factories.TariffDetailsPresenterFactory
import com.redmadrobot.app.presentation.factory.location.LocationPresenterFactory
import com.redmadrobot.app.presentation.factory.location.LocationScreenFactory
import com.redmadrobot.app.presentation.favorite.address.FavoriteAddressPickFragment
import com.redmadrobot.app.presentation.favorite.address.FavoriteAddressTitleFragment
import com.redmadrobot.app.presentation.favorite.fragment.AddFavoriteFragment
import com.redmadrobot.app.presentation.favorite.fragment.FavoriteExplorerFragment
import com.redmadrobot.app.presentation.favorite.fragment.FavoriteVezetFragment
import com.redmadrobot.app.presentation.flow.FlowPresenter
import com.redmadrobot.app.presentation.fullinfopoint.fragment.FullInfoPointFragment
import com.redmadrobot.app.presentation.fullinfopoint.presenter.ScreenPresenterProvider
import com.redmadrobot.app.presentation.help.HelpFragment
import com.redmadrobot.app.presentation.help.HelpHistoryFragment
import com.redmadrobot.app.presentation.help.HelpOrderProblemFragment
import com.redmadrobot.app.presentation.help.HelpResultFragment
import com.redmadrobot.app.presentation.help.SupportErrorFragment
import com.redmadrobot.app.presentation.help.SupportFormFragment
import com.redmadrobot.app.presentation.help.SupportListFragment
import com.redmadrobot.app.presentation.help.SupportOrdersFragment
import com.redmadrobot.app.presentation.help.view.HelpAppProblemFragment
import com.redmadrobot.app.presentation.help.view.SupportAboutFragment
import com.redmadrobot.app.presentation.help2.CatalogScreenFactory
import com.redmadrobot.app.presentation.help2.SettingsScreenFactory
import com.redmadrobot.app.presentation.help2.FavoritesScreenFactory
import com.redmadrobot.app.presentation.help2.HomeScreenFactory
import com.redmadrobot.app.presentation.help2.LoginScreenFactory
import com.redmadrobot.app.presentation.help2.OrderListPresenterFactory
import com.redmadrobot.app.presentation.help2.OrdersScreenFactory
import com.redmadrobot.app.presentation.help2.ProfileScreenFactory
import com.redmadrobot.app.presentation.help2.RegistrationScreenFactory
import com.redmadrobot.app.presentation.help2.TicketPresenterFactory
import com.redmadrobot.app.presentation.history.presenter.ClientOrderPresenterFactory
import com.redmadrobot.app.presentation.history.presenter.OrderScreenPresenterFactory
import com.redmadrobot.app.presentation.history2.HistoryFragment
import com.redmadrobot.app.presentation.history.paging.PagingBinder
import com.redmadrobot.app.presentation.injectors.OfferFragment
import com.redmadrobot.app.presentation.injectors.TermsOfUseFragment
import com.redmadrobot.app.presentation.listorder.view.AddressFragment
import com.redmadrobot.app.presentation.listorder.view.StopFragment
import com.redmadrobot.app.presentation.location.SplashFragment
import com.redmadrobot.app.presentation.location.LocationPresenterInjector
import com.redmadrobot.app.presentation.order.StartPresenter
import com.redmadrobot.data.di.tariffs.TariffsInteractorFactory
import com.redmadrobot.domain.createorder.addresssearch.impl.AddressSearchImpl
import com.redmadrobot.domain.fullblock.FullBlockUseCase
import com.redmadrobot.domain.interactor.appversion.CheckAppVersionUseCase
import com.redmadrobot.app.presentation.map.CarMarkerFactory
import com.redmadrobot.app.presentation.map.ContextProviderFactory
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.presentation.navdrawer.presenter.NavDrawerPresenterFactory
import com.redmadrobot.app.presentation.news.NewsCardDialogFragment
import com.redmadrobot.app.presentation.news.NewsFragment
import com.redmadrobot.app.presentation.news.NewsPresenterFactory
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusRouterFactory
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusScreenFactory
import com.redmadrobot.app.presentation.order_status.consumers.FieldInjector
import com.redmadrobot.app.presentation.order_status.consumers.FindCarView
import com.redmadrobot.app.presentation.order_status.find_car.stages.SingletonProvider
import com.redmadrobot.app.presentation.order_status.find_car.stages.StartSignal
import com.redmadrobot.app.presentation.order_status.find_car.stages.TextStageSequence
import com.redmadrobot.app.presentation.order_status.find_car.stages2.DefaultFindCarProgressStages
import com.redmadrobot.app.presentation.order_status.subscribe.OrderStatusFragment
import com.redmadrobot.app.presentation.order_status.view.OrderFinishedDialog
import com.redmadrobot.app.presentation.order_status.view.WebGameDialogFragment
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusCard
import com.redmadrobot.app.presentation.order_status.widgets.states.OrderStatusWidgetFactoryProvider
import com.redmadrobot.app.presentation.presenters.TariffPresenter
import com.redmadrobot.app.presentation.review.view.PresenterFieldInjector
import com.redmadrobot.app.presentation.review.view.ReviewOrderFragment
import com.redmadrobot.app.presentation.web_page.GameWebPageActivity
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.address.convert.CompositeFactory
import com.redmadrobot.data.address.convert.FirstObjectFactory
import com.redmadrobot.data.address.convert.PublicPlaceConverter
import com.redmadrobot.data.address.convert.SecondObjectFactory
import com.redmadrobot.data.api.AuthHttpClient_Factory
import com.redmadrobot.data.api.AuthorizedApiFactory_Factory
import com.redmadrobot.data.api.BasicApiFactory_Factory
import com.redmadrobot.data.api.MainApiFactory_Factory
import com.redmadrobot.data.api.PlainHttpClient_Factory
import com.redmadrobot.data.api.UserApiFactory_Factory
import com.redmadrobot.data.api.UserHttpClient_Factory
import com.redmadrobot.data.apiconfig.FastenAuthRepository
import com.redmadrobot.data.apiconfig.RiderPhoneRepository
import com.redmadrobot.data.card.BankCardRepository
import com.redmadrobot.data.card.SettingsRepository
import com.redmadrobot.data.cardsource.CardSourceFactory
import com.redmadrobot.data.city.CityRepository
import com.redmadrobot.data.city2.OrderRepository
import com.redmadrobot.data.city2.StorageSyncFactory
import com.redmadrobot.data.corpcard2.CorpCardRepository
import com.redmadrobot.data.deletednews.DeletedNewsRepository
import com.redmadrobot.data.di.bundle.SupportRepository
import com.redmadrobot.data.di.orders.FastenTracksRepository
import com.redmadrobot.data.di.profile.CounterRepository
import com.redmadrobot.data.di.profile.ProfileSyncFactory
import com.redmadrobot.data.di.profile2.ProfileInteractorFactory
import com.redmadrobot.data.di.search.RoutingRepositoryImpl
import com.redmadrobot.data.di.session.PromoRepositoryImpl
import com.redmadrobot.data.di.settings.PublicPlaceRepositoryImpl
import com.redmadrobot.data.di.settings2.CityRatesRepository
import com.redmadrobot.data.di.storage.CreateStateStorageImpl
import com.redmadrobot.data.di.storage.StorageFactoryImpl
import com.redmadrobot.data.entity.database.CommonDatabase
import com.redmadrobot.data.entity.database.city.CityDao
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao
import com.redmadrobot.data.entity.database.news.DeletedNewsDao
import com.redmadrobot.data.factories.BackendApiFactory_Factory
import com.redmadrobot.data.factories.DoubleGisApiFactory_Factory
import com.redmadrobot.data.factories.EntryFactory
import com.redmadrobot.data.factories.HeaderFactory
import com.redmadrobot.data.factories.LoaderFactory
import com.redmadrobot.data.factories.OrderFactory
import com.redmadrobot.data.factories.PageFactory
import com.redmadrobot.data.factories.SessionFactory
import com.redmadrobot.data.factories.SwitcherApiFactory_Factory
import com.redmadrobot.data.factories.ViewFactory
import com.redmadrobot.data.factories.YieldFactory
import com.redmadrobot.data.favorites.PaymentFactory
import com.redmadrobot.data.firebase.RemoteConfigRepository
import com.redmadrobot.data.geocoding.GeoCodingRepository
import com.redmadrobot.data.itemlist.OrderTimingRepository
import com.redmadrobot.data.profile.SwitcherRepository
import com.redmadrobot.data.report.FastenCardRepository
import com.redmadrobot.domain.cards.contract.AddCardInteractor
import com.redmadrobot.domain.cards.contract.CardsPresenter
import com.redmadrobot.domain.cards.contract.ProgressStateStore
import com.redmadrobot.domain.cards.impl.AddCardInteractorImpl
import com.redmadrobot.domain.cards.impl.BankCardInteractorImpl
import com.redmadrobot.domain.cards.impl.CardListRouterImpl
import com.redmadrobot.domain.cards.impl.CardsPresenterImpl
import com.redmadrobot.domain.cards.impl.CreateOrderFlowImpl
import com.redmadrobot.domain.cards.impl.ProgressStateStoreImpl
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.Session
import com.redmadrobot.domain.converter.AddressMapper
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.domain.createorder.addresssearch.impl.AddressSearchService
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderCostSource
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateSource
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateUpdater
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStepResolver
import com.redmadrobot.domain.createorder.addresssearch.impl.PollingCostSource
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.city.impl.CityChangeInteractorImpl
import com.redmadrobot.domain.createorder.city.impl.CitySearchInteractorImpl
import com.redmadrobot.domain.createorder.city.impl.PersistentCityInteractorImpl
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.createorder.location.impl.LocationMapperImpl
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.createorder.progress.impl.ProgressSourceImpl
import com.redmadrobot.domain.deletednews.impl.DeletedNewsInteractorImpl
import com.redmadrobot.domain.detail.DetailPresenter
import com.redmadrobot.domain.detail.DetailView
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.CoordinatorFactory
import com.redmadrobot.domain.di.ErrorReporter
import com.redmadrobot.domain.di.GatewayFactory
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.favorites.impl.AddressSelectorImpl
import com.redmadrobot.domain.favorites.impl.FavoritesPresenterImpl
import com.redmadrobot.domain.favorites.impl2.FavoritesLoaderImpl
import com.redmadrobot.domain.favorites.impl2.FavoritesManagerImpl
import com.redmadrobot.domain.favorites.impl2.NavigationStoreImpl
import com.redmadrobot.domain.favorites.impl2.OrderStatusObserverImpl
import com.redmadrobot.domain.favorites.impl2.SupportOrderController
import com.redmadrobot.domain.favorites.presenter.FavoritesPresenter
import com.redmadrobot.domain.favorites.view.FavoritesView
import com.redmadrobot.domain.favorites2.FavoriteSearchState
import com.redmadrobot.domain.favorites2.OrderStatusObserver
import com.redmadrobot.domain.geo.AddressResolver
import com.redmadrobot.domain.help.HelpOrderHistory
import com.redmadrobot.domain.help.FeedbackSender
import com.redmadrobot.domain.help.impl.CityNameProviderImpl
import com.redmadrobot.domain.help.impl.HelpOrderSourceImpl
import com.redmadrobot.domain.help.impl.HelpOrderStore
import com.redmadrobot.domain.help.impl.HelpOrdersInteractorImpl
import com.redmadrobot.domain.help.impl.ProblemReportInteractorImpl
import com.redmadrobot.domain.help.impl.SelectedTripIdProviderImpl
import com.redmadrobot.domain.help.impl.TripProblemInteractorImpl
import com.redmadrobot.domain.home.impl.ActiveOrdersSourceImpl
import com.redmadrobot.domain.interactor.activeorder.router.OrderRouter
import com.redmadrobot.domain.interactor.orderscreen.impl.RouterOrderFlowNavigator
import com.redmadrobot.domain.interactor.publicplace.PublicPlaceUseCase
import com.redmadrobot.domain.interactor.useranalytics.UserAnalyticsReporter
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.network.DefaultGsonProvider
import com.redmadrobot.domain.network.LazyGsonProvider
import com.redmadrobot.domain.notifier.ActionNotifier
import com.redmadrobot.domain.notifier.impl.ActionNotifierImpl
import com.redmadrobot.domain.order.deeplink.AddressMapPresenter
import com.redmadrobot.domain.order.deeplink.AddressStateInteractor
import com.redmadrobot.domain.order.deeplink.ChangeAddressInteractor
import com.redmadrobot.domain.order.deeplink.FavoriteAddressInteractor
import com.redmadrobot.domain.order.deeplink.MapInteractor
import com.redmadrobot.domain.order.deeplink.OrderEventInteractor
import com.redmadrobot.domain.order.deeplink.RouterOnlyInteractor
import com.redmadrobot.domain.order.deeplink.TariffInteractor
import com.redmadrobot.domain.order.deeplink.TimeSelectInteractor
import com.redmadrobot.domain.order.interactor.impl.AppRatingInteractorImpl
import com.redmadrobot.domain.order.interactor.impl.OrderAnalyticsTracker
import com.redmadrobot.domain.order.interactor.impl.OrderCostStateHolder
import com.redmadrobot.domain.order.interactor.impl.OrderDestinationChangeRelay
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.order.review.OrderReviewRepository
import com.redmadrobot.domain.orderhistory.OrderLookupSource
import com.redmadrobot.domain.orderhistory.OrderSource
import com.redmadrobot.domain.orders.OrderFlow
import com.redmadrobot.domain.orders.history.HistoryStore
import com.redmadrobot.domain.orders.history.HistoryStoreImpl
import com.redmadrobot.domain.orders.impl.OrderEventTracker
import com.redmadrobot.domain.orders.impl.OrderFlowImpl
import com.redmadrobot.domain.orders.impl.OrderInteractorImpl
import com.redmadrobot.domain.orders.impl.OrderNavigatorImpl
import com.redmadrobot.domain.orderstatus.impl.OrderStatusInteractorImpl
import com.redmadrobot.domain.places.PlaceRepository
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.repository.places.lookup.PlaceSaver
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.search.SearchRepository
import com.redmadrobot.domain.repository.sessions.FeedLoader
import com.redmadrobot.domain.repository.sessions.SessionRepository
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.review.OrderReviewAnalytics
import com.redmadrobot.domain.review.ReviewOrderUseCase
import com.redmadrobot.domain.review.impl.OrderReviewPresenter
import com.redmadrobot.domain.review.impl.ReviewOrderWithUserUseCase
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.routing.impl.RoutingInteractorImpl
import com.redmadrobot.domain.session.SessionManager
import com.redmadrobot.domain.session.impl.SessionManagerImpl
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.domain.share.ShareOrderInteractor
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker
import com.redmadrobot.domain.tracks.impl.TracksProviderImpl
import com.redmadrobot.domain.trip.AddressSaver
import com.redmadrobot.domain.trip.ConfirmationView
import com.redmadrobot.domain.trip.LocationView
import dagger.internal.DoubleCheck
import f.a.a.e_2
import f.a.a.f_2
import javax.a.Provider as Binding
import javax.inject.Provider

/**
 * The app graph, written out by hand in the shape Dagger gives a component: one provider per
 * binding, singletons behind DoubleCheck, each child component an inner class that reads the
 * bindings of its parents. The bindings come from the tree's modules and their factory classes.
 */
class DaggerAppComponent private constructor(
    private val appModule: AppModule,
    private val databaseModule: DatabaseModule,
    private val analyticsModule: AnalyticsModule
) : AppComponent {

    /**
     * Collects the three modules before build(); each setter stores its argument and returns this
     * builder through apply, so calls chain, and calling a setter twice keeps only the last value.
     */
    class Builder internal constructor() {
        private var appModule: AppModule? = null
        private var databaseModule: DatabaseModule? = null
        private var analyticsModule: AnalyticsModule? = null

        fun appModule(appModule: AppModule) = apply { this.appModule = appModule }

        fun databaseModule(databaseModule: DatabaseModule) = apply { this.databaseModule = databaseModule }

        fun analyticsModule(analyticsModule: AnalyticsModule) = apply { this.analyticsModule = analyticsModule }

        /**
         * checkNotNull runs in argument order, so the IllegalStateException names the first module
         * still unset; e.g. a builder given only appModule fails with "DatabaseModule must be set"
         * and never checks the analytics module.
         */
        fun build(): AppComponent = DaggerAppComponent(
            checkNotNull(appModule) { "AppModule must be set" },
            checkNotNull(databaseModule) { "DatabaseModule must be set" },
            checkNotNull(analyticsModule) { "AnalyticsModule must be set" }
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }

    // Two Cicerones: one for the fragment container, one for the splash container.
    private val navigationHolder = NavigationHolder()
    private val splashNavigationHolder = NavigationHolder()

    /**
     * App-level singles wrap a factory call from the tree's module classes: the factory is created
     * and asked only on the first request, and the cast throws ClassCastException if its result is
     * not the stated type.
     */
    val context: Binding<Context> = single { ContextFactory.create(appModule).get() as Context }
    val application: Binding<Application> = single { ApplicationFactory.create(appModule).get() as Application }
    val configProvider: Binding<ConfigProvider> = single { ConfigFactory.create(appModule).get() as ConfigProvider }
    val configuration: Binding<ConfigurationType> = single { ResourceFactory.create(appModule).get() as ConfigurationType }
    /**
     * packageName and appsflyerUid are unscoped, so each request calls the module factory again
     * rather than reusing an earlier result.
     */
    val packageName: Binding<String> = unscoped { ApiKeyFactory.create(appModule).get() as String }
    val appsflyerUid: Binding<String> = unscoped { AppsflyerUidFactory.create(analyticsModule).get() as String }

    /**
     * router, navigatorHolder and navigationRouter all read the main holder, while splashRouter
     * and splashNavigatorHolder read the splash holder; RouterFactory serves both holder bindings,
     * so only the holder passed in tells them apart.
     */
    val router: Binding<f_2> = single { SchedulerFactory.create(navigationHolder).get() as f_2 }
    val navigatorHolder: Binding<e_2> = single { RouterFactory.create(navigationHolder).get() as e_2 }
    val navigationRouter: Binding<NavigationRouter> = single { InteractorFactory.create(navigationHolder).get() as NavigationRouter }
    val splashRouter: Binding<f_2> = single { SecondSchedulerFactory.create(splashNavigationHolder).get() as f_2 }
    val splashNavigatorHolder: Binding<e_2> = single { RouterFactory.create(splashNavigationHolder).get() as e_2 }

    /**
     * firebaseAnalytics is unscoped, so inject(BaseFragment) asks the factory once per fragment,
     * whereas firebaseAnalyticsService below is single and keeps whatever its first request
     * returned.
     */
    val firebaseAnalytics: Binding<FirebaseAnalytics> =
        unscoped { FirebaseAnalyticsFactory.create(appModule, context).get() as FirebaseAnalytics }
    val firebaseAnalyticsService: Binding<FirebaseAnalyticsService> =
        single { AnalyticsFactory.create(firebaseAnalytics).get() }
    /**
     * analyticsInitializer is the instance App receives in inject(App); analyticsTags is built
     * over it, and errorReporter's factory takes the analyticsTags binding, so these three form
     * one chain rooted at the initializer.
     */
    val analyticsInitializer: Binding<AnalyticsInitializer> =
        single { CoreServiceFactory.create(application, configProvider, firebaseAnalyticsService).get() as AnalyticsInitializer }
    val analyticsTags: Binding<AnalyticsTags> =
        unscoped { FreudPluginTagsFactory.create(analyticsModule, analyticsInitializer).get() as AnalyticsTags }
    val errorReporter: Binding<ErrorReporter> = single { GatewayFactory.newInstance(analyticsTags).get() as ErrorReporter }

    /**
     * database is the one CommonDatabase of this component; the three DAO bindings are unscoped,
     * so each request asks DatabaseModule for a DAO again, but over this same database instance.
     */
    val database: Binding<CommonDatabase> = single { CommonDatabaseFactory.create(databaseModule).get() as CommonDatabase }
    val cityDao: Binding<CityDao> = unscoped { CityDaoFactory.create(databaseModule, database).get() as CityDao }
    val corpCardDao: Binding<CorpCardDao> = unscoped { CorpCardDaoFactory.create(databaseModule, database).get() as CorpCardDao }
    val deletedNewsDao: Binding<DeletedNewsDao> =
        unscoped { DeletedNewsDaoFactory.create(databaseModule, database).get() as DeletedNewsDao }

    /**
     * stringResolver and the bindings down to settingsStore are reached by the lower graphs
     * through their app reference, so user, city and feature graphs share these instances.
     */
    val stringResolver: Binding<com.redmadrobot.domain.contract.StringResolver> =
        single { com.redmadrobot.app.internal.NetworkFactory.create(context).get() }
    /**
     * rxLocation is unscoped: every presenter factory that takes it asks LocationClientFactory for
     * a new client over the shared Context.
     */
    val rxLocation: Binding<com.patloew.rxlocation.j> =
        unscoped { LocationClientFactory.create(context).get() as com.patloew.rxlocation.j }
    /**
     * toggleable and networkStatus are built directly over the application Context here instead of
     * through a module factory, and each is single for the whole app.
     */
    val toggleable: Binding<com.redmadrobot.domain.contract.Toggleable> = single { LocationPermissionChecker(context.get()) }
    val networkStatus: Binding<com.redmadrobot.domain.network.NetworkStatus> = single { NetworkStateMonitor(context.get()) }
    /**
     * Two Gson providers are kept apart: the HTTP clients and API factories below take either
     * defaultGson or lazyGson, and the gson binding itself is built from defaultGson only.
     */
    val defaultGson: Binding<DefaultGsonProvider> = single { DefaultGsonProvider() }
    val lazyGson: Binding<LazyGsonProvider> = single { LazyGsonProvider() }
    val gson: Binding<com.google.gson.Gson> = single { GsonFactory.create(defaultGson).get() as com.google.gson.Gson }
    /**
     * StorageFactoryImpl receives lazyGson, both DAOs and a new DeviceIdProvider; since the
     * binding is single, every graph that asks for settingsProvider reads and writes the same
     * storage object.
     */
    val settingsProvider: Binding<SettingsProvider> = single {
        StorageFactoryImpl(context.get(), lazyGson.get(), cityDao.get(), corpCardDao.get(), DeviceIdProvider(context.get()))
    }
    /**
     * settingsStore wraps configProvider; screens receive it as their origin or remote config, for
     * example through OrderViewInjector.setRemoteConfig in the confirm screens.
     */
    val settingsStore: Binding<SettingsStore> = single { RemoteConfigRepository(configProvider.get()) }

    // HTTP clients and the Retrofit factories built on them, one per zone of the back end.
    val authHttpClient = single { AuthHttpClient_Factory(defaultGson, configProvider, context).get() as com.redmadrobot.data.api.AuthHttpClient }
    /**
     * plainHttpClient takes lazyGson while authHttpClient takes defaultGson; each client is
     * single, so the API factories built over one client share it.
     */
    val plainHttpClient = single { PlainHttpClient_Factory(lazyGson, configProvider, context).get() as com.redmadrobot.data.api.PlainHttpClient }
    /**
     * userHttpClient, userApiClient and the socket factory take authService, which is declared
     * further down; this works because the lambda reads it only on the first request, after
     * construction has finished.
     */
    val userHttpClient = single { UserHttpClient_Factory(defaultGson, configProvider, context, authService).get() as com.redmadrobot.data.api.UserHttpClient }
    val userApiClient = single { UserApiFactory_Factory(lazyGson, configProvider, context, authService).get() as com.redmadrobot.data.api.UserApiFactory }
    val mainApiClient = single { MainApiFactory_Factory(lazyGson, configProvider, context).get() as com.redmadrobot.data.api.MainApiFactory }
    val basicApiClient = single { BasicApiFactory_Factory(lazyGson, configProvider, context).get() as com.redmadrobot.data.api.BasicApiFactory }
    val authorizedApiClient = single { AuthorizedApiFactory_Factory(lazyGson, configProvider, context).get() as com.redmadrobot.data.api.AuthorizedApiFactory }

    /**
     * Each API factory here is single and built over one of the clients above; authorizedApiClient
     * backs four of them and plainHttpClient two, so requests of one zone go through one client.
     */
    val etaApiFactory = single { OrderFactory(lazyGson, authHttpClient).get() }
    val unauthZoneApiFactory = single { PageFactory(lazyGson, authorizedApiClient).get() }
    val unauthZoneAltApiFactory = single { EntryFactory(lazyGson, authorizedApiClient).get() }
    val unauthZoneSecondaryApiFactory = single { LoaderFactory(lazyGson, authorizedApiClient).get() }
    val unauthZoneAuxApiFactory = single { SessionFactory(lazyGson, authorizedApiClient).get() }
    val doubleGisApiFactory = single { DoubleGisApiFactory_Factory(lazyGson, plainHttpClient).get() }
    val doubleGisLegacyApiFactory = single { ViewFactory(lazyGson, plainHttpClient).get() }
    val switcherApiFactory = single { SwitcherApiFactory_Factory(lazyGson, basicApiClient).get() }
    val backendApiFactory = single { BackendApiFactory_Factory(lazyGson, mainApiClient).get() }
    /**
     * geoApiClient is the one factory here built with defaultGson, over userHttpClient; the user
     * graph's costsApi comes from it.
     */
    val geoApiClient = single { YieldFactory(defaultGson, userHttpClient).get() }
    val authZoneApiFactory = single { HeaderFactory(lazyGson, userApiClient).get() }
    /**
     * legacyApiFactory builds its SocketApiFactory in place, not as a binding, over authService
     * and socketTokenRefresher; riderApi below is taken from it, and many repositories in the
     * lower graphs use riderApi.
     */
    val legacyApiFactory = single {
        com.redmadrobot.data.factories.LegacyApiFactory(
            defaultGson.get(),
            com.redmadrobot.data.api.SocketApiFactory_Factory(defaultGson, configProvider, context, authService, socketTokenRefresher).get()
                as com.redmadrobot.data.api.SocketApiFactory
        )
    }

    /**
     * The three API holders are single: backendResolverApi feeds placeLookup and
     * sessionRepository, riderApi is shared by repositories across every lower graph that reads
     * app.riderApi, and cityApi feeds authService and sessionRepository.
     */
    val backendResolverApi = single { RepositoryFactory.create(etaApiFactory).get() as com.redmadrobot.data.api.PaymentApiProvider<com.redmadrobot.data.geo.api.backend.BackendResolverApi> }
    val riderApi = single { SecondRepositoryFactory.create(legacyApiFactory).get() as com.redmadrobot.data.api.TripApiProvider<com.redmadrobot.data.geo.api.backend.RiderApi> }
    val cityApi = single { StoreFactory.create(unauthZoneApiFactory).get() as com.redmadrobot.data.api.PlainApiHolder<com.redmadrobot.data.factories.CityApi> }

    /**
     * userScoped is built over authService, rxSocket over userScoped and gson, and both
     * socketClient and socketTokenRefresher over the same rxSocket, so the socket client and the
     * token refresher work on one socket.
     */
    val userScoped = single { com.redmadrobot.data.api.UserScopedHolder_Factory(authService).get() as com.redmadrobot.data.api.UserScoped }
    internal val rxSocket: Binding<com.redmadrobot.data.socket.RxSocket> =
        single { com.redmadrobot.data.socket.FeedFactory(userScoped, gson).get() }
    internal val socketClient = single { com.redmadrobot.data.socket.BannerFactory(rxSocket).get() }
    val socketTokenRefresher: Binding<com.redmadrobot.data.socket.TokenRefresher> =
        single { com.redmadrobot.data.socket.ItemFactory(rxSocket).get() }

    /**
     * placeLookup receives appsflyerUid as a binding, not a value, so the repository obtains the
     * uid when it reads it, and since that binding is unscoped each read calls the factory again.
     */
    val placeLookup = single { FastenAuthRepository(packageName.get(), appsflyerUid, backendResolverApi.get()) }
    /**
     * authService is set as userHolder on base fragments and dialogs and is the auth binding that
     * lower graphs pass to presenter factories; it is built over cityApi, settings, the main
     * router and placeLookup.
     */
    val authService: Binding<AuthService> = single { AuthRepository(cityApi.get(), settingsProvider.get(), router.get(), placeLookup.get()) }
    /**
     * sessionRepository is a CityRepository over cityApi, the city DAO and backendResolverApi;
     * mapController and sessionManager both build on it.
     */
    val sessionRepository: Binding<SessionRepository> = single { CityRepository(cityApi.get(), cityDao.get(), backendResolverApi.get(), errorReporter.get()) }
    /**
     * mapController is the one CityManager of the app; the city graph exposes it as map and the
     * feature graphs copy that, so presenters in all of them see the same current city.
     */
    val mapController: Binding<MapController> = single {
        CityManager(sessionRepository.get(), settingsProvider.get(), rxLocation.get(), toggleable.get(), settingsStore.get())
    }
    /**
     * CoordinatorFactory receives bindings rather than values, including brazeAnalyticsSender
     * declared just below; that binding is read only when the factory asks for it, after
     * construction.
     */
    val analyticsTracker: Binding<AnalyticsTracker> = single {
        CoordinatorFactory.newInstance(context, brazeAnalyticsSender, analyticsTags, mapController).get() as AnalyticsTracker
    }
    val brazeAnalyticsSender = single { BrazeAnalyticsSender(context.get()) }
    val helpConfig = single { HelpConfig() }

    /**
     * splashPresenter is unscoped and given to SingleActivity as a provider, so each request
     * yields a new presenter; it is wired to splashRouter, not the main router.
     */
    private val splashPresenter = unscoped {
        SplashPresenterFactory(splashRouter, authService, analyticsTracker, mapController, errorReporter).createPresenter()
    }

    /**
     * Each read of this property gives a new Builder and each build() a new SessionComponentImpl
     * over this component; the user and city graphs created below it get their singles anew, while
     * this component's bindings stay shared.
     */
    override val screenComponentProvider: SessionComponent.Builder
        get() = object : SessionComponent.Builder {
            override fun build(): SessionComponent = SessionComponentImpl(this@DaggerAppComponent)
        }

    /**
     * Each build() makes a new ScreenComponentImpl, so each one holds its own authRouter state
     * machine.
     */
    override fun getScreenComponent(): ScreenComponent.Builder = object : ScreenComponent.Builder {
        override fun build(): ScreenComponent = ScreenComponentImpl()
    }

    /**
     * The activity receives navigatorHolder from the main holder and splashNavigatorHolder from
     * the splash holder, plus splashPresenter as a provider rather than a built presenter.
     */
    override fun inject(activity: SingleActivity) {
        ActivityFieldInjector.setRouter(activity, navigatorHolder.get())
        ActivityFieldInjector.setNavigationHolder(activity, splashNavigatorHolder.get())
        ActivityFieldInjector.setPresenterProvider(activity, splashPresenter)
    }

    /**
     * ScreenComponentImpl calls this before setting each auth screen's presenter provider;
     * firebaseAnalytics comes from an unscoped binding, so each fragment gets the result of a new
     * factory call.
     */
    override fun inject(baseFragment: BaseFragment) {
        baseFragment.userHolder = authService.get()
        baseFragment.firebaseAnalytics = firebaseAnalytics.get()
    }

    /**
     * Dialogs receive only the user holder; no analytics object is set on them here.
     */
    override fun inject(baseDialogFragment: BaseDialogFragment) {
        baseDialogFragment.userHolder = authService.get()
    }

    /**
     * App receives only analyticsInitializer, through AppComponentInjector; requesting it builds
     * firebaseAnalyticsService and its FirebaseAnalytics on the way.
     */
    override fun inject(app: App) {
        AppComponentInjector.injectComponent(app, analyticsInitializer.get())
    }

    /**
     * The screen injections below set app-wide singles on screen objects: settingsStore goes to
     * setOrigin, and mapController to cityHolder, setCityHolder or setRegion.
     */
    override fun inject(addressScreen: Screens.FavoriteScreens.AddressScreen) {
        addressScreen.cityHolder = mapController.get()
    }

    override fun inject(paymentStartScreen: Screens.PaymentScreens.PaymentStartScreen) {
        com.redmadrobot.app.screens.RouteFieldInjector.setOrigin(paymentStartScreen, settingsStore.get())
    }

    /**
     * helpConfig is single, so each InfoBasicScreen receives the same HelpConfig instance.
     */
    override fun inject(infoBasicScreen: Screens.InfoScreens.InfoBasicScreen) {
        infoBasicScreen.helpConfig = helpConfig.get()
    }

    /**
     * The configuration type reaches the profile edit screen through setVehicle.
     */
    override fun inject(profileEditScreen: Screens.InfoScreens.ProfileEditScreen) {
        com.redmadrobot.app.screens.ReceiptFieldInjector.setVehicle(profileEditScreen, configuration.get())
    }

    override fun inject(orderStartScreen: Screens.OrderScreens.OrderRouteScreens.OrderStartScreen) {
        com.redmadrobot.app.screens.PaymentFieldInjector.setOrigin(orderStartScreen, settingsStore.get())
    }

    /**
     * Order city and route screens need both values, the remote config as origin and the current
     * city holder; the other screens above take one of them.
     */
    override fun inject(orderCityScreen: Screens.OrderScreens.OrderCityScreen) {
        com.redmadrobot.app.screens.MessageFieldInjector.setOrigin(orderCityScreen, settingsStore.get())
        com.redmadrobot.app.screens.MessageFieldInjector.setCityHolder(orderCityScreen, mapController.get())
    }

    override fun inject(orderRouteScreen: Screens.OrderScreens.OrderRouteScreen) {
        com.redmadrobot.app.screens.GroupFieldInjector.setOrigin(orderRouteScreen, settingsStore.get())
        com.redmadrobot.app.screens.GroupFieldInjector.setCityHolder(orderRouteScreen, mapController.get())
    }

    override fun inject(cityAwareScreen: Screens.AddressScreens.CityAwareScreen) {
        com.redmadrobot.app.screens.TripFieldInjector.setRegion(cityAwareScreen, mapController.get())
    }

    /** The auth screens: phone, code and terms of use. */
    private inner class ScreenComponentImpl : ScreenComponent {
        /**
         * detailView and detailPresenter are unscoped interactors, but both take the one
         * authRouter of this component, so the phone and code screens created from one
         * ScreenComponentImpl move a single auth state machine.
         */
        private val detailView: Binding<DetailView> = unscoped {
            com.redmadrobot.domain.auth.interactor.PhoneAuthInteractor(authService.get(), authRouter.get(), analyticsTracker.get())
        }
        private val detailPresenter: Binding<DetailPresenter> = unscoped {
            com.redmadrobot.domain.auth.interactor.AuthSessionInteractor(authService.get(), authRouter.get(), analyticsTracker.get(), settingsStore.get())
        }
        /**
         * authRouter is single per ScreenComponentImpl; it drives the main router and gets a new
         * ResetHandler from the unscoped userResetAction when it is first built.
         */
        private val authRouter = single {
            com.redmadrobot.domain.auth.flow.AuthStateMachine(router.get(), userResetAction.get())
        }

        /**
         * The cast selects the outer component's BaseFragment overload instead of this method, so
         * base fields are set first; the provider is unscoped, so each request builds a new
         * factory and a new presenter.
         */
        override fun inject(phoneFragment: PhoneFragment) {
            this@DaggerAppComponent.inject(phoneFragment as BaseFragment)
            phoneFragment.presenterProvider = unscoped {
                LoginPresenterFactory(detailPresenter, router, analyticsTracker, authService, errorReporter, mapController).get()
                    as com.redmadrobot.app.presentation.auth.presenter.AuthPhonePresenter
            }
        }

        /**
         * Same order as the phone screen; this presenter takes detailView where the phone screen
         * takes detailPresenter.
         */
        override fun inject(authCodeFragment: AuthCodeFragment) {
            this@DaggerAppComponent.inject(authCodeFragment as BaseFragment)
            authCodeFragment.presenterProvider = unscoped {
                SignUpPresenterFactory(detailView, router, analyticsTracker, authService, errorReporter, mapController).get()
                    as com.redmadrobot.app.presentation.auth.presenter.AuthCodePresenter
            }
        }

        /**
         * Unlike the phone and code screens, this presenter navigates through navigationRouter
         * rather than the main router.
         */
        override fun inject(termsOfUseFragment: TermsOfUseFragment) {
            this@DaggerAppComponent.inject(termsOfUseFragment as BaseFragment)
            termsOfUseFragment.presenterProvider = unscoped {
                SelectTariffPresenterFactory(navigationRouter, authService, analyticsTracker, mapController, errorReporter).get()
                    as com.redmadrobot.app.presentation.factories.ExitPresenter
            }
        }
    }

    /** After sign-in the auth flow drops the user graph, as UserModule's reset handler does. */
    private val userResetAction: Binding<com.redmadrobot.domain.presentation.callback.Action2> =
        unscoped { com.redmadrobot.app.internal.app.providers.ResetHandler() }
}

/** The session graph: no bindings of its own, the parent of the user graph. */
class SessionComponentImpl(val app: DaggerAppComponent) : SessionComponent {
    /**
     * Each create() returns a new UserComponentImpl, so API holders and repositories of an earlier
     * user graph are not reused by a new one.
     */
    override fun builder(): UserComponent.Builder = object : UserComponent.Builder {
        override fun create(): UserComponent = UserComponentImpl(this@SessionComponentImpl)
    }
}

/** The signed-in user's graph: UserModule's API holders and repositories. */
class UserComponentImpl(val session: SessionComponentImpl) : UserComponent {
    /**
     * app is reached through the session, so the user graph reads app-level bindings such as
     * mapController and riderApi without holding its own copies.
     */
    val app = session.app
    /**
     * module is this graph's own UserModule instance, passed to every provider factory below.
     */
    private val module = UserModule()

    /**
     * API holders are single per user graph, each built by a UserModule factory over one app-level
     * API factory; e.g. orderApi wraps authZoneApiFactory, which rides on userApiClient and so on
     * authService.
     */
    val orderApi = single { FetchProviderFactory.create(module, app.authZoneApiFactory).get() }
    val ratesApi = single { CacheProviderFactory.create(module, app.unauthZoneAltApiFactory).get() }
    val etaApi = single { LoaderProviderFactory.create(module, app.unauthZoneSecondaryApiFactory).get() }
    val costsApi = single { ResultProviderFactory.create(module, app.geoApiClient).get() }
    val routingApi = single { StreamProviderFactory.create(module, app.doubleGisApiFactory).get() }
    val fullBlockApi = single { CallbackProviderFactory.create(module, app.switcherApiFactory).get() }
    val geoSearchApi = single { TaskProviderFactory.create(module, app.doubleGisLegacyApiFactory).get() }
    /**
     * resetHandler is unscoped, so each request asks LocalDomainFactory for a new Action2.
     */
    val resetHandler: Binding<Action2> = unscoped { LocalDomainFactory.create(module).get() as Action2 }

    /**
     * keyed is called inside this single lambda, so its map is built once, on the first request;
     * the StorageSyncFactory product sits under both "vezet" and the configuration type, and
     * either key gives the same instance to ActionHandlerProviderFactory.
     */
    val catalogRepository: Binding<CatalogRepository> = single {
        ActionHandlerProviderFactory.create(module, keyed(app) {
            StorageSyncFactory(orderApi, app.mapController, app.stringResolver, app.riderApi).get()
        }).get() as CatalogRepository
    }
    /**
     * historyStore wraps catalogRepository, so the history list and the catalog share one
     * repository within a user graph.
     */
    val historyStore: Binding<HistoryStore> = single {
        ListenerRegistryProviderFactory.create(module, keyed(app) { HistoryStoreImpl(catalogRepository.get()) }).get() as HistoryStore
    }
    /**
     * twoGisGeocoder is single: the "TWO_GIS" entry below, the city's address search and the order
     * screens' geocoding all use this one instance.
     */
    val twoGisGeocoder = single {
        com.redmadrobot.data.di.network.GatewayFactory(geoSearchApi, app.mapController, app.stringResolver).get()
    }
    /**
     * Unscoped, so each request asks HandlerChainProviderFactory again, but over the same single
     * placeRepositories map declared below; the lambda reads that field only on request.
     */
    val placeRepository: Binding<PlaceRepository> = unscoped {
        HandlerChainProviderFactory.create(module, app.mapController, placeRepositories).get() as PlaceRepository
    }
    /**
     * The whole map is built on its first request, so all four sources are created together, the
     * Google one over the app Context; the "GEO_VEZET" key is the same string as GEO_DEFAULT_KEY.
     */
    private val placeRepositories: Binding<Map<String, PlaceRepository>> = single {
        mapOf(
            "GEO_VEZET" to com.redmadrobot.data.di.network.ApiServiceFactory(ratesApi, app.riderApi, app.mapController, app.stringResolver).get(),
            "EXPLORER" to com.redmadrobot.data.di.network.NetworkFactory(app.riderApi).get(),
            "TWO_GIS" to twoGisGeocoder.get(),
            "GOOGLE" to com.redmadrobot.data.di.network.ContextFactory(app.context, app.mapController).get()
        )
    }
    /**
     * tileProvider is unscoped: each map screen that calls user.tileProvider.get() receives a new
     * TileProvider.
     */
    val tileProvider: Binding<TileProvider> =
        unscoped { MapOverlayProviderFactory.create(module, app.mapController, app.stringResolver).get() as TileProvider }

    /**
     * Each create() makes a new CityComponentImpl, so the order state and repositories of the city
     * graph start fresh.
     */
    override fun builder(): CityComponent.Builder = object : CityComponent.Builder {
        override fun create(): CityComponent = CityComponentImpl(this@UserComponentImpl)
    }
}

/**
 * The city graph: CityApiModule, PublicPlaceModule and CityPresenterModule, the order state of the
 * current city, and the factories of the feature graphs below it.
 */
class CityComponentImpl(val user: UserComponentImpl) : CityComponent {
    val app = user.app
    /**
     * The three module instances belong to this graph and are passed to the module factories
     * below.
     */
    private val cityApiModule = CityApiModule()
    private val publicPlaceModule = PublicPlaceModule()
    private val cityPresenterModule = CityPresenterModule()

    // The four members every presenter gets through BasePresenter.
    val auth = app.authService
    /**
     * These four fields copy app bindings, not values, so each get() still returns the app-level
     * single.
     */
    val tracker = app.analyticsTracker
    val map = app.mapController
    val errors = app.errorReporter

    /**
     * City repositories follow the user graph's pattern: a single whose keyed map is built once
     * per city graph, so a new city graph gets new repository instances.
     */
    val routeRepository: Binding<RouteRepository> = single {
        RouteRepositoryFactory.create(cityApiModule, keyed(app) {
            ProfileSyncFactory(user.orderApi, map, app.stringResolver, app.riderApi).get()
        }).get()
    }
    val searchRepository: Binding<SearchRepository> = single {
        SearchRepositoryFactory.create(cityApiModule, keyed(app) { CardSourceFactory(user.orderApi, map, user.costsApi).get() }).get()
    }
    val orderReviewRepository: Binding<OrderReviewRepository> = single {
        OrderReviewRepositoryFactory.create(cityApiModule, keyed(app) {
            com.redmadrobot.data.di.feed.FeedFactory(user.orderApi, map).get()
        }).get()
    }
    /**
     * Unscoped around keyed: each request calls keyed again, which makes a new single, so its
     * cache lasts only for that request and the use case is built again whenever the factory reads
     * the map; orderReviewRepository inside stays shared.
     */
    val reviewOrderUseCase: Binding<ReviewOrderUseCase> = unscoped {
        ReviewOrderUseCaseFactory.create(cityApiModule, app.configuration, keyed(app) {
            ReviewOrderWithUserUseCase(orderReviewRepository.get(), auth.get())
        }).get()
    }
    /**
     * qiwiApi is built over the app's backendApiFactory and feeds trackRepository below.
     */
    val qiwiApi = single { DataWrapperFactory.create(cityApiModule, app.backendApiFactory).get() }
    /**
     * recordRepository must stay a BankCardRepository: progressSource casts it back to that class
     * and would throw ClassCastException otherwise.
     */
    val recordRepository: Binding<RecordRepository> = single { BankCardRepository(user.orderApi.get(), map.get()) }
    /**
     * trackRepository receives a new DomainBridge; as a single it is built once per city graph.
     */
    val trackRepository: Binding<TrackRepository> = single { FastenCardRepository(app.riderApi.get(), qiwiApi.get(), DomainBridge()) }
    /**
     * stateStorage is built over the Context and gson; createOrderInteractor and orderStepResolver
     * both read this one instance.
     */
    val stateStorage = single { CreateStateStorageImpl(app.context.get(), app.gson.get()) }
    /**
     * The order being built in this city graph: single, and HistoryInjectorImpl and
     * MenuSubcomponentImpl both use this binding as stateStore, so their order screens read and
     * change the same state; the CorpCardRepository made here is separate from the ones
     * orderEditor and the corp-card presenters create.
     */
    val createOrderInteractor: Binding<CreateOrderInteractor> = single {
        CreateOrderInteractor(
            app.settingsProvider.get(),
            CorpCardRepository(app.corpCardDao.get(), map.get(), app.settingsProvider.get()),
            app.sessionRepository.get(),
            map.get(),
            recordRepository.get(),
            trackRepository.get(),
            stateStorage.get()
        )
    }
    /**
     * profileRepository wraps fullBlockApi; startPresenter's FullBlockUseCase reads it.
     */
    val profileRepository = single { SwitcherRepository(user.fullBlockApi.get()) }
    /**
     * eventRepository is single and shared by address search, favourite screens and pickup search
     * in this city graph.
     */
    val eventRepository = single { PaymentFactory(user.orderApi, app.riderApi, map, app.stringResolver).get() }
    /**
     * orderStatusObserver is single over routeRepository; favourite, history, point info and
     * status screens all receive this one observer.
     */
    val orderStatusObserver: Binding<OrderStatusObserver> = single { OrderStatusObserverImpl(routeRepository.get()) }
    /**
     * locationMapper and tracksChecker are unscoped, so each presenter that takes them gets a new
     * mapper or checker over the same map.
     */
    val locationMapper: Binding<LocationMapper> = unscoped { LocationMapperImpl(map.get()) }
    val tracksChecker = unscoped { TracksAvailabilityChecker(map.get()) }
    /**
     * mapEventBridge is one object per city graph, set as googleMapListeners on the map screens
     * and passed to the tracks presenters, so events from those screens reach one listener set.
     */
    val mapEventBridge = single { com.redmadrobot.app.map.SchedulerFactory().get() }
    val carMarkerFactory = unscoped { ContextProviderFactory(app.context).get() as CarMarkerFactory }
    /**
     * Unscoped around keyed, so a new presenter per request; TracksProviderImpl reads
     * nearbyObserver, which is single and declared below, so the tracks providers of this graph
     * share one socket-fed repository.
     */
    val tracksPresenter: Binding<TracksPresenter> = unscoped {
        TracksPresenterFactory.create(cityPresenterModule, app.configuration, keyed(app) {
            com.redmadrobot.app.presentation.map.PresenterFactory(
                tracksChecker, unscoped { TracksProviderImpl(nearbyObserver.get(), map.get()) }, carMarkerFactory, mapEventBridge
            ).get() as TracksPresenter
        }).get()
    }
    private val nearbyObserver = single { FastenTracksRepository(app.riderApi.get(), app.socketClient.get()) }
    /**
     * Both factories are unscoped; publicPlaceItemFactory's keyed map is rebuilt per request like
     * reviewOrderUseCase's.
     */
    val publicPlaceIconFactory = unscoped { PlaceInteractorFactory(map).get() as PublicPlaceIconFactory }
    val publicPlaceItemFactory: Binding<PublicPlaceItemFactory> = unscoped {
        PublicPlaceFactory.create(publicPlaceModule, app.configuration, keyed(app) {
            PlaceViewFactory(publicPlaceIconFactory).get() as PublicPlaceItemFactory
        }).get()
    }
    /**
     * progressStateStore and actionNotifier are single, shared by the main map screen and the bank
     * card screens, so progress and actions set on one are seen by the others.
     */
    val progressStateStore: Binding<ProgressStateStore> = single { ProgressStateStoreImpl() }
    val actionNotifier: Binding<ActionNotifier> = single { ActionNotifierImpl() }
    /**
     * The cast ties progressSource to recordRepository's class; see recordRepository.
     */
    val progressSource: Binding<ProgressSource> = single { ProgressSourceImpl(recordRepository.get() as BankCardRepository) }
    /**
     * deliveryTimeProvider is unscoped over the configuration; SelectPreOrderTimeDialog's
     * presenter takes it.
     */
    val deliveryTimeProvider = unscoped { ViewStateFactory(app.configuration).get() }
    val addressMapper = unscoped { AddressMapper() }
    /**
     * helpOrderStore lives in the city graph, not in SettingsInjectorImpl, so a newly created help
     * injector still sees what earlier help screens stored here.
     */
    val helpOrderStore = single { HelpOrderStore() }
    /**
     * feedbackSender is single over riderApi, map and settings; SettingsInjectorImpl passes it to
     * SupportOrderController.
     */
    val feedbackSender = single { SupportRepository(app.riderApi.get(), map.get(), app.settingsProvider.get()) }
    /** The app-problem form's sender: the versioned feedback API, with the city and the rider's locale. */
    val appFeedbackSender: Binding<FeedbackSender> = unscoped {
        // Unscoped: each request builds a new FeedbackRepository over a data source taken from
        // cityApiModule and the aux zone API factory.
        com.redmadrobot.domain.help.impl.FeedbackSenderImpl(com.redmadrobot.data.feedback.FeedbackRepository(
            com.redmadrobot.app.internal.app.factory.DataSourceFactory.provideDataSource(cityApiModule, app.unauthZoneAuxApiFactory.get())), map.get(), auth.get())
    }
    /**
     * orderSource is single over searchRepository; the status screens and OrderDetailStateSource
     * read this one holder.
     */
    val orderSource: Binding<OrderSource> = single { OrderCostStateHolder(searchRepository.get()) }
    /**
     * addressResolver is unscoped; OrderStatusSubcomponentImpl passes this binding, not a built
     * resolver, into its keyed map.
     */
    val addressResolver = unscoped { ProfileInteractorFactory(app.riderApi).get() as com.redmadrobot.domain.geo.AddressResolver }
    /**
     * orderStepResolver reads stateStorage, the same storage createOrderInteractor keeps the order
     * in.
     */
    val orderStepResolver = unscoped { OrderStepResolver(stateStorage.get()) }
    /**
     * single: feedLoader wraps it, so the three city screens and sessionManager load city data
     * through one provider; CityRatesRepository is passed as an unscoped binding and is rebuilt
     * whenever the provider asks for it.
     */
    internal val cityRepositoryProvider = single {
        com.redmadrobot.app.internal.city.fabric.ComponentFactory(
            auth, app.configuration, recordRepository, unscoped { CityRatesRepository(user.ratesApi.get()) }, routeRepository,
            app.socketClient, app.sessionRepository
        ).get() as CityRepositoryProvider
    }
    /**
     * sessionManager is single; startPresenter receives the binding, and it reads feedLoader,
     * declared below, only when first requested.
     */
    val sessionManager: Binding<SessionManager> = single {
        SessionManagerImpl(
            auth.get(), map.get(), app.settingsStore.get(), SettingsRepository(app.settingsProvider.get()),
            feedLoader.get(), app.configProvider.get(), tracker.get(),
            OrderRepository(app.riderApi.get())
        )
    }

    /**
     * Each factory call below makes a new feature injector over this city graph: singles an
     * injector declares live only as long as that injector, while those read from city are shared.
     */
    override fun settingsSubcomponentFactory() = object : SettingsSubcomponent.Factory {
        override fun build(): SettingsSubcomponent = SettingsSubcomponentImpl(this@CityComponentImpl)
    }

    override fun historyInjectorFactory() = object : HistoryInjector.Factory {
        override fun create(): HistoryInjector = HistoryInjectorImpl(this@CityComponentImpl)
    }

    override fun menuSubcomponentFactory() = object : MenuSubcomponent.Factory {
        override fun build(): MenuSubcomponent = MenuSubcomponentImpl(this@CityComponentImpl)
    }

    override fun searchInjectorFactory() = object : SearchInjector.Factory {
        override fun create(): SearchInjector = SearchInjectorImpl(this@CityComponentImpl)
    }

    override fun createOrderInjectorFactory() = object : CreateOrderInjector.Factory {
        override fun create(): CreateOrderInjector = CreateOrderInjectorImpl(this@CityComponentImpl)
    }

    /**
     * profileInjector() builds a new ProfileInjectorImpl on each call, with no factory object
     * between.
     */
    override fun profileInjector(): ProfileInjector = ProfileInjectorImpl(this)

    override fun profileSubcomponentFactory() = object : ProfileSubcomponent.Factory {
        override fun build(): ProfileSubcomponent = ProfileSubcomponentImpl(this@CityComponentImpl)
    }

    override fun settingsInjectorFactory() = object : SettingsInjector.Factory {
        override fun create(): SettingsInjector = SettingsInjectorImpl(this@CityComponentImpl)
    }

    override fun orderStatusSubcomponentFactory() = object : OrderStatusSubcomponent.Factory {
        override fun build(): OrderStatusSubcomponent = OrderStatusSubcomponentImpl(this@CityComponentImpl)
    }

    override fun sessionInjectorFactory() = object : SessionInjector.Factory {
        override fun create(): SessionInjector = SessionInjectorImpl(this@CityComponentImpl)
    }

    override fun mapSubcomponentFactory() = object : MapSubcomponent.Factory {
        override fun build(): MapSubcomponent = MapSubcomponentImpl(this@CityComponentImpl)
    }

    /**
     * The about screen's presenter takes the main router and the four base members; each request
     * builds a new one.
     */
    override fun injectAboutFragment(aboutFragment: AboutFragment) {
        aboutFragment.presenterProvider = unscoped {
            com.redmadrobot.app.presentation.flow.ScreenPresenterFactory(app.router, tracker, auth, errors, map).get() as FlowPresenter
        }
    }

    /**
     * The synchronizer receives the city graph's singles, so it updates the same repository
     * instances the order and card screens read.
     */
    override fun injectCityDataSynchronizer(cityDataSynchronizer: CityDataSynchronizer) {
        cityDataSynchronizer.bankCardRepository = recordRepository.get()
        cityDataSynchronizer.fastenBankCardRepository = trackRepository.get()
        cityDataSynchronizer.orderStatusRepository = routeRepository.get()
    }

    /**
     * The three city screens use three different interactors over the same feedLoader and
     * placeSaver bindings; the interactors are unscoped, so each presenter request builds a new
     * one.
     */
    override fun injectCityChangeErrorDialog(cityChangeErrorDialog: CityChangeErrorDialog) {
        cityChangeErrorDialog.presenterProvider = presenter {
            com.redmadrobot.app.presentation.city2.ProfilePresenterFactory(
                unscoped { PersistentCityInteractorImpl(map.get(), tracker.get(), feedLoader.get(), auth.get(), placeSaver.get()) },
                auth, tracker, map, errors
            ).get()
        }
    }

    override fun injectCityChangeDialog(cityChangeDialog: CityChangeDialog) {
        cityChangeDialog.presenterProvider = presenter {
            com.redmadrobot.app.presentation.city2.SettingsPresenterFactory(
                unscoped {
                    // A new CityDestroyManager goes into each CityChangeInteractorImpl.
                    CityChangeInteractorImpl(CityDestroyManager(), map.get(), tracker.get(), feedLoader.get(), auth.get(), placeSaver.get())
                },
                app.rxLocation, app.toggleable, app.router, auth, tracker, map, errors
            ).get()
        }
    }

    override fun injectCitySetupFragment(citySetupFragment: CitySetupFragment) {
        citySetupFragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.city2.MapPresenterFactory(
                unscoped { CitySearchInteractorImpl(map.get(), tracker.get(), feedLoader.get(), auth.get(), placeSaver.get()) },
                app.rxLocation, app.toggleable, app.router, auth, tracker, map, errors
            ).get()
        }
    }

    /** The city data loader and the city saver that the three city screens share. */
    private val feedLoader: Binding<FeedLoader> = single { CityDataLoader(cityRepositoryProvider.get()) }
    /**
     * placeSaver is unscoped: each interactor receives a new RiderPhoneRepository over riderApi.
     */
    private val placeSaver: Binding<PlaceSaver> = unscoped { RiderPhoneRepository(app.riderApi.get()) }

    /**
     * OrderReviewPresenter is built inside its own unscoped binding over the main router, beside
     * the city's reviewOrderUseCase.
     */
    override fun injectReviewOrderFragment(reviewOrderFragment: ReviewOrderFragment) {
        PresenterFieldInjector.injectPresenterProvider(reviewOrderFragment, unscoped {
            com.redmadrobot.app.presentation.review.presenter.PresenterFactory(
                unscoped { OrderReviewPresenter(app.router.get(), map.get(), tracker.get()) }, reviewOrderUseCase, auth, tracker, map, errors
            ).createPresenter()
        })
    }

    /**
     * The splash fragment receives the startPresenter binding itself, which builds a new presenter
     * on each request.
     */
    override fun injectSplashFragment(splashFragment: SplashFragment) {
        LocationPresenterInjector.injectPresenter(splashFragment, startPresenter)
    }

    /** The confirmation's order editor (the address search's CreateOrderView) over the city's stores. */
    fun orderEditor(flowListener: Binding<FlowListener>): Binding<com.redmadrobot.domain.createorder.addresssearch.CreateOrderView> = unscoped {
        // Each call returns a new binding and each request builds a new presenter; one
        // CorpCardRepository per request goes both to the presenter and to the BankCardSource in
        // CardsStoreFactory, so those two see the same corp cards.
        val corpCards = CorpCardRepository(app.corpCardDao.get(), map.get(), app.settingsProvider.get())
        com.redmadrobot.domain.createorder.addresssearch.impl.OrderCreationPresenter(
            flowListener.get(), createOrderInteractor.get(), searchRepository.get(),
            com.redmadrobot.app.internal.app.factory.TokenProviderFactory.create(
                CityApiModule(), keyed(app) { com.redmadrobot.data.cardloader.CardLoaderFactory(user.orderApi, map).get() }
            ).get(),
            com.redmadrobot.data.firebase.FirebaseTokenProvider(), map.get(), corpCards, recordRepository.get(),
            user.catalogRepository.get(), OrderTimingRepository(user.etaApi.get()), SettingsRepository(app.settingsProvider.get()),
            auth.get(), tracker.get(), trackRepository.get(), app.settingsStore.get(),
            com.redmadrobot.app.internal.app.factory.CardsStoreFactory.create(CityApiModule(), app.configuration, keyed(app) {
                // This source sits inside keyed inside an unscoped lambda, so it is rebuilt with
                // every request too.
                com.redmadrobot.domain.createorder.cardsource.BankCardSource(recordRepository.get(), createOrderInteractor.get(), corpCards, tracker.get())
                    as com.redmadrobot.domain.cards.contract.CardsStore
            }).get()
        )
    }
    /** What the order confirmations share, over the given flow and cost source. */
    fun orderDependencies(flowListener: Binding<FlowListener>, routeSource: Binding<RouteSource>): Binding<com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies> = unscoped {
        // The same flowListener binding goes to orderEditor and to OrderViewModelFactory, so
        // editor and view model report to one listener; HistoryInjectorImpl and
        // MenuSubcomponentImpl each pass their own listener and route source.
        OrderViewModelFactory(
            unscoped {
                // Routing combines geocoding over geoSearchApi, routing over routingApi with
                // twoGisGeocoder, and timing over etaApi, all from the user graph.
                RoutingInteractorImpl(
                    GeoCodingRepository(user.geoSearchApi.get(), map.get()),
                    RoutingRepositoryImpl(user.routingApi.get(), user.twoGisGeocoder.get()),
                    OrderTimingRepository(user.etaApi.get()), map.get(), tracker.get()
                )
            },
            unscoped { OrderStateUpdater(createOrderInteractor.get()) }, app.rxLocation, progressSource, unscoped { OrderStateSource(createOrderInteractor.get()) },
            orderEditor(flowListener),
            unscoped { AppRatingInteractorImpl(CounterRepository(app.settingsProvider.get())) }, app.settingsStore, routeSource,
            app.configuration, unscoped { BankCardInteractorImpl(trackRepository.get(), map.get(), tracker.get()) },
            progressStateStore, tracksPresenter, flowListener, unscoped { TimeSelectInteractor() }, app.networkStatus
        ).get() as com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies
    }

    /** Address search over the city's places, favourites, history and geocoder. */
    val addressSearch: Binding<com.redmadrobot.domain.createorder.addresssearch.AddressSearch> = unscoped {
        // addressSearch is unscoped: each request builds an AddressSearchImpl over the user's
        // placeRepository and catalog and the city's eventRepository.
        AddressSearchImpl(user.placeRepository.get(), eventRepository.get(), user.catalogRepository.get(), user.twoGisGeocoder.get(), tracker.get())
    }

    /** The start: version check, full block, sign-in and city state, then the first screen of the main container. */
    private val startPresenter: Binding<StartPresenter> = unscoped {
        // Each request builds the start presenter anew; sessionManager, rxLocation and
        // orderStepResolver go in as bindings, so the presenter obtains them when it needs them.
        com.redmadrobot.app.presentation.order.OrderPresenterFactory(
            sessionManager, app.rxLocation, app.router,
            unscoped { CheckAppVersionUseCase(TariffsInteractorFactory.create(app.riderApi).get()) },
            unscoped { FullBlockUseCase(profileRepository.get()) },
            orderStepResolver,
            unscoped {
                // This resolver needs addressSearch and createOrderInteractor, so the start
                // presenter works on the city graph's shared order state.
                com.redmadrobot.domain.orders.impl.AddressResolver(
                    user.catalogRepository.get(),
                    addressSearch.get(),
                    map.get(), createOrderInteractor.get()
                )
            },
            app.networkStatus, auth, tracker, map, errors
        ).createPresenter()
    }

    /**
     * The offer screen navigates through navigationRouter rather than the main router.
     */
    override fun injectOfferFragment(offerFragment: OfferFragment) {
        offerFragment.presenterProvider = unscoped {
            TariffDetailsPresenterFactory(app.navigationRouter, auth, tracker, map, errors).get() as NavigationPresenter
        }
    }

    override fun injectAddressPager(addressPager: AddressPager) {
        com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPagerBindings.setPlaceView(
            addressPager, com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceTabIconFactory(map.get()))
        // The pager's presenter reads public places through PublicPlaceUseCase over riderApi and
        // publicPlaceConverter, and its tab pages come from TabPresenterFactory over
        // publicPlaceItemFactory.
        addressPager.presenterProvider = unscoped {
            com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPresenterFactory(
                unscoped { PublicPlaceUseCase(map.get(), PublicPlaceRepositoryImpl(app.riderApi.get(), publicPlaceConverter.get())) },
                unscoped { TabPresenterFactory(publicPlaceItemFactory).get() as PublicPlacePageFactory },
                auth, tracker, map, errors
            ).get() as AddressPagerPresenter
        }
        com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPagerBindings.setPlaceView(addressPager,
            com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceTabIconFactory(map.get()))
    }

    /**
     * Unscoped: each request builds a new composite converter; bound lets CompositeFactory's
     * parameter types decide the type of its two parts.
     */
    val publicPlaceConverter = unscoped {
        CompositeFactory(bound { FirstObjectFactory().get() }, bound { SecondObjectFactory().get() }).get() as PublicPlaceConverter
    }
}

/** The order creation screens: HistoryModule's flow listener, route source and destroy manager. */
class HistoryInjectorImpl(val city: CityComponentImpl) : HistoryInjector {
    /**
     * These fields copy the city graph's bindings, not their values, so each get() still follows
     * the city graph's single or unscoped rule.
     */
    private val app = city.app
    /**
     * module is this injector's own HistoryModule, passed to the validator, session, processor and
     * cache factories.
     */
    private val module = HistoryModule()
    private val auth = city.auth
    private val tracker = city.tracker
    private val map = city.map
    private val errors = city.errors

    /**
     * destroyManager is unscoped; both flow listeners below receive this binding.
     */
    val destroyManager: Binding<Action2> = unscoped { ValidatorFactory.create(module).get() as Action2 }
    val session: Binding<Session> = unscoped {
        com.redmadrobot.app.internal.app.city.user.history.ConfigFactory.create(module).get() as Session
    }
    /**
     * single per injector: the inner map is built once, with the GEO_DEFAULT_KEY listener over the
     * main router and the "EXPLORER" listener over navigationRouter and the order state; all
     * screens of this injector then get the same listener.
     */
    val flowListener: Binding<FlowListener> = single {
        ProcessorFactory.create(module, map, single {
            mapOf(GEO_DEFAULT_KEY to com.redmadrobot.app.order.flow.ScreenPresenterFactory.create(bound { app.router.get() }, destroyManager, map, tracker, app.settingsStore).get() as FlowListener,
                "EXPLORER" to com.redmadrobot.app.order.flow.ScreenViewModelFactory.create(app.navigationRouter, destroyManager, map, stateStore, tracker).get() as FlowListener)
        }).get()
    }
    /**
     * routeSource is single over keyed OrderCostSource; MenuSubcomponentImpl builds its own route
     * source over PollingCostSource instead.
     */
    val routeSource: Binding<RouteSource> = single {
        CacheStoreFactory.create(module, app.configuration, keyed(app) { OrderCostSource(city.searchRepository.get(), map.get()) as RouteSource }).get()
    }
    /**
     * stateStore is the city's createOrderInteractor binding; the listener map above reads it only
     * when built, after construction.
     */
    private val stateStore = city.createOrderInteractor
    /** The place search the address presenters take (addresssearch's MapView2). */
    private fun <T> mapView(): Binding<T> = bound { AddressSearchService(user.placeRepository.get(), map.get(), tracker.get()) }
    /** The map screens' tiles and map events, as the main map gets them. */
    private fun mapMembers(fragment: com.redmadrobot.app.presentation.base.fragment.BaseMapFragment<*>) {
        // MapPickerFragment, ToListFragment2, FromListFragment2 and RouteToListFragment get their
        // tiles and map listeners through this.
        fragment.tileProvider = user.tileProvider.get()
        fragment.googleMapListeners = city.mapEventBridge.get()
    }
    /**
     * eventSource is unscoped: each request wraps the shared order state in a new
     * OrderStateSource.
     */
    private val eventSource: Binding<EventSource> = unscoped { OrderStateSource(stateStore.get()) }
    /**
     * Each call gives a new binding, typed by the caller; each request builds a new OrderPresenter
     * over the shared flow listener and order state.
     */
    private fun <T> createOrderView(): Binding<T> = bound {
        com.redmadrobot.domain.order.impl.OrderPresenter(stateStore.get(), flowListener.get(), map.get(), tracker.get(), session.get())
    }
    /**
     * Must stay below flowListener: the binding is passed by value during construction, and a
     * field declared later would still be null here.
     */
    private val orderEditor = city.orderEditor(flowListener)
    /**
     * confirmationView is unscoped; the three confirm screens share this binding and each request
     * builds a new TariffInteractor.
     */
    private val confirmationView: Binding<ConfirmationView> = unscoped {
        TariffInteractor(flowListener.get(), stateStore.get(), map.get(), auth.get(), city.routeRepository.get(), tracker.get(), app.settingsStore.get())
    }
    /**
     * Built during construction from flowListener and routeSource, both declared above; the order
     * of these fields matters for the same reason as orderEditor.
     */
    private val orderDependencies = city.orderDependencies(flowListener, routeSource)
    /**
     * user is declared after mapView and mapMembers, which read it only when called, after
     * construction.
     */
    private val user = city.user
    /**
     * addressSaver and searchView are unscoped: each request builds a new interactor over the
     * shared flow listener and order state.
     */
    private val addressSaver: Binding<AddressSaver> = unscoped { FavoriteAddressInteractor(city.eventRepository.get()) }
    private val searchView: Binding<com.redmadrobot.domain.order2.SearchView> = unscoped {
        com.redmadrobot.domain.order.impl.SearchPresenter(flowListener.get(), stateStore.get(), map.get(), auth.get(), tracker.get(), session.get())
    }
    /**
     * favoriteSearchState reads the order state, the user's placeRepository and the city's
     * eventRepository; the favourite address screens share this binding.
     */
    private val favoriteSearchState: Binding<FavoriteSearchState> =
        unscoped { NavigationStoreImpl(stateStore.get(), user.placeRepository.get(), city.eventRepository.get()) }

    /**
     * The pre-order time dialog's presenter takes only the city's delivery time provider and the
     * four base members.
     */
    override fun inject(fragment: SelectPreOrderTimeDialog) {
        fragment.presenterProvider = presenter {
            PaymentPresenterFactory2(city.deliveryTimeProvider, auth, tracker, map, errors).get()
        }
    }

    /**
     * The three confirm screens share confirmationView and orderDependencies and differ in the
     * factory; confirmMembers then sets their map and config members.
     */
    override fun inject(fragment: ConfirmOrderFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di.OrderPresenterFactory(confirmationView, orderDependencies, auth, tracker, map, errors).get()
        }
        confirmMembers(fragment)
    }

    override fun inject(fragment: ConfirmPaymentFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di.PaymentPresenterFactory(confirmationView, orderDependencies, auth, tracker, map, errors).get()
        }
        confirmMembers(fragment)
    }

    /**
     * Unlike the two screens above, this presenter also takes orderEditor and settingsStore.
     */
    override fun inject(fragment: ConfirmFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di.ConfirmPresenterFactory(
                confirmationView, orderEditor, app.settingsStore, orderDependencies, auth, tracker, map, errors
            ).get()
        }
        confirmMembers(fragment)
    }

    /** The confirm screens' map, tiles, remote config and configuration. */
    private fun <V : com.redmadrobot.app.presentation.base_order.view.OrderView2> confirmMembers(fragment: com.redmadrobot.app.presentation.base_order.address.ConfirmOrderBaseFragment<V>) {
        // Four members set from app, user and city bindings: configuration, remote config, a new
        // tile provider and the city's map event bridge.
        com.redmadrobot.app.presentation.base_order.address.OrderViewInjector.setOrderState(fragment, app.configuration.get())
        com.redmadrobot.app.presentation.base_order.address.OrderViewInjector.setRemoteConfig(fragment, app.settingsStore.get())
        com.redmadrobot.app.presentation.base_order.address.OrderViewInjector.setMarker(fragment, user.tileProvider.get())
        com.redmadrobot.app.presentation.base_order.address.OrderViewInjector.setMapHelper(fragment, city.mapEventBridge.get())
    }

    override fun inject(fragment: ConfirmOrderOptionsDialog) {
    }

    /**
     * The fragment receives the shared order state directly and, in isPhoneComplete, a presenter
     * binding whose interactor creates the order over the user's orderApi.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.create_order.bind_card.DeliveryDetailsFragment) {
        fragment.persistDetails = stateStore.get()
        fragment.isPhoneComplete = presenter {
            com.redmadrobot.app.presentation.create_order.factory.ReviewPresenterFactory(
                unscoped<com.redmadrobot.domain.trip.TripView> {
                    com.redmadrobot.domain.order.deeplink.CreateOrderPresenter(
                        flowListener.get(), stateStore.get(), map.get(), tracker.get(),
                        com.redmadrobot.data.cardloader.OrderCreationRepository(user.orderApi.get(), map.get()),
                        com.redmadrobot.data.firebase.FirebaseTokenProvider(), auth.get(), app.settingsStore.get(),
                        user.catalogRepository.get(), city.routeRepository.get(), OrderTimingRepository(user.etaApi.get()),
                        city.recordRepository.get(), city.trackRepository.get()
                    )
                },
                unscoped { OrderStateSource(stateStore.get()) }, routeSource,
                unscoped<com.redmadrobot.domain.orderhistory.OrderHistoryCallback> {
                    // AppRatingInteractorImpl is passed here as the OrderHistoryCallback, over a
                    // CounterRepository that reads settings.
                    AppRatingInteractorImpl(CounterRepository(app.settingsProvider.get()))
                },
                auth, tracker, map, errors
            ).createPresenter()
        }
    }

    /**
     * No factory class: the presenter is built directly and its four BasePresenter members set
     * through ViewModelInjector, as MenuSubcomponentImpl.withBase does;
     * taxiSearchDependencies.get() gives a new SearchDependencies each time.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.create_order.bind_card.EditFromListFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.EditFromListPresenter(
                com.redmadrobot.domain.order.deeplink.AddressPresenter(flowListener.get(), stateStore.get()), taxiSearchDependencies.get()
            ).also {
                ViewModelInjector.setDomain(it, auth.get()); ViewModelInjector.setRepository(it, tracker.get())
                ViewModelInjector.setUseCase(it, map.get()); ViewModelInjector.setService(it, errors.get())
            }
        }
    }

    /**
     * The dialog receives the shared order state both directly and, through the stateStore
     * binding, inside its presenter.
     */
    override fun inject(fragment: ConfirmOrderOptionsDialog2) {
        fragment.stateStore = stateStore.get()
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.OptionsPresenterFactory(
                unscoped<com.redmadrobot.domain.trip.HistoryView> { com.redmadrobot.domain.order.deeplink.OrderOptionsProvider(map.get(), tracker.get(), app.settingsStore.get()) },
                stateStore
            ).get()
        }
    }

    /**
     * Explorer screens take explorerDependencies; the taxi screens below take
     * taxiSearchDependencies instead.
     */
    override fun inject(fragment: PositionListFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di2.ProductPresenterProvider(
                bound { AddressStateInteractor(flowListener.get(), stateStore.get()) }, explorerDependencies, auth, tracker, map, errors
            ).createProductPresenter()
        }
    }

    /**
     * The favourite address explorer gets both addressSaver and a new createOrderView binding,
     * plus searchView and navigationRouter.
     */
    override fun inject(fragment: FavoriteAddressExplorerFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di2.DeliveryPresenterProvider(
                addressSaver, createOrderView(), searchView, app.navigationRouter, explorerDependencies, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * This list presenter receives searchView and the flowListener binding itself, not built
     * values.
     */
    override fun inject(fragment: ExplorerOrderListFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di2.PaymentPresenterProvider(
                searchView, flowListener, explorerDependencies, auth, tracker, map, errors
            ).get()
        }
    }

    override fun inject(fragment: InsertedPointFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di2.ReviewPresenterProvider(
                createOrderView(), flowListener, explorerDependencies, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * Main map presenter: pickupSearch and orderSearch share flowListener and stateStore with the
     * other screens of this injector, so all of them work on one order state.
     */
    override fun inject(fragment: CreateOrderFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di2.OrderPresenterFactory(
                app.rxLocation, pickupSearch, orderSearch, city.progressSource, city.actionNotifier, city.locationMapper, app.toggleable,
                app.configuration, city.progressStateStore, city.tracksPresenter, flowListener,
                unscoped { NavigationStoreImpl(stateStore.get(), user.placeRepository.get(), city.eventRepository.get()) },
                eventSource, user.historyStore, city.addressSearch,
                unscoped { PublicPlaceUseCase(map.get(), PublicPlaceRepositoryImpl(app.riderApi.get(), city.publicPlaceConverter.get())) },
                unscoped { com.redmadrobot.domain.coach.DeliveryCoachInteractor(map.get(), preferenceStore.get()) },
                unscoped { SettingsRepository(app.settingsProvider.get()) }, app.settingsStore, auth, tracker, map, errors
            ).d()
        }
        // Map listeners and tiles are set after the presenter provider; they come from the city's
        // single bridge and the user's unscoped tileProvider.
        fragment.googleMapListeners = city.mapEventBridge.get()
        fragment.tileProvider = user.tileProvider.get()
    }

    /**
     * preferenceStore is unscoped, so DeliveryCoachInteractor and OrderStorage each receive a new
     * PreferenceStoreImpl over the Context.
     */
    private val preferenceStore = unscoped { com.redmadrobot.data.di.storage.PreferenceStoreImpl(app.context.get()) }

    /** The pickup search of the main map: deep links, recent cards and the places around the pin. */
    private val pickupSearch: Binding<com.redmadrobot.domain.trip.SearchView> = unscoped {
        // ReviewOrderDelegateImpl is built inside, over a ComplaintRepository, an OrderStorage
        // using preferenceStore and gson, and the city's orderReviewRepository.
        com.redmadrobot.domain.order.deeplink.DeepLinkOrderInteractor(
            flowListener.get(), map.get(), city.recordRepository.get(), SettingsRepository(app.settingsProvider.get()), stateStore.get(),
            auth.get(), city.eventRepository.get(), tracker.get(),
            com.redmadrobot.domain.review.impl.ReviewOrderDelegateImpl(
                com.redmadrobot.data.di.sync.ComplaintRepository(app.riderApi.get(), app.settingsProvider.get(), app.configProvider.get()),
                com.redmadrobot.app.internal.OrderStorage(preferenceStore.get(), app.gson.get()),
                city.orderReviewRepository.get()
            ),
            city.trackRepository.get(), user.placeRepository.get(), user.twoGisGeocoder.get()
        )
    }

    /**
     * orderSearch is unscoped; each request builds a new interactor with a new
     * OrderTimingRepository over etaApi.
     */
    private val orderSearch: Binding<com.redmadrobot.domain.order2.OrderSearchInteractor> = unscoped {
        com.redmadrobot.domain.order.impl.OrderSearchInteractorImpl(
            stateStore.get(), flowListener.get(), map.get(), user.placeRepository.get(), OrderTimingRepository(user.etaApi.get()),
            tracker.get(), auth.get()
        )
    }

    /**
     * bound lets the factory's parameter type decide the type of the AddressStateInteractor
     * binding.
     */
    override fun inject(fragment: AddToListFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.SummaryPresenterFactory2(
                bound { AddressStateInteractor(flowListener.get(), stateStore.get()) }, taxiSearchDependencies, auth, tracker, map, errors
            ).createPresenter()
        }
    }

    override fun inject(fragment: FavoriteAddressFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.TimePresenterFactory(
                addressSaver, createOrderView(),
                unscoped {
                    // This SearchPresenter is built in its own binding, not taken from searchView,
                    // though both are built the same way.
                    com.redmadrobot.domain.order.impl.SearchPresenter(flowListener.get(), stateStore.get(), map.get(), auth.get(), tracker.get(), session.get())
                },
                app.navigationRouter, mapView(), app.rxLocation, app.toggleable, city.locationMapper, app.settingsStore, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * The interactor here is unscoped, built over the shared state, flow listener and session.
     */
    override fun inject(fragment: FromListFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.PaymentPresenterFactory(
                unscoped {
                    com.redmadrobot.domain.order.deeplink.AddressSearchInteractor(stateStore.get(), flowListener.get(), map.get(), tracker.get(), session.get())
                },
                taxiSearchDependencies, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * This screen receives eventSource and flowListener besides its own interactor and the taxi
     * search dependencies.
     */
    override fun inject(fragment: ToListFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.SummaryPresenterFactory(
                unscoped {
                    com.redmadrobot.domain.order.deeplink.OrderFormInteractor(flowListener.get(), stateStore.get(), map.get(), auth.get(), tracker.get(), session.get())
                },
                eventSource, flowListener, taxiSearchDependencies, auth, tracker, map, errors
            ).get()
        }
    }

    /** What the taxi cities' address lists share: order state, address search, configuration, address mapper. */
    val taxiSearchDependencies = unscoped {
        // Public so OrderStatusSubcomponentImpl can borrow it; unscoped, so each request gives a
        // new SearchDependencies with a new OrderStateSource through eventSource.
        com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies(
            eventSource.get(), city.addressSearch.get(), app.configuration.get(), city.addressMapper.get()
        )
    }

    /**
     * The map picker gets a new mapView binding and the city's tracksPresenter, then its tiles and
     * map listeners.
     */
    override fun inject(fragment: MapPickerFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.OrderPresenterFactory2(
                unscoped { OrderEventInteractor(stateStore.get(), map.get(), flowListener.get(), tracker.get()) }, unscoped { OrderStateSource(stateStore.get()) }, mapView(),
                app.rxLocation, app.toggleable, city.locationMapper, city.tracksPresenter, app.settingsStore, auth, tracker, map, errors
            ).get()
        }
        mapMembers(fragment)
    }

    /**
     * ChangeAddressInteractor here takes the order state and flow listener in that order; the map
     * members follow.
     */
    override fun inject(fragment: ToListFragment2) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.ConfirmPresenterFactory(
                unscoped { ChangeAddressInteractor(stateStore.get(), flowListener.get()) }, mapView(), app.rxLocation, app.toggleable,
                city.locationMapper, city.tracksPresenter, app.settingsStore, auth, tracker, map, errors
            ).get()
        }
        mapMembers(fragment)
    }

    /**
     * This step screen reads the order through eventSource and changes it through a new
     * OrderStateUpdater.
     */
    override fun inject(fragment: OrderStepFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.AddressPresenterFactory(
                eventSource, unscoped { OrderStateUpdater(stateStore.get()) }, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * OrderFragment's presenter gets city progress and a RouterOnlyInteractor over the shared flow
     * listener.
     */
    override fun inject(fragment: OrderFragment) {
        fragment.presenterProvider = presenter {
            DeliveryPresenterFactory2(city.progressSource, unscoped { RouterOnlyInteractor(flowListener.get()) }, auth, tracker, map, errors).get()
        }
    }

    /**
     * The card binding screen shares progressStateStore with the main map and the bank card
     * screens; bound types the main router for the factory.
     */
    override fun inject(fragment: BindCardFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.CartPresenterFactory(
                unscoped { CreateOrderFlowImpl(flowListener.get()) },
                unscoped { AddCardInteractorImpl(city.trackRepository.get(), map.get(), tracker.get()) },
                city.progressStateStore, bound { app.router.get() }, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * Same explorer dependencies as the other explorer lists; AddressPresenter is built over the
     * shared flow listener and state.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.create_order.explorer.FromListFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di2.ConfirmPresenterProvider(
                unscoped { com.redmadrobot.domain.order.deeplink.AddressPresenter(flowListener.get(), stateStore.get()) },
                explorerDependencies, auth, tracker, map, errors
            ).get()
        }
    }

    /** What the explorer cities' list screens share: order state, address search, recent addresses, router. */
    private val explorerDependencies = unscoped {
        // Read by the explorer screens through this binding; each request builds a new provider
        // object over the city's addressSearch and the user's historyStore.
        com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderListDependenciesProvider(
            eventSource.get(), city.addressSearch.get(), user.historyStore.get(), app.navigationRouter.get(), app.configuration.get(),
            city.addressMapper.get(), app.networkStatus.get()
        )
    }

    /**
     * locationView, declared further down, is read only when this presenter is requested.
     */
    override fun inject(fragment: FromListFragment2) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.OrderPresenterFactory(
                locationView, mapView(), app.rxLocation, app.toggleable, city.locationMapper, city.tracksPresenter, app.settingsStore,
                auth, tracker, map, errors
            ).get()
        }
        mapMembers(fragment)
    }

    /**
     * locationView is unscoped: a new AddressMapPresenter per request over the shared state and
     * flow listener.
     */
    private val locationView: Binding<LocationView> = unscoped { AddressMapPresenter(stateStore.get(), flowListener.get()) }

    /**
     * Fills an already created presenter: the four base members first, then a CorpCardPresenter
     * over this injector's flowListener, the shared order state and a new CorpCardRepository.
     */
    override fun inject(fragment: CreateOrderPresenter) {
        ViewModelInjector.setDomain(fragment, auth.get())
        ViewModelInjector.setRepository(fragment, tracker.get())
        ViewModelInjector.setUseCase(fragment, map.get())
        ViewModelInjector.setService(fragment, errors.get())
        com.redmadrobot.app.presentation.base_order.presenter.OrderMembersInjector.setModel(fragment,
            com.redmadrobot.domain.createorder.addresssearch.impl.CorpCardPresenter(
                flowListener.get(), stateStore.get(), CorpCardRepository(app.corpCardDao.get(), map.get(), app.settingsProvider.get())
            )
        )
    }

    /**
     * The favourite address list uses favoriteSearchState and explorerDependencies.
     */
    override fun inject(fragment: FavoriteAddressListFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.factory.order.OrderPresenterFactory(favoriteSearchState, explorerDependencies, auth, tracker, map, errors).get()
        }
    }

    /**
     * The stub screen receives addressSaver and stringResolver besides the explorer dependencies.
     */
    override fun inject(fragment: FavoriteStubFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.factory.order.OrderScreenFactory(addressSaver, app.stringResolver, explorerDependencies, auth, tracker, map, errors).get()
        }
    }

    /**
     * The favourite title screen gets the location stack: rxLocation, toggleable, locationMapper
     * and a new mapView binding.
     */
    override fun inject(fragment: FavoriteAddressTitleFragment) {
        fragment.presenterProvider = presenter {
            LocationPresenterFactory(
                favoriteSearchState, app.navigationRouter, mapView(), app.rxLocation, app.toggleable, city.locationMapper, app.settingsStore,
                auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * The pick screen uses addressSaver where the title screen uses favoriteSearchState.
     */
    override fun inject(fragment: FavoriteAddressPickFragment) {
        fragment.presenterProvider = presenter {
            LocationScreenFactory(
                addressSaver, app.stringResolver, app.navigationRouter, mapView(), app.rxLocation, app.toggleable, city.locationMapper,
                app.settingsStore, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * presenter() builds anew on each request, so the presenter set here by provider.get() and any
     * later result of presenterProvider are separate instances.
     */
    override fun inject(fragment: AddFavoriteFragment) {
        val provider = presenter<com.redmadrobot.app.presentation.di.EditFavoriteAddressPresenter> {
            FirstScreenFactory(favoriteSearchState, addressSaver, app.navigationRouter, auth, tracker, map, errors).get()
        }
        fragment.presenterProvider = provider
        fragment.presenter = provider.get()
    }

    /**
     * The cargo dialog receives the current city holder directly, besides its presenter provider.
     */
    override fun inject(fragment: CargoDialogFragment) {
        fragment.presenterProvider = presenter {
            CardsPresenterFactory(unscoped { UserAnalyticsReporter(tracker.get(), auth.get()) }, auth, tracker, map, errors).get()
        }
        fragment.cityHolder = map.get()
    }

    /**
     * TariffPresenter receives the four base members as fields, not through ViewModelInjector.
     */
    override fun inject(fragment: TariffPresenter) {
        fragment.appSettings = auth.get()
        fragment.analyticsEventSender = tracker.get()
        fragment.cityHolder = map.get()
        fragment.backendErrorDelegate = errors.get()
    }

    /**
     * Also reached from OrderStatusSubcomponentImpl through routeEdits, so the explorer list
     * opened there works on this injector's flow listener and order state.
     */
    override fun injectExplorer(explorerFragment: com.redmadrobot.app.presentation.create_order.explorer.ToListFragment) {
        explorerFragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.di2.SummaryPresenterProvider(
                unscoped { com.redmadrobot.domain.order.deeplink.AddressIndexInteractor(flowListener.get(), stateStore.get()) },
                explorerDependencies, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * The taxi variant of the explorer list above: the same AddressIndexInteractor with
     * taxiSearchDependencies.
     */
    override fun injectEditToList(editToListFragment: EditToListFragment) {
        editToListFragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.ContactPresenterFactory(
                unscoped { com.redmadrobot.domain.order.deeplink.AddressIndexInteractor(flowListener.get(), stateStore.get()) },
                taxiSearchDependencies, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * Also reached from OrderStatusSubcomponentImpl through routeEdits; the map members are set
     * after the presenter provider.
     */
    override fun injectRouteToList(routeToListFragment: RouteToListFragment) {
        routeToListFragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.DeliveryPresenterFactory(
                unscoped { MapInteractor(stateStore.get(), flowListener.get()) }, mapView(), app.rxLocation, app.toggleable,
                city.locationMapper, city.tracksPresenter, app.settingsStore, auth, tracker, map, errors
            ).get()
        }
        mapMembers(routeToListFragment)
    }
}

/** Shared shape of the feature graphs: the parent city graph and the four BasePresenter members. */
abstract class FeatureComponent(val city: CityComponentImpl) {
    /**
     * Read once when the feature graph is built; they copy the city's bindings, so singles stay
     * those of the city graph.
     */
    val app = city.app
    val user = city.user
    val auth = city.auth
    val tracker = city.tracker
    val map = city.map
    val errors = city.errors
}

/** The navigation drawer. */
class SettingsSubcomponentImpl(city: CityComponentImpl) : FeatureComponent(city), SettingsSubcomponent {
    /**
     * The drawer's presenter gets a new OrderStatusInteractorImpl, a new BlockingRedirect and the
     * Context on each request.
     */
    override fun inject(fragment: NavigationDrawerFragment) {
        fragment.presenterProvider = presenter {
            NavDrawerPresenterFactory(
                unscoped { OrderStatusInteractorImpl(auth.get(), map.get(), city.routeRepository.get(), tracker.get()) },
                app.configuration, app.navigationRouter, unscoped { RouteFlowFactory(map, app.router).get() as BlockingRedirect },
                app.context, auth, tracker, map, errors
            ).get()
        }
    }
}

/** The route list screens of an order being edited: MenuModule's route source and destroyer. */
class MenuSubcomponentImpl(city: CityComponentImpl) : FeatureComponent(city), MenuSubcomponent {
    /**
     * module is this graph's own MenuModule; destroyer and routeSource are built from it.
     */
    private val module = MenuModule()
    /**
     * destroyer is unscoped; orderFlowListener receives this binding.
     */
    val destroyer: Binding<Action2> = unscoped { ServiceFactory(module).get() as Action2 }
    /**
     * single per menu graph: the keyed PollingCostSource is built once, unlike the OrderCostSource
     * used by HistoryInjectorImpl.
     */
    val routeSource: Binding<RouteSource> = single {
        ItemRepositoryFactory(module, app.configuration, keyed(app) { PollingCostSource(city.searchRepository.get()) as RouteSource }).get()
            as RouteSource
    }

    /**
     * The city's createOrderInteractor, so route edits here change the same order state as the
     * creation screens.
     */
    private val stateStore = city.createOrderInteractor

    /** These presenters have no factory class: built here, with BasePresenter's members set as the factories do. */
    private fun <V : MessageView, P : BasePresenter<V>> withBase(presenter: P): P = presenter.also {
        // Sets the same four members that presenter factories set, from the city's auth, tracker,
        // map and error bindings, then returns the presenter.
        ViewModelInjector.setDomain(it, auth.get())
        ViewModelInjector.setRepository(it, tracker.get())
        ViewModelInjector.setUseCase(it, map.get())
        ViewModelInjector.setService(it, errors.get())
    }

    /** The place search the map presenters take (addresssearch's MapView2). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mapView(): T = AddressSearchService(user.placeRepository.get(), map.get(), tracker.get()) as T

    /**
     * Presenters here are unscoped and built directly; each request makes a new
     * EditToPointsPresenter over two new views of the shared order state.
     */
    override fun inject(fragment: StopFragment) {
        fragment.presenterProvider = unscoped {
            withBase(
                com.redmadrobot.app.presentation.di2.EditToPointsPresenter(
                    OrderStateSource(stateStore.get()), OrderStateUpdater(stateStore.get())
                )
            )
        }
    }

    /**
     * mapView() returns a value already cast to the parameter type; the cast is unchecked, so a
     * mismatch surfaces as ClassCastException where the value is passed.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.listorder.view.ToListFragment) {
        fragment.presenterProvider = unscoped {
            withBase(
                com.redmadrobot.app.presentation.di2.AddToMapPresenter(
                    ChangeAddressInteractor(stateStore.get(), orderFlowListener.get()), mapView(),
                    app.rxLocation.get(), app.toggleable.get(), city.locationMapper.get(), city.tracksPresenter.get(), app.settingsStore.get()
                )
            )
        }
    }

    /**
     * The edit variant of the screen above: MapInteractor instead of ChangeAddressInteractor, with
     * the same map stack.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.listorder.view.ToListFragment2) {
        fragment.presenterProvider = unscoped {
            withBase(
                com.redmadrobot.app.presentation.di2.EditToMapPresenter(
                    com.redmadrobot.domain.order.deeplink.MapInteractor(stateStore.get(), orderFlowListener.get()), mapView(),
                    app.rxLocation.get(), app.toggleable.get(), city.locationMapper.get(), city.tracksPresenter.get(), app.settingsStore.get()
                )
            )
        }
    }

    /**
     * searchDependencies() is called per presenter, so each presenter gets its own
     * SearchDependencies.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.listorder.view.EditToListFragment) {
        fragment.presenterProvider = unscoped {
            withBase(
                com.redmadrobot.app.presentation.di2.EditToListPresenter(
                    com.redmadrobot.domain.order.deeplink.AddressIndexInteractor(orderFlowListener.get(), stateStore.get()), searchDependencies()
                )
            )
        }
    }

    /**
     * AddressMapPresenter here is built over orderFlowListener, not the history injector's
     * listener.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.listorder.view.FromListFragment) {
        fragment.presenterProvider = unscoped {
            withBase(
                com.redmadrobot.app.presentation.di2.EditFromMapPresenter(
                    com.redmadrobot.domain.order.deeplink.AddressMapPresenter(stateStore.get(), orderFlowListener.get()), mapView(),
                    app.rxLocation.get(), app.toggleable.get(), city.locationMapper.get(), city.tracksPresenter.get(), app.settingsStore.get()
                )
            )
        }
    }

    /**
     * Same shape as EditToListFragment, with AddressPresenter as the interactor.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.listorder.view.EditFromListFragment) {
        fragment.presenterProvider = unscoped {
            withBase(
                com.redmadrobot.app.presentation.di2.EditFromListPresenter(
                    com.redmadrobot.domain.order.deeplink.AddressPresenter(orderFlowListener.get(), stateStore.get()), searchDependencies()
                )
            )
        }
    }

    /**
     * Each call builds a new SearchDependencies with a new OrderStateSource over the shared order
     * state.
     */
    private fun searchDependencies() = com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies(
        OrderStateSource(stateStore.get()), city.addressSearch.get(), app.configuration.get(), city.addressMapper.get()
    )

    /**
     * Fills an existing presenter: base members through withBase, then a CorpCardPresenter over
     * orderFlowListener and the shared state.
     */
    override fun inject(presenter: DependencyInjectedPresenter) {
        withBase(presenter)
        com.redmadrobot.app.presentation.base_order.presenter.OrderMembersInjector.setModel(presenter,
            com.redmadrobot.domain.createorder.addresssearch.impl.CorpCardPresenter(
                orderFlowListener.get(), stateStore.get(), CorpCardRepository(app.corpCardDao.get(), map.get(), app.settingsProvider.get())
            )
        )
    }

    /**
     * AddressFragment's presenter navigates through a RouterOrderFlowNavigator over
     * orderFlowListener.
     */
    override fun inject(fragment: AddressFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.di2.ScreenProvider(
                city.progressSource, unscoped { RouterOrderFlowNavigator(orderFlowListener.get()) }, auth, tracker, map, errors
            ).get()
        }
    }

    /** One card editor per menu graph, so its steps share the editor's state. */
    private val orderFlowListener: Binding<FlowListener> = single {
        // JourneyFactory receives the main router and the destroyer binding; as a single, it
        // builds one listener per menu graph.
        JourneyFactory(app.router, destroyer).get()
    }

    /**
     * AddToListPresenter gets an AddressStateInteractor over orderFlowListener and the shared
     * order state.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.listorder.view.AddToListFragment) {
        fragment.presenterProvider = unscoped {
            withBase(com.redmadrobot.app.presentation.di2.AddToListPresenter(AddressStateInteractor(orderFlowListener.get(), stateStore.get()), searchDependencies()))
        }
    }

    /**
     * city.orderDependencies is called on each inject, so each injection gets a new binding, over
     * orderFlowListener and this graph's routeSource.
     */
    override fun inject(fragment: ConfirmOrderOptionsFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.confirmorder.presenter.ComponentFactory(
                unscoped {
                    com.redmadrobot.domain.interactor.orderscreen.impl.OrderScreenPresenter(
                        orderFlowListener.get(), stateStore.get(), map.get(), city.routeRepository.get(), auth.get(), tracker.get(), app.settingsStore.get()
                    )
                },
                city.orderDependencies(orderFlowListener, routeSource), auth, tracker, map, errors
            ).get()
        }
        // The four view members, set as HistoryInjectorImpl.confirmMembers sets them on the
        // confirm screens.
        com.redmadrobot.app.presentation.base_order.address.OrderViewInjector.setOrderState(fragment, app.configuration.get())
        com.redmadrobot.app.presentation.base_order.address.OrderViewInjector.setRemoteConfig(fragment, app.settingsStore.get())
        com.redmadrobot.app.presentation.base_order.address.OrderViewInjector.setMarker(fragment, user.tileProvider.get())
        com.redmadrobot.app.presentation.base_order.address.OrderViewInjector.setMapHelper(fragment, city.mapEventBridge.get())
    }
}

/** The favourite address lists. */
class SearchInjectorImpl(city: CityComponentImpl) : FeatureComponent(city), SearchInjector {
    /**
     * FavoritesLoaderImpl reads the city's eventRepository; each request builds a new loader.
     */
    override fun inject(fragment: FavoriteExplorerFragment) {
        fragment.presenterProvider = presenter {
            SecondScreenFactory(unscoped { FavoritesLoaderImpl(city.eventRepository.get()) }, app.navigationRouter, auth, tracker, map, errors).get()
        }
    }

    /**
     * This screen also gets the city's orderStatusObserver and the main router.
     */
    override fun inject(fragment: FavoriteVezetFragment) {
        fragment.presenterProvider = presenter {
            ThirdScreenFactory(
                unscoped { FavoritesManagerImpl(city.eventRepository.get(), map.get(), tracker.get()) }, city.orderStatusObserver,
                app.router, app.configuration, auth, tracker, map, errors
            ).get()
        }
    }
}

/** The bank card screens. */
class CreateOrderInjectorImpl(city: CityComponentImpl) : FeatureComponent(city), CreateOrderInjector {
    /**
     * Both are unscoped: each presenter request builds a new cards presenter or add-card
     * interactor over the city's repositories.
     */
    private val cardsPresenter: Binding<CardsPresenter> = unscoped { CardsPresenterImpl(city.recordRepository.get(), map.get(), tracker.get()) }
    private val addCardInteractor: Binding<AddCardInteractor> = unscoped { AddCardInteractorImpl(city.trackRepository.get(), map.get(), tracker.get()) }

    /**
     * The retry flow navigates through navigationRouter.
     */
    override fun inject(fragment: ErrorAddBankCardFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.bankcard.presenter.CardFormPresenterFactory(
                unscoped { com.redmadrobot.domain.cards.impl.RetryFlowImpl(app.navigationRouter.get(), map.get(), tracker.get()) },
                auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * The wallet shares actionNotifier and progressStateStore with the main map screen.
     */
    override fun inject(fragment: BankCardFragment) {
        fragment.presenterProvider = presenter {
            WalletPresenterFactory(
                unscoped { BankCardInteractorImpl(city.trackRepository.get(), map.get(), tracker.get()) }, city.actionNotifier,
                city.progressStateStore, app.router, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * This card list uses cardsPresenter and the city's progressSource.
     */
    override fun inject(fragment: BankCardFragment2) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.bankcard.presenter.ProfilePresenterFactory(
                cardsPresenter, city.progressSource, city.actionNotifier, app.router, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * The card binding presenter gets addCardInteractor and the shared progressStateStore.
     */
    override fun inject(fragment: com.redmadrobot.app.presentation.bankcard.BindCardFragment) {
        fragment.presenterProvider = presenter {
            PaymentMethodPresenterFactory(addCardInteractor, city.progressStateStore, app.router, auth, tracker, map, errors).get()
        }
    }

    /**
     * CardListRouterImpl wraps the main router.
     */
    override fun inject(fragment: BindCardFragment2) {
        fragment.presenterProvider = presenter {
            CardListPresenterFactory(city.progressSource, unscoped { CardListRouterImpl(app.router.get()) }, auth, tracker, map, errors).get()
        }
    }
}

/** The external promo screens. */
class ProfileInjectorImpl(city: CityComponentImpl) : FeatureComponent(city), ProfileInjector {
    /**
     * The promo details presenter takes only the main router and the base members.
     */
    override fun inject(fragment: ExternalPromoDetailsFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.externalpromo.presenter.PresenterFactory(app.router, auth, tracker, map, errors).get()
        }
    }

    /**
     * ActiveOrdersSourceImpl combines the city's routeRepository with a new PromoRepositoryImpl.
     */
    override fun inject(fragment: ExternalPromoFragment) {
        fragment.presenterProvider = presenter {
            OtherPresenterFactory(
                unscoped { ActiveOrdersSourceImpl(city.routeRepository.get(), PromoRepositoryImpl(app.riderApi.get(), map.get())) }, app.router, auth, tracker, map, errors
            ).get()
        }
    }
}

/** The order history and its order details. */
class ProfileSubcomponentImpl(city: CityComponentImpl) : FeatureComponent(city), ProfileSubcomponent {
    /**
     * orderFlow is single per profile graph, so the history list and the details dialog built from
     * one ProfileSubcomponentImpl share it.
     */
    private val orderFlow: Binding<OrderFlow> = single { OrderFlowImpl(map.get(), tracker.get()) }
    /**
     * reviewAnalytics and blockingRedirect are unscoped, so each presenter gets new instances.
     */
    private val reviewAnalytics: Binding<OrderReviewAnalytics> = unscoped { OrderReviewPresenter(app.router.get(), map.get(), tracker.get()) }
    private val blockingRedirect = unscoped { RouteFlowFactory(map, app.router).get() as BlockingRedirect }

    override fun inject(fragment: HistoryFragment) {
        // Paging parameters are set from the user's catalogRepository before the presenter
        // provider.
        PagingBinder.setPagingParams(fragment, user.catalogRepository.get())
        fragment.presenterProvider = presenter {
            ClientOrderPresenterFactory(
                unscoped { OrderEventTracker(map.get(), tracker.get(), user.catalogRepository.get()) },
                unscoped { OrderNavigatorImpl(map.get(), app.router.get()) }, orderFlow, city.orderStatusObserver, reviewAnalytics,
                app.configuration, app.router, blockingRedirect, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * The details dialog reads orders through OrderInteractorImpl over the user's catalog.
     */
    override fun inject(dialog: com.redmadrobot.app.presentation.order.dialog.OrderDetailsDialogFragment) {
        dialog.presenterProvider = presenter {
            OrderScreenPresenterFactory(
                unscoped { OrderInteractorImpl(user.catalogRepository.get()) }, orderFlow, city.orderStatusObserver, reviewAnalytics,
                app.configuration, app.router, blockingRedirect, auth, tracker, map, errors
            ).get()
        }
    }
}

/** The help and support screens: SettingsModule's destroy manager frees this graph. */
class SettingsInjectorImpl(city: CityComponentImpl) : FeatureComponent(city), SettingsInjector {
    /**
     * module is this graph's own SettingsModule; destroyManager is built from it.
     */
    private val module = SettingsModule()
    /**
     * destroyManager is unscoped; HelpOrdersInteractorImpl receives a built Action2 from it.
     */
    val destroyManager: Binding<Action2> = unscoped { LoggerFactory(module).get() as Action2 }
    /**
     * Unscoped: each support screen's presenter gets a new controller over the user's catalog and
     * the city's feedbackSender.
     */
    private val helpOrderHistory: Binding<HelpOrderHistory> = unscoped { SupportOrderController(user.catalogRepository.get(), city.feedbackSender.get()) }

    /**
     * The help screen's interactor shares the city's helpOrderStore with the history, problem and
     * app-problem screens.
     */
    override fun inject(fragment: HelpFragment) {
        fragment.presenterProvider = presenter {
            LoginScreenFactory(
                unscoped { HelpOrdersInteractorImpl(user.catalogRepository.get(), city.helpOrderStore.get(), map.get(), destroyManager.get(), tracker.get()) },
                app.configuration, app.router, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * Paging parameters come from the user catalog, as in the order history screen.
     */
    override fun inject(fragment: HelpHistoryFragment) {
        PagingBinder.setPagingParams(fragment, user.catalogRepository.get())
        fragment.presenterProvider = presenter {
            FavoritesScreenFactory(
                unscoped { HelpOrderSourceImpl(city.helpOrderStore.get(), map.get(), tracker.get(), user.catalogRepository.get()) },
                app.configuration, app.navigationRouter, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * Two interactors share helpOrderStore; the city's reviewOrderUseCase is passed as a binding.
     */
    override fun inject(fragment: HelpOrderProblemFragment) {
        fragment.presenterProvider = presenter {
            HomeScreenFactory(
                unscoped { TripProblemInteractorImpl(map.get(), city.helpOrderStore.get(), tracker.get(), user.catalogRepository.get()) },
                unscoped { ProblemReportInteractorImpl(auth.get(), map.get(), tracker.get(), city.helpOrderStore.get()) },
                city.reviewOrderUseCase, app.router, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * CityNameProviderImpl reads the current city from the map.
     */
    override fun inject(fragment: HelpResultFragment) {
        fragment.presenterProvider = presenter {
            OrdersScreenFactory(unscoped { CityNameProviderImpl(map.get()) }, app.router, auth, tracker, map, errors).get()
        }
    }

    /**
     * SelectedTripIdProviderImpl reads from the map.
     */
    override fun inject(fragment: SupportErrorFragment) {
        fragment.presenterProvider = presenter {
            RegistrationScreenFactory(unscoped { SelectedTripIdProviderImpl(map.get()) }, app.navigationRouter, auth, tracker, map, errors).get()
        }
    }

    /**
     * The three support screens share the helpOrderHistory binding but each gets a new controller.
     */
    override fun inject(fragment: SupportFormFragment) {
        fragment.presenterProvider = presenter {
            TicketPresenterFactory(helpOrderHistory, app.navigationRouter, auth, tracker, map, errors).get()
        }
    }

    override fun inject(fragment: SupportOrdersFragment) {
        fragment.presenterProvider = presenter {
            ProfileScreenFactory(helpOrderHistory, app.navigationRouter, app.configuration, auth, tracker, map, errors).get()
        }
    }

    override fun inject(fragment: SupportListFragment) {
        fragment.presenterProvider = presenter {
            OrderListPresenterFactory(helpOrderHistory, app.navigationRouter, auth, tracker, map, errors).get()
        }
    }

    /**
     * The app-problem screen uses the city's appFeedbackSender binding.
     */
    override fun inject(fragment: HelpAppProblemFragment) {
        fragment.presenterProvider = presenter {
            CatalogScreenFactory(
                city.appFeedbackSender,
                unscoped { ProblemReportInteractorImpl(auth.get(), map.get(), tracker.get(), city.helpOrderStore.get()) },
                app.router, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * The about-support presenter takes only navigationRouter and the base members.
     */
    override fun inject(fragment: SupportAboutFragment) {
        fragment.presenterProvider = presenter {
            SettingsScreenFactory(app.navigationRouter, auth, tracker, map, errors).get()
        }
    }
}

/** The order being driven: OrderStatusModule's tracking, rating and share bindings. */
class OrderStatusSubcomponentImpl(city: CityComponentImpl) : FeatureComponent(city), OrderStatusSubcomponent {
    /**
     * module is this graph's own OrderStatusModule, passed to each factory here.
     */
    private val module = OrderStatusModule()
    /**
     * destroyer is unscoped; ActiveOrdersInteractor receives a built Action2 from it.
     */
    val destroyer: Binding<Action2> = unscoped { CurrencyFactory.create(module).get() as Action2 }
    /**
     * orderLookupSource is unscoped, built by OrderMapperFactory from the module.
     */
    val orderLookupSource = unscoped { OrderMapperFactory.create(module).get() as OrderLookupSource }
    /**
     * startSignal is single per status graph: the map, track, text and progress stage sequences
     * all take this one signal.
     */
    val startSignal = single { SingletonProvider().get() as StartSignal }
    /**
     * The keyed value is the city's addressResolver binding, so the module factory receives a
     * provider, not a built resolver.
     */
    val addressResolver: Binding<AddressResolver> = unscoped {
        PriceMapperFactory.create(module, app.configuration, keyed(app) { city.addressResolver as Provider<AddressResolver> }).get()
            as AddressResolver
    }
    /**
     * shareOrderInteractor is unscoped and reads addressResolver.
     */
    val shareOrderInteractor = unscoped { ShareOrderInteractor(map.get(), addressResolver.get(), tracker.get()) }
    val orderRouter: Binding<OrderRouter> = unscoped { CityNavigator(app.router.get(), map.get()) }
    /**
     * destinationChangeRelay is single: statusPresenter and the route-list destination presenter
     * share it, so a destination chosen in the list reaches the status presenter.
     */
    val destinationChangeRelay = single { OrderDestinationChangeRelay() }

    /**
     * Held as one field but a presenter binding, so each request still builds a new presenter.
     */
    private val statusPresenter = presenter<com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter> {
        OrderStatusScreenFactory(
            unscoped { OrderAnalyticsTracker(city.routeRepository.get(), map.get(), tracker.get()) }, city.orderSource, orderLookupSource,
            app.configuration, app.router, orderRouter, destinationChangeRelay, shareOrderInteractor, auth, tracker, map, errors
        ).get()
    }

    /** The active orders as the status screen follows them, per configuration through OrderStatusModule. */
    val orderTrackingController: Binding<com.redmadrobot.domain.orderhistory.OrderTrackingController> = unscoped {
        // Unscoped around keyed, so each request builds a new ActiveOrdersInteractor with a new
        // PreferenceStoreImpl and OrderTimingRepository.
        com.redmadrobot.app.internal.app.di.mapper.StatusMapperFactory.create(module, app.configuration, keyed(app) {
            com.redmadrobot.domain.order.interactor.impl.ActiveOrdersInteractor(
                destroyer.get(), map.get(), city.routeRepository.get(), city.orderReviewRepository.get(), city.recordRepository.get(),
                city.trackRepository.get(), OrderTimingRepository(user.etaApi.get()), tracker.get(), city.createOrderInteractor.get(),
                user.twoGisGeocoder.get(), app.settingsStore.get(), com.redmadrobot.data.di.storage.PreferenceStoreImpl(app.context.get()),
                city.searchRepository.get(), user.catalogRepository.get(), auth.get()
            ) as com.redmadrobot.domain.orderhistory.OrderTrackingController
        }).get()
    }
    /**
     * OrdersPollingInteractor is built over the city's routeRepository and the user's catalog.
     */
    val orderHistoryUseCase: Binding<com.redmadrobot.domain.orderhistory.OrderHistoryUseCase> = unscoped {
        com.redmadrobot.app.internal.app.di.mapper.SettingsMapperFactory.create(module, keyed(app) {
            com.redmadrobot.domain.order.interactor.impl.OrdersPollingInteractor(city.routeRepository.get(), user.catalogRepository.get())
                as com.redmadrobot.domain.orderhistory.OrderHistoryUseCase
        }).get()
    }
    /**
     * The keyed value is itself an unscoped binding; each of its requests builds a new
     * TracksProviderImpl over a new FastenTracksRepository, not the city's nearbyObserver.
     */
    val findCarTracks: Binding<com.redmadrobot.app.presentation.order_status.find_car.tracks.PresenterFactory2> = unscoped {
        com.redmadrobot.app.internal.app.di.mapper.OrderStatusPresenterFactory.create(module, app.configuration, keyed(app) {
            unscoped {
                com.redmadrobot.app.presentation.order_status.find_car.tracks.FindCarTracksPresenterFactory(
                    city.tracksChecker.get(),
                    TracksProviderImpl(FastenTracksRepository(app.riderApi.get(), app.socketClient.get()), map.get()),
                    city.carMarkerFactory.get(), city.mapEventBridge.get(),
                    com.redmadrobot.app.presentation.order_status.find_car.tracks.FindCarTracksInteractorFactory(
                        com.redmadrobot.app.presentation.order_status.find_car.stages.TrackStageSequence(startSignal.get()), app.networkStatus.get()
                    )
                ) as com.redmadrobot.app.presentation.order_status.find_car.tracks.PresenterFactory2
            } as javax.inject.Provider<com.redmadrobot.app.presentation.order_status.find_car.tracks.PresenterFactory2>
        }).get()
    }

    /**
     * Map listeners and tiles first, then the presenter provider over the status bindings.
     */
    override fun inject(fragment: OrderStatusFragment) {
        fragment.googleMapListeners = city.mapEventBridge.get()
        fragment.tileProvider = user.tileProvider.get()
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenterFactory(
                orderTrackingController, app.rxLocation, app.toggleable, city.orderStatusObserver, city.orderSource, city.locationMapper,
                orderHistoryUseCase, orderLookupSource, app.configuration, app.router,
                unscoped { com.redmadrobot.app.presentation.order_status.find_car.stages.MapStageSequence(startSignal.get()) },
                findCarTracks, startSignal, shareOrderInteractor, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * This dialog's presenter takes only the four base members.
     */
    override fun inject(dialog: WebGameDialogFragment) {
        dialog.presenterProvider = presenter { OrderStatusRouterFactory(auth, tracker, map, errors).get() }
    }

    /**
     * Both interactors are unscoped; the sheet also reads the city's orderSource.
     */
    override fun inject(dialog: OrderFinishedDialog) {
        dialog.presenterProvider = presenter {
            com.redmadrobot.app.presentation.order_status.actions.OrderStatusSheetFactory(
                unscoped {
                    com.redmadrobot.domain.order.interactor.impl.OrderInteractorBase(city.routeRepository.get(), city.orderReviewRepository.get(),
                        map.get(), tracker.get(), auth.get(), com.redmadrobot.data.di.storage.PreferenceStoreImpl(app.context.get()))
                },
                unscoped { com.redmadrobot.domain.order.interactor.impl.PromoCodeInteractorImpl(PromoRepositoryImpl(app.riderApi.get(), map.get()), map.get(), tracker.get(), app.settingsStore.get()) },
                city.orderSource, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * The dialog receives statusPresenter itself, so each of its requests builds a new presenter.
     */
    override fun inject(dialog: com.redmadrobot.app.presentation.order_status.view.OrderDetailsDialogFragment) {
        dialog.presenterProvider = statusPresenter
    }

    /**
     * Each injection gives the widget a new OrderStatusWidgetFactoryProvider.
     */
    override fun inject(widget: OrderStatusCard) {
        widget.stateFactoryCreator = OrderStatusWidgetFactoryProvider()
    }

    override fun inject(widget: FindCarView) {
        // Both stage factories take startSignal, the same one the status presenter uses.
        FieldInjector.injectStagesFactory(widget, TextStageSequence(startSignal.get(), app.settingsStore.get()))
        FieldInjector.injectProgressStagesFactory(widget, DefaultFindCarProgressStages(startSignal.get()))
    }

    /**
     * The activity receives the tracker and map directly.
     */
    override fun inject(activity: GameWebPageActivity) {
        activity.analyticsEventSender = tracker.get()
        activity.cityHolder = map.get()
    }

    /** Route edits opened over the status screen take the order flow of the history graph, as the main map does. */
    private val routeEdits get() =
        com.redmadrobot.app.internal.AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get()

    /**
     * Delegates to the history injector, so the explorer list works on its flow listener and order
     * state.
     */
    override fun injectExplorer(explorerFragment: com.redmadrobot.app.presentation.create_order.explorer.ToListFragment) =
        routeEdits.injectExplorer(explorerFragment)

    /** The destination of the order in progress is edited in the route list; the choice goes to the order's details. */
    override fun injectEditToList(editToListFragment: EditToListFragment) {
        // The cast needs routeEdits to be a HistoryInjectorImpl, else ClassCastException; the
        // destination presenter uses the status graph's orderRouter and relay.
        editToListFragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.create_order.factory.ContactPresenterFactory(
                unscoped {
                    com.redmadrobot.domain.order.interactor.impl.OrderDestinationPresenter(
                        com.redmadrobot.domain.order.interactor.impl.OrderDetailStateSource(city.orderSource.get()), orderRouter.get(), destinationChangeRelay.get()
                    )
                },
                (routeEdits as HistoryInjectorImpl).taxiSearchDependencies, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * Delegates to the history injector's route list.
     */
    override fun injectRouteToList(routeToListFragment: RouteToListFragment) = routeEdits.injectRouteToList(routeToListFragment)
}

/** Favourite creation and the point info screens: SessionModule's router and destroy manager. */
class SessionInjectorImpl(city: CityComponentImpl) : FeatureComponent(city), SessionInjector {
    /**
     * module is this graph's own SessionModule; destroyManager and flowRouter are built from it.
     */
    private val module = SessionModule()
    /**
     * destroyManager is unscoped; DomainInteractorFactory receives the binding.
     */
    val destroyManager: Binding<Action2> = unscoped {
        com.redmadrobot.app.internal.app.city.user.session.RepositoryFactory.create(module).get() as Action2
    }
    /** One flow router a session: the list, map and confirm screens move through its one state. */
    private val flowRouter: Binding<Any?> = single { DomainInteractorFactory.create(module, app.navigationRouter, destroyManager).get() }
    /**
     * Each call wraps the one flowRouter in a new binding typed by the caller; the cast is
     * unchecked, so the flow router must implement the requested type.
     */
    fun <T> router(): Binding<T> = bound { flowRouter.get() }
    /**
     * This presenter navigates through the main router, not flowRouter.
     */
    private val favoritesPresenter: Binding<FavoritesView> = unscoped { FavoritesPresenter(app.router.get(), city.eventRepository.get(), tracker.get()) }

    /**
     * The point info screen gets favoritesPresenter and orderStatusObserver.
     */
    override fun inject(fragment: FullInfoPointFragment) {
        fragment.presenterProvider = presenter {
            ScreenPresenterProvider(favoritesPresenter, city.orderStatusObserver, app.stringResolver, auth, tracker, map, errors).get()
        }
    }

    /**
     * FavoritesPresenterImpl here uses the session's flowRouter.
     */
    override fun inject(fragment: PointInfoFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.createfavourite.presenter.MainPresenterFactory(
                unscoped { FavoritesPresenterImpl(router<com.redmadrobot.domain.favorites.routing.Router>().get(), city.eventRepository.get(), tracker.get()) }, app.stringResolver,
                city.orderStatusObserver, auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * Builds its own AddressSearchImpl rather than city.addressSearch, casting twoGisGeocoder to
     * PlaceDetailsSource.
     */
    override fun inject(fragment: CreateFavouriteListFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.createfavourite.presenter.DetailPresenterFactory(
                unscoped { com.redmadrobot.domain.favorites.impl.AddressPresenterImpl(router<com.redmadrobot.domain.favorites.routing.Router>().get()) },
                unscoped {
                    com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies(
                        OrderStateSource(city.createOrderInteractor.get()),
                        com.redmadrobot.domain.createorder.addresssearch.impl.AddressSearchImpl(user.placeRepository.get(), city.eventRepository.get(),
                            user.catalogRepository.get(), user.twoGisGeocoder.get() as com.redmadrobot.domain.places.PlaceDetailsSource, tracker.get()),
                        app.configuration.get(), city.addressMapper.get()
                    )
                },
                auth, tracker, map, errors
            ).get()
        }
    }

    /**
     * The map screen's selector uses flowRouter; AddressSearchService is built anew per request.
     */
    override fun inject(fragment: CreateFavouriteMapFragment) {
        fragment.presenterProvider = presenter {
            com.redmadrobot.app.presentation.createfavourite.presenter.SettingsPresenterFactory(
                unscoped { AddressSelectorImpl(router<com.redmadrobot.domain.favorites.routing.Router>().get()) },
                unscoped { AddressSearchService(user.placeRepository.get(), map.get(), tracker.get()) },
                app.rxLocation, app.toggleable, city.locationMapper, app.settingsStore, auth, tracker, map, errors
            ).get()
        }
    }
}

/** The news list and a news card. */
class MapSubcomponentImpl(city: CityComponentImpl) : FeatureComponent(city), MapSubcomponent {
    /**
     * DeletedNewsInteractorImpl reads deleted news through the app's unscoped DAO.
     */
    override fun inject(newsFragment: NewsFragment) {
        newsFragment.presenterProvider = presenter {
            NewsPresenterFactory(
                unscoped { DeletedNewsInteractorImpl(app.router.get(), DeletedNewsRepository(app.deletedNewsDao.get()), tracker.get(), map.get()) },
                app.context, auth, tracker, map, errors
            ).get()
        }
    }

    override fun inject(dialog: NewsCardDialogFragment) {
    }
}

/**
 * Builds a multibound map from one contribution, keyed both by the fixed "vezet" key and by the
 * active configuration type, the two keys the modules read.
 */
internal fun <T> keyed(app: DaggerAppComponent, create: () -> T): Binding<Map<String, T>> = single {
    // create() runs once per keyed binding, on its first request; called inside an unscoped
    // lambda, a new keyed binding is made each time.
    val value = create()
    // E.g. with configuration type "X", the map is {"vezet" → v, "X" → v}; if the type were
    // "vezet", mapOf keeps one entry.
    mapOf(VEZET_KEY to value, app.configuration.get().configurationType to value)
}

internal const val VEZET_KEY = "vezet"

/** HistoryModule falls back to this key for tariffs with no flow listener of their own. */
internal const val GEO_DEFAULT_KEY = "GEO_VEZET"

/** A presenter binding: every get() builds a new presenter through the given factory. */
@Suppress("UNCHECKED_CAST")
internal fun <T> presenter(create: () -> Any?): Binding<T> = unscoped { create() as T }

/**
 * A binding whose type the caller's parameter decides; for implementations that the tree declares
 * against one of several spellings of the same interface.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> bound(create: () -> Any?): Binding<T> = unscoped { create() as T }

/** A singleton binding: built on the first get(), then the same instance. */
internal fun <T> single(create: () -> T): Binding<T> {
    // DoubleCheck.provider builds on the first get() and then returns the same instance; its scope
    // is this Binding object, so where single{} is called decides the lifetime.
    val provider: Provider<T> = DoubleCheck.provider(Provider { create() })
    return object : Binding<T> {
        override fun d(): T = provider.get()
    }
}

/** An unscoped binding: every get() builds a new instance. */
internal fun <T> unscoped(create: () -> T): Binding<T> = object : Binding<T> {
    // Nothing is cached: create runs on every request, so any single or keyed binding made inside
    // is new each time.
    override fun d(): T = create()
}
