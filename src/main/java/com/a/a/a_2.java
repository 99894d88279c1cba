/*
 * Builds three static lookup tables keyed by Class while the class is being initialized, and gives
 * read access through one method per table. a finds the object registered for a class and returns
 * whatever that object's a() produces, b returns the list registered for a class, and c returns
 * the one shared instance stored for a class. Every stored object is constructed in the static
 * block, so the first use of any method constructs all of them together, and nothing here changes
 * the tables afterwards. Keys match only the exact Class passed in, so an unregistered class or a
 * subclass of a registered one gets null from all three methods.
 */
package com.a.a;

import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.internal.commands.CommandStateUpdater;
import com.redmadrobot.app.presentation.about.AboutFragment;
import com.redmadrobot.app.presentation.about.ScreenPresenterModule;
import com.redmadrobot.app.presentation.auth.presenter.AuthCodePresenter;
import com.redmadrobot.app.presentation.auth.presenter.AuthPhonePresenter;
import com.redmadrobot.app.presentation.auth.presenter.LoginFragmentFactory;
import com.redmadrobot.app.presentation.auth.presenter.SignUpFragmentFactory;
import com.redmadrobot.app.presentation.auth.screen.AuthCodeFragment;
import com.redmadrobot.app.presentation.auth.screen.AuthScreenProvider;
import com.redmadrobot.app.presentation.auth.screen.AuthViewProvider;
import com.redmadrobot.app.presentation.auth.screen.PhoneFragment;
import com.redmadrobot.app.presentation.bankcard.presenter.AddBankCardPresenter;
import com.redmadrobot.app.presentation.bankcard.presenter.BankCardListPresenter;
import com.redmadrobot.app.presentation.bankcard.presenter.BankCardListPresenter2;
import com.redmadrobot.app.presentation.bankcard.presenter.BindCardPresenter;
import com.redmadrobot.app.presentation.bankcard.presenter.CardFormPresenterProvider;
import com.redmadrobot.app.presentation.bankcard.presenter.CardListPresenterProvider;
import com.redmadrobot.app.presentation.bankcard.presenter.FastenBankCardPresenter;
import com.redmadrobot.app.presentation.bankcard.presenter.PaymentCardPresenterProvider;
import com.redmadrobot.app.presentation.bankcard.presenter.ProfilePresenterProvider;
import com.redmadrobot.app.presentation.bankcard.presenter.WalletPresenterProvider;
import com.redmadrobot.app.presentation.bankcard.BankCardFragment;
import com.redmadrobot.app.presentation.bankcard.BankCardFragment2;
import com.redmadrobot.app.presentation.bankcard.DetailPresenterBinder;
import com.redmadrobot.app.presentation.bankcard.ErrorAddBankCardFragment;
import com.redmadrobot.app.presentation.bankcard.HistoryPresenterBinder;
import com.redmadrobot.app.presentation.bankcard.ProfilePresenterBinder;
import com.redmadrobot.app.presentation.bankcard.ScreenPresenterBinder;
import com.redmadrobot.app.presentation.bankcard.SettingsPresenterBinder;
import com.redmadrobot.app.presentation.cargo.CardsPresenterBinder;
import com.redmadrobot.app.presentation.cargo.CardsPresenterModule;
import com.redmadrobot.app.presentation.cargo.CargoDialogFragment;
import com.redmadrobot.app.presentation.cargo.CargoPresenter;
import com.redmadrobot.app.presentation.city2.CityChangeErrorPresenter;
import com.redmadrobot.app.presentation.city2.CityChangePresenter;
import com.redmadrobot.app.presentation.city2.CitySetupPresenter;
import com.redmadrobot.app.presentation.city2.MapComponentModule;
import com.redmadrobot.app.presentation.city2.ProfileComponentModule;
import com.redmadrobot.app.presentation.city2.SettingsComponentModule;
import com.redmadrobot.app.presentation.citychange.CityChangeDialog;
import com.redmadrobot.app.presentation.citychange.CityChangeErrorDialog;
import com.redmadrobot.app.presentation.citychange.CitySetupFragment;
import com.redmadrobot.app.presentation.citychange.MapPresenterProvider;
import com.redmadrobot.app.presentation.core.activity.ActivityPresenterBinder;
import com.redmadrobot.app.presentation.core.activity.SingleActivity;
import com.redmadrobot.app.presentation.core.presenter.ActivityPresenterProvider;
import com.redmadrobot.app.presentation.core.presenter.SplashPresenter;
import com.redmadrobot.app.presentation.create_order.di.ConfirmModule;
import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderRemoteConfigPresenter;
import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderSimplePresenter;
import com.redmadrobot.app.presentation.create_order.di.OrderModule;
import com.redmadrobot.app.presentation.create_order.di.PaymentModule;
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmFragment;
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmOrderFragment;
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmPaymentFragment;
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmPresenterBinder;
import com.redmadrobot.app.presentation.create_order.confirm.OrderPresenterBinder;
import com.redmadrobot.app.presentation.create_order.confirm.TimeOptionPresenterBinder;
import com.redmadrobot.app.presentation.create_order.dialogs.ConfirmOrderOptionsDialog2;
import com.redmadrobot.app.presentation.create_order.dialogs.OrderFormPresenterBinder;
import com.redmadrobot.app.presentation.create_order.dialogs.SelectPreOrderTimeDialog;
import com.redmadrobot.app.presentation.create_order.factory.FavoriteAddressPresenter;
import com.redmadrobot.app.presentation.create_order.factory.FromListPresenter;
import com.redmadrobot.app.presentation.create_order.factory.MapPresenter;
import com.redmadrobot.app.presentation.create_order.factory.OrderConfirmationPresenter;
import com.redmadrobot.app.presentation.create_order.factory.OrderOptionsPresenter;
import com.redmadrobot.app.presentation.create_order.factory.OrderScreenFactory;
import com.redmadrobot.app.presentation.create_order.factory.PageEightProvider;
import com.redmadrobot.app.presentation.create_order.factory.PageFiveProvider;
import com.redmadrobot.app.presentation.create_order.factory.PageFourProvider;
import com.redmadrobot.app.presentation.create_order.factory.PageOneProvider;
import com.redmadrobot.app.presentation.create_order.factory.PageSevenProvider;
import com.redmadrobot.app.presentation.create_order.factory.PageSixProvider;
import com.redmadrobot.app.presentation.create_order.factory.PageThreeProvider;
import com.redmadrobot.app.presentation.create_order.factory.PageTwoProvider;
import com.redmadrobot.app.presentation.create_order.factory.ScheduleTimePresenter;
import com.redmadrobot.app.presentation.create_order.factory.StepFiveProvider;
import com.redmadrobot.app.presentation.create_order.factory.StepFourProvider;
import com.redmadrobot.app.presentation.create_order.factory.StepOneProvider;
import com.redmadrobot.app.presentation.create_order.factory.StepSevenProvider;
import com.redmadrobot.app.presentation.create_order.factory.StepSixProvider;
import com.redmadrobot.app.presentation.create_order.factory.StepThreeProvider;
import com.redmadrobot.app.presentation.create_order.factory.StepTwoProvider;
import com.redmadrobot.app.presentation.create_order.di2.CartStepScreenFactory;
import com.redmadrobot.app.presentation.create_order.di2.ConfirmStepScreenFactory;
import com.redmadrobot.app.presentation.create_order.di2.DeliveryStepScreenFactory;
import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderPresenter;
import com.redmadrobot.app.presentation.create_order.di2.OrderPresenter;
import com.redmadrobot.app.presentation.create_order.di2.PaymentStepScreenFactory;
import com.redmadrobot.app.presentation.create_order.di2.PickupListPresenter;
import com.redmadrobot.app.presentation.create_order.di2.ProductStepScreenFactory;
import com.redmadrobot.app.presentation.create_order.di2.ReviewStepScreenFactory;
import com.redmadrobot.app.presentation.create_order.di2.SummaryStepScreenFactory;
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPager;
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPagerBinder;
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPagerPresenter;
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPagerStateFactory;
import com.redmadrobot.app.presentation.create_order.bind_card.AddressBinder;
import com.redmadrobot.app.presentation.create_order.bind_card.ClientBinder;
import com.redmadrobot.app.presentation.create_order.bind_card.ConfirmBinder;
import com.redmadrobot.app.presentation.create_order.bind_card.CreatePresenterBinder;
import com.redmadrobot.app.presentation.create_order.bind_card.DeliveryDetailsFragment;
import com.redmadrobot.app.presentation.create_order.bind_card.DeliveryPresenterBinder;
import com.redmadrobot.app.presentation.create_order.bind_card.EditFromListFragment;
import com.redmadrobot.app.presentation.create_order.bind_card.ListBinder;
import com.redmadrobot.app.presentation.create_order.bind_card.MapBinder;
import com.redmadrobot.app.presentation.create_order.bind_card.MapPickerFragment;
import com.redmadrobot.app.presentation.create_order.bind_card.OrderBinder;
import com.redmadrobot.app.presentation.create_order.bind_card.OrderFragment;
import com.redmadrobot.app.presentation.create_order.bind_card.OrderSimpleFragment;
import com.redmadrobot.app.presentation.create_order.bind_card.OrderStepFragment;
import com.redmadrobot.app.presentation.create_order.bind_card.PickerBinder;
import com.redmadrobot.app.presentation.create_order.bind_card.RouteToListFragment;
import com.redmadrobot.app.presentation.create_order.explorer.CreateOrderFragment;
import com.redmadrobot.app.presentation.create_order.explorer.CurrentLocationBinder;
import com.redmadrobot.app.presentation.create_order.explorer.DetailBinder;
import com.redmadrobot.app.presentation.create_order.explorer.ExplorerOrderListFragment;
import com.redmadrobot.app.presentation.create_order.explorer.FavoriteAddressExplorerFragment;
import com.redmadrobot.app.presentation.create_order.explorer.FavoriteBinder;
import com.redmadrobot.app.presentation.create_order.explorer.HomeBinder;
import com.redmadrobot.app.presentation.create_order.explorer.PositionListFragment;
import com.redmadrobot.app.presentation.create_order.explorer.ReviewBinder;
import com.redmadrobot.app.presentation.create_order.explorer.SearchBinder;
import com.redmadrobot.app.presentation.create_order.explorer.WorkBinder;
import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteConfirmPresenter;
import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteListPresenter;
import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteMapPresenter;
import com.redmadrobot.app.presentation.createfavourite.presenter.DetailPresenterProvider;
import com.redmadrobot.app.presentation.createfavourite.presenter.MainPresenterProvider;
import com.redmadrobot.app.presentation.createfavourite.presenter.SettingsPresenterProvider;
import com.redmadrobot.app.presentation.createfavourite.view.CreateFavouriteListFragment;
import com.redmadrobot.app.presentation.createfavourite.view.CreateFavouriteMapFragment;
import com.redmadrobot.app.presentation.createfavourite.view.LocationPresenterProvider;
import com.redmadrobot.app.presentation.createfavourite.view.PointInfoFragment;
import com.redmadrobot.app.presentation.externalpromo.presenter.ErrorActionPresenter;
import com.redmadrobot.app.presentation.externalpromo.presenter.ExternalPromoPresenter;
import com.redmadrobot.app.presentation.externalpromo.presenter.LoginScreenModule;
import com.redmadrobot.app.presentation.externalpromo.presenter.OtherScreenModule;
import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoDetailsFragment;
import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoFragment;
import com.redmadrobot.app.presentation.externalpromo.view.OtherPresenterBindings;
import com.redmadrobot.app.presentation.externalpromo.view.PresenterBindings;
import com.redmadrobot.app.presentation.di.EditFavoriteAddressPresenter;
import com.redmadrobot.app.presentation.di.FavoriteAddressListPresenter;
import com.redmadrobot.app.presentation.di.FavoritePresenter;
import com.redmadrobot.app.presentation.di.FirstScreenModule;
import com.redmadrobot.app.presentation.di.SecondScreenModule;
import com.redmadrobot.app.presentation.di.ThirdScreenModule;
import com.redmadrobot.app.presentation.factory.order.AddressPointPresenter;
import com.redmadrobot.app.presentation.factory.order.OrderFeatureProvider;
import com.redmadrobot.app.presentation.factory.order.OrderViewProvider;
import com.redmadrobot.app.presentation.factory.location.BaseMapPresenter;
import com.redmadrobot.app.presentation.factory.location.LocationFeatureProvider;
import com.redmadrobot.app.presentation.factory.location.LocationViewProvider;
import com.redmadrobot.app.presentation.factory.location.MapSaveAddressPresenter;
import com.redmadrobot.app.presentation.favorite.fragment.AddFavoriteFragment;
import com.redmadrobot.app.presentation.favorite.fragment.SecondPresenterBinderFactory;
import com.redmadrobot.app.presentation.favorite.fragment.ThirdPresenterBinderFactory;
import com.redmadrobot.app.presentation.explorer.list.FavoriteStubFragment;
import com.redmadrobot.app.presentation.explorer.list.PrimaryPresenterBinderFactory;
import com.redmadrobot.app.presentation.explorer.list.PrimarySecondPresenterBinderFactory;
import com.redmadrobot.app.presentation.favorite.address.FavoriteAddressPickFragment;
import com.redmadrobot.app.presentation.favorite.address.FavoriteAddressTitleFragment;
import com.redmadrobot.app.presentation.favorite.address.LocationPresenterBinderFactory;
import com.redmadrobot.app.presentation.favorite.address.LocationSecondPresenterBinderFactory;
import com.redmadrobot.app.presentation.help2.CatalogScreenProvider;
import com.redmadrobot.app.presentation.help2.FavoritesScreenProvider;
import com.redmadrobot.app.presentation.help2.HelpAppProblemPresenter;
import com.redmadrobot.app.presentation.help2.HelpContactsPresenter;
import com.redmadrobot.app.presentation.help2.HelpHistoryPresenter;
import com.redmadrobot.app.presentation.help2.HelpOrderProblemPresenter;
import com.redmadrobot.app.presentation.help2.HelpResultPresenter;
import com.redmadrobot.app.presentation.help2.HelpTextPresenter;
import com.redmadrobot.app.presentation.help2.HomeScreenProvider;
import com.redmadrobot.app.presentation.help2.LoginScreenProvider;
import com.redmadrobot.app.presentation.help2.OrderHelpPresenter;
import com.redmadrobot.app.presentation.help2.OrderListPresenter;
import com.redmadrobot.app.presentation.help2.OrderSelectionPresenter;
import com.redmadrobot.app.presentation.help2.OrdersScreenProvider;
import com.redmadrobot.app.presentation.help2.ProfileScreenProvider;
import com.redmadrobot.app.presentation.help2.RegistrationScreenProvider;
import com.redmadrobot.app.presentation.help2.SearchScreenProvider;
import com.redmadrobot.app.presentation.help2.SettingsScreenProvider;
import com.redmadrobot.app.presentation.help2.TicketPresenter;
import com.redmadrobot.app.presentation.help.view.HelpAppProblemFragment;
import com.redmadrobot.app.presentation.help.view.SupportAboutFragment;
import com.redmadrobot.app.presentation.help.HelpFragment;
import com.redmadrobot.app.presentation.help.HelpHistoryFragment;
import com.redmadrobot.app.presentation.help.HelpOrderProblemFragment;
import com.redmadrobot.app.presentation.help.HelpResultFragment;
import com.redmadrobot.app.presentation.help.SupportErrorFragment;
import com.redmadrobot.app.presentation.help.SupportListFragment;
import com.redmadrobot.app.presentation.help.SupportOrdersFragment;
import com.redmadrobot.app.presentation.help.ScreenAlphaInjector;
import com.redmadrobot.app.presentation.help.ScreenBravoInjector;
import com.redmadrobot.app.presentation.help.ScreenCharlieInjector;
import com.redmadrobot.app.presentation.help.ScreenDeltaInjector;
import com.redmadrobot.app.presentation.help.ScreenEchoInjector;
import com.redmadrobot.app.presentation.help.ScreenFoxtrotInjector;
import com.redmadrobot.app.presentation.help.ScreenGolfInjector;
import com.redmadrobot.app.presentation.help.ScreenHotelInjector;
import com.redmadrobot.app.presentation.help.ScreenIndiaInjector;
import com.redmadrobot.app.presentation.help.ScreenJulietInjector;
import com.redmadrobot.app.presentation.help.SupportFormFragment;
import com.redmadrobot.app.presentation.order.dialog.PresenterBinderProvider;
import com.redmadrobot.app.presentation.history.presenter.HistoryPresenter;
import com.redmadrobot.app.presentation.history.presenter.OrderDetailPresenter;
import com.redmadrobot.app.presentation.history.presenter.OrderDetailPresenterFactory;
import com.redmadrobot.app.presentation.history.presenter.OrderListPresenterFactory;
import com.redmadrobot.app.presentation.history2.HistoryFragment;
import com.redmadrobot.app.presentation.confirmorder.presenter.ComponentProvider;
import com.redmadrobot.app.presentation.listorder.options.view.ConfirmOrderOptionsBinder;
import com.redmadrobot.app.presentation.confirmorder.view.ConfirmOrderOptionsFragment;
import com.redmadrobot.app.presentation.listorder.presenter.AddToListModule;
import com.redmadrobot.app.presentation.listorder.presenter.AddToMapModule;
import com.redmadrobot.app.presentation.listorder.presenter.EditFromListModule;
import com.redmadrobot.app.presentation.listorder.presenter.EditFromMapModule;
import com.redmadrobot.app.presentation.listorder.presenter.EditToListModule;
import com.redmadrobot.app.presentation.listorder.presenter.EditToMapModule;
import com.redmadrobot.app.presentation.listorder.presenter.EditToPointsModule;
import com.redmadrobot.app.presentation.listorder.presenter.RepeatOrderModule;
import com.redmadrobot.app.presentation.listorder.view.AddressFragment;
import com.redmadrobot.app.presentation.listorder.view.EmptyStateFragment;
import com.redmadrobot.app.presentation.listorder.view.FragmentPresenterProvider;
import com.redmadrobot.app.presentation.listorder.view.ListPresenterProvider;
import com.redmadrobot.app.presentation.listorder.view.StopFragment;
import com.redmadrobot.app.presentation.listorder.view.ViewPresenterProvider;
import com.redmadrobot.app.presentation.navdrawer.presenter.MainPresenter;
import com.redmadrobot.app.presentation.navdrawer.presenter.NavViewStateModule;
import com.redmadrobot.app.presentation.navdrawer.NavDrawerPresenterBinders;
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment;
import com.redmadrobot.app.presentation.news.NewsFragment;
import com.redmadrobot.app.presentation.news.NewsPresenter;
import com.redmadrobot.app.presentation.news.NewsPresenterBinder;
import com.redmadrobot.app.presentation.news.NewsPresenterModule;
import com.redmadrobot.app.presentation.onboarding.presenter.OnboardingPresenter;
import com.redmadrobot.app.presentation.onboarding.presenter.OnboardingStateProvider;
import com.redmadrobot.app.presentation.onboarding.view.OnboardingFragment;
import com.redmadrobot.app.presentation.onboarding.view.OnboardingPresenterBinder;
import com.redmadrobot.app.presentation.order_status.subscribe.OrderStatusFragment;
import com.redmadrobot.app.presentation.order_status.subscribe.OrderStatusPresenterFactory;
import com.redmadrobot.app.presentation.order_status.actions.FindCarScreenFactory;
import com.redmadrobot.app.presentation.order_status.actions.LoadingScreenFactory;
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter;
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter2;
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter3;
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusViewProvider;
import com.redmadrobot.app.presentation.order_status.actions.OrdersPresenter;
import com.redmadrobot.app.presentation.order_status.actions.RideScreenFactory;
import com.redmadrobot.app.presentation.order_status.actions.StatusActionPresenter;
import com.redmadrobot.app.presentation.order_status.actions.WaitScreenFactory;
import com.redmadrobot.app.presentation.order_status.view.OrderFinishedDialog;
import com.redmadrobot.app.presentation.order_status.view.OrderStatusDialogBinder;
import com.redmadrobot.app.presentation.order_status.view.OrderStatusHostBinder;
import com.redmadrobot.app.presentation.order_status.view.OrderStatusPresenterBinder;
import com.redmadrobot.app.presentation.order_status.view.OrderStatusViewBinder;
import com.redmadrobot.app.presentation.order_status.view.SelectOrderDialog;
import com.redmadrobot.app.presentation.order_status.view.WebGameDialogFragment;
import com.redmadrobot.app.presentation.review.presenter.PresenterComponentProvider;
import com.redmadrobot.app.presentation.review.presenter.ReviewOrderPresenter;
import com.redmadrobot.app.presentation.review.view.ReviewOrderBinder;
import com.redmadrobot.app.presentation.review.view.ReviewOrderFragment;
import com.redmadrobot.app.presentation.order.StartPresenter;
import com.redmadrobot.app.presentation.location.LocationPermissionBinder;
import com.redmadrobot.app.presentation.location.SplashFragment;
import com.redmadrobot.app.presentation.presenters.TariffPresenter;
import com.redmadrobot.app.presentation.tariff.dialog.TariffBottomSheetDialog;
import com.redmadrobot.app.presentation.tariff.dialog.TariffDialogFragment;
import com.redmadrobot.app.presentation.factories.ExitPresenter;
import com.redmadrobot.app.presentation.factories.NavigationPresenter;
import com.redmadrobot.app.presentation.factories.SelectTariffFactory;
import com.redmadrobot.app.presentation.factories.TariffDetailsFactory;
import com.redmadrobot.app.presentation.injectors.OfferFragment;
import com.redmadrobot.app.presentation.injectors.SelectTariffPresenterProvider;
import com.redmadrobot.app.presentation.injectors.TariffDetailsPresenterProvider;
import com.redmadrobot.app.presentation.injectors.TermsOfUseFragment;
import com.redmadrobot.app.presentation.binding.UpdatePresenter;
import com.redmadrobot.app.presentation.presenter2.PresenterListProvider;
import com.redmadrobot.app.presentation.presenter2.UpdateAppFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is static and private, so the three methods below are the only way in. The fields are
 * not final, but nothing in this class assigns them outside the static initializer. Because the
 * JVM finishes class initialization before any static method here runs, and makes other threads
 * wait until then, callers always see fully filled maps.
 */
public final class a_2 {
    // presenter class -> factory of its state object
    private static Map<Class<?>, Object> factories = new HashMap<Class<?>, Object>();
    // view class -> objects bound to it
    private static Map<Class<?>, List<Object>> listFactories;
    // class -> shared instance of that same class
    private static Map<Class<?>, Object> singletons;

    static {
        // The factories map already exists at this point because its field initializer runs before
        // this block; static initializers and field initializers execute in textual order. Each
        // put constructs its value right away, so a constructor that throws here aborts class
        // initialization with ExceptionInInitializerError, and every later use of the class fails
        // with NoClassDefFoundError. Worked case: after this line, a(OnboardingPresenter.class)
        // returns the result of calling a() on this one OnboardingStateProvider instance.
        factories.put(OnboardingPresenter.class, new OnboardingStateProvider());
        // Each key holds exactly one value object, created once. Every later call
        // a(AuthCodePresenter.class) reaches this same LoginFragmentFactory instance, so any state
        // that object keeps carries over between calls and between callers.
        factories.put(AuthCodePresenter.class, new LoginFragmentFactory());
        factories.put(AuthPhonePresenter.class, new SignUpFragmentFactory());
        // HashMap.put replaces the value of an equal key, so registering the same class twice
        // would leave only the later object reachable. The order of these puts has an effect only
        // in that case.
        factories.put(BankCardListPresenter.class, new CardFormPresenterProvider());
        factories.put(BindCardPresenter.class, new PaymentCardPresenterProvider());
        factories.put(FastenBankCardPresenter.class, new WalletPresenterProvider());
        // AddBankCardPresenter here is the imported bankcard.presenter class. The
        // create_order.factory class with the same simple name is registered further down with
        // StepFiveProvider. a(bankcard AddBankCardPresenter.class) goes through
        // CardListPresenterProvider, and a(create_order AddBankCardPresenter.class) goes through
        // StepFiveProvider.
        factories.put(AddBankCardPresenter.class, new CardListPresenterProvider());
        // Class keys are compared by identity, so BankCardListPresenter and BankCardListPresenter2
        // are separate entries even though the names differ only by a suffix. Neither entry
        // answers for a subclass of the other.
        factories.put(BankCardListPresenter2.class, new ProfilePresenterProvider());
        factories.put(CityChangeErrorPresenter.class, new ProfileComponentModule());
        factories.put(CityChangePresenter.class, new SettingsComponentModule());
        factories.put(CitySetupPresenter.class, new MapComponentModule());
        // A key and its value need not have any type relation. The map is typed Class to Object,
        // so the compiler checks nothing about the pairing. The only check happens at run time,
        // when a() casts the value.
        factories.put(SplashPresenter.class, new ActivityPresenterProvider());
        factories.put(CreateFavouriteConfirmPresenter.class, new MainPresenterProvider());
        factories.put(CreateFavouriteListPresenter.class, new DetailPresenterProvider());
        factories.put(CreateFavouriteMapPresenter.class, new SettingsPresenterProvider());
        // This key is written in full because a second ConfirmOrderPresenter, from
        // confirmorder.presenter, is registered further down with ComponentProvider. The two are
        // distinct keys, so a caller must pass the exact class it wants. The wrong one silently
        // yields the other factory's result and not null.
        factories.put(com.redmadrobot.app.presentation.create_order.di.ConfirmOrderPresenter.class, new OrderModule());
        factories.put(ConfirmOrderSimplePresenter.class, new PaymentModule());
        factories.put(ConfirmOrderRemoteConfigPresenter.class, new ConfirmModule());
        // From here on, several create_order.factory presenters share simple names with classes in
        // create_order.di2 and presentation.di2. Only one simple name can be imported per
        // compilation unit, so the others are spelled with their full package.
        factories.put(ScheduleTimePresenter.class, new StepOneProvider());
        // create_order.factory.AddToListPresenter, create_order.di2.AddToListPresenter and
        // presentation.di2.AddToListPresenter are three separate keys. They map to
        // StepTwoProvider, ProductStepScreenFactory and AddToListModule respectively.
        factories.put(com.redmadrobot.app.presentation.create_order.factory.AddToListPresenter.class, new StepTwoProvider());
        factories.put(com.redmadrobot.app.presentation.create_order.factory.AddToMapPresenter.class, new StepThreeProvider());
        factories.put(com.redmadrobot.app.presentation.create_order.factory.EditToPointsPresenter.class, new StepFourProvider());
        // This entry and the imported bankcard AddBankCardPresenter entry above coexist because
        // their Class objects differ. Removing the package prefix would make the line refer to the
        // imported class and replace CardListPresenterProvider with StepFiveProvider under that
        // key.
        factories.put(com.redmadrobot.app.presentation.create_order.factory.AddBankCardPresenter.class, new StepFiveProvider());
        // Same split as the line before: the imported FastenBankCardPresenter keeps
        // WalletPresenterProvider, while this create_order.factory class gets StepSixProvider.
        factories.put(com.redmadrobot.app.presentation.create_order.factory.FastenBankCardPresenter.class, new StepSixProvider());
        factories.put(OrderConfirmationPresenter.class, new StepSevenProvider());
        // EditFromListPresenter exists in three packages. This create_order.factory one maps to
        // OrderScreenFactory, the create_order.di2 one to SummaryStepScreenFactory, and the
        // presentation.di2 one to EditFromListModule, all further down.
        factories.put(com.redmadrobot.app.presentation.create_order.factory.EditFromListPresenter.class, new OrderScreenFactory());
        factories.put(com.redmadrobot.app.presentation.create_order.factory.EditFromMapPresenter.class, new PageOneProvider());
        // EditToListPresenter likewise has three entries, with PageTwoProvider here,
        // PaymentStepScreenFactory for create_order.di2 and EditToListModule for presentation.di2.
        factories.put(com.redmadrobot.app.presentation.create_order.factory.EditToListPresenter.class, new PageTwoProvider());
        factories.put(com.redmadrobot.app.presentation.create_order.factory.EditToMapPresenter.class, new PageThreeProvider());
        factories.put(FavoriteAddressPresenter.class, new PageFourProvider());
        factories.put(FromListPresenter.class, new PageFiveProvider());
        factories.put(OrderOptionsPresenter.class, new PageSixProvider());
        factories.put(com.redmadrobot.app.presentation.create_order.factory.AddressSearchPresenter.class, new PageSevenProvider());
        factories.put(MapPresenter.class, new PageEightProvider());
        // Beginning of the create_order.di2 entries. Their factories are fresh instances, distinct
        // from those registered for the same-named create_order.factory classes above, so no
        // factory object is shared between the two groups.
        factories.put(com.redmadrobot.app.presentation.create_order.di2.AddToListPresenter.class, new ProductStepScreenFactory());
        // create_order.di2.SaveAddressPresenter is distinct from
        // factory.order.SaveAddressPresenter, which is registered below with OrderViewProvider.
        factories.put(com.redmadrobot.app.presentation.create_order.di2.SaveAddressPresenter.class, new DeliveryStepScreenFactory());
        factories.put(ExplorerOrderPresenter.class, new CartStepScreenFactory());
        factories.put(com.redmadrobot.app.presentation.create_order.di2.EditToListPresenter.class, new PaymentStepScreenFactory());
        factories.put(com.redmadrobot.app.presentation.create_order.di2.EditFromListPresenter.class, new SummaryStepScreenFactory());
        factories.put(PickupListPresenter.class, new ConfirmStepScreenFactory());
        factories.put(OrderPresenter.class, new ReviewStepScreenFactory());
        // The key and value are imported by simple name, so no other imported class shares these
        // names.
        factories.put(AddressPagerPresenter.class, new AddressPagerStateFactory());
        factories.put(ErrorActionPresenter.class, new LoginScreenModule());
        factories.put(ExternalPromoPresenter.class, new OtherScreenModule());
        factories.put(EditFavoriteAddressPresenter.class, new FirstScreenModule());
        factories.put(FavoriteAddressListPresenter.class, new SecondScreenModule());
        factories.put(FavoritePresenter.class, new ThirdScreenModule());
        factories.put(AddressPointPresenter.class, new OrderFeatureProvider());
        // This is the second SaveAddressPresenter key, from factory.order. A lookup with the
        // create_order.di2 class still returns DeliveryStepScreenFactory's result, not this one's.
        factories.put(com.redmadrobot.app.presentation.factory.order.SaveAddressPresenter.class, new OrderViewProvider());
        factories.put(BaseMapPresenter.class, new LocationFeatureProvider());
        factories.put(MapSaveAddressPresenter.class, new LocationViewProvider());
        factories.put(HelpAppProblemPresenter.class, new CatalogScreenProvider());
        factories.put(HelpHistoryPresenter.class, new FavoritesScreenProvider());
        factories.put(HelpOrderProblemPresenter.class, new HomeScreenProvider());
        factories.put(OrderHelpPresenter.class, new LoginScreenProvider());
        factories.put(HelpResultPresenter.class, new OrdersScreenProvider());
        factories.put(HelpTextPresenter.class, new RegistrationScreenProvider());
        factories.put(TicketPresenter.class, new SearchScreenProvider());
        // The value is spelled in full because a class also named PresenterBinderFactory, from
        // favorite.fragment, is instantiated in the second table.
        factories.put(OrderListPresenter.class, new com.redmadrobot.app.presentation.help2.PresenterBinderFactory());
        factories.put(OrderSelectionPresenter.class, new ProfileScreenProvider());
        factories.put(HelpContactsPresenter.class, new SettingsScreenProvider());
        // Both history.presenter classes are keys here. Each gets its own factory, and a lookup
        // for either returns null only if the class itself is not one of these keys.
        factories.put(OrderDetailPresenter.class, new OrderListPresenterFactory());
        factories.put(HistoryPresenter.class, new OrderDetailPresenterFactory());
        factories.put(MainPresenter.class, new NavViewStateModule());
        factories.put(NewsPresenter.class, new NewsPresenterModule());
        factories.put(OrderStatusPresenter.class, new LoadingScreenFactory());
        factories.put(OrderStatusPresenter2.class, new WaitScreenFactory());
        factories.put(OrdersPresenter.class, new RideScreenFactory());
        factories.put(OrderStatusPresenter3.class, new FindCarScreenFactory());
        factories.put(StatusActionPresenter.class, new OrderStatusViewProvider());
        factories.put(CargoPresenter.class, new CardsPresenterModule());
        // This is the second ConfirmOrderPresenter key, from confirmorder.presenter. It coexists
        // with the create_order.di version above because the two Class objects are not equal.
        factories.put(com.redmadrobot.app.presentation.confirmorder.presenter.ConfirmOrderPresenter.class, new ComponentProvider());
        // Start of the presentation.di2 keys. Each is fully qualified because create_order.factory
        // or create_order.di2 classes with the same simple names already appear above.
        factories.put(com.redmadrobot.app.presentation.di2.AddToListPresenter.class, new AddToListModule());
        factories.put(com.redmadrobot.app.presentation.di2.AddToMapPresenter.class, new AddToMapModule());
        factories.put(com.redmadrobot.app.presentation.di2.EditFromListPresenter.class, new EditFromListModule());
        factories.put(com.redmadrobot.app.presentation.di2.EditFromMapPresenter.class, new EditFromMapModule());
        factories.put(com.redmadrobot.app.presentation.di2.EditToListPresenter.class, new EditToListModule());
        factories.put(com.redmadrobot.app.presentation.di2.EditToMapPresenter.class, new EditToMapModule());
        factories.put(com.redmadrobot.app.presentation.di2.EditToPointsPresenter.class, new EditToPointsModule());
        // RepeatOrderAddBankCardPresenter is a separate key from both AddBankCardPresenter
        // entries. Nothing links the three beyond their names.
        factories.put(com.redmadrobot.app.presentation.di2.RepeatOrderAddBankCardPresenter.class, new RepeatOrderModule());
        factories.put(ReviewOrderPresenter.class, new PresenterComponentProvider());
        // Neither the key nor the value is imported, so both carry their package in full.
        factories.put(com.redmadrobot.app.presentation.fullinfopoint.presenter.FullInfoPointPresenter.class, new com.redmadrobot.app.presentation.fullinfopoint.presenter.ViewStateFactory());
        // order.OrderPresenterProvider is written out because history2.OrderPresenterProvider is
        // also instantiated, in the second table.
        factories.put(StartPresenter.class, new com.redmadrobot.app.presentation.order.OrderPresenterProvider());
        // presenters.DialogPresenterProvider is qualified because
        // listorder.view.DialogPresenterProvider is used in the second table.
        factories.put(TariffPresenter.class, new com.redmadrobot.app.presentation.presenters.DialogPresenterProvider());
        factories.put(ExitPresenter.class, new SelectTariffFactory());
        factories.put(NavigationPresenter.class, new TariffDetailsFactory());
        // This is the last factories entry. binding.PresenterProvider is qualified because
        // citychange.PresenterProvider also appears in the second table. Past this point no code
        // in this class adds to the map, so the set of classes that a answers for is fixed.
        factories.put(UpdatePresenter.class, new com.redmadrobot.app.presentation.binding.PresenterProvider());

        // listFactories has no field initializer, so it is null until this assignment. The
        // assignment has to come before the puts below; otherwise the first put would throw
        // NullPointerException during class initialization.
        listFactories = new HashMap<Class<?>, List<Object>>();
        // Arrays.asList with a single argument gives a fixed-size list of length one. set works,
        // but add and remove throw UnsupportedOperationException. The same list object is stored
        // and handed out by b, so every b(FullInfoPointFragment.class) call returns this very
        // list, and a set by one caller is seen by all later callers.
        listFactories.put(com.redmadrobot.app.presentation.fullinfopoint.fragment.FullInfoPointFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.fullinfopoint.fragment.PresenterBindingProvider()));
        // Every entry in this table wraps one newly constructed object, so each list has size one.
        // A caller iterating the result of b therefore handles exactly one element per registered
        // class.
        listFactories.put(AboutFragment.class, Arrays.asList(new ScreenPresenterModule()));
        listFactories.put(OnboardingFragment.class, Arrays.asList(new OnboardingPresenterBinder()));
        listFactories.put(AuthCodeFragment.class, Arrays.asList(new AuthViewProvider()));
        listFactories.put(PhoneFragment.class, Arrays.asList(new AuthScreenProvider()));
        listFactories.put(ErrorAddBankCardFragment.class, Arrays.asList(new ScreenPresenterBinder()));
        // bankcard.BindCardFragment is qualified because create_order.bind_card.BindCardFragment
        // is also registered, with AddressBinder. The two keys are distinct, and so are their
        // lists.
        listFactories.put(com.redmadrobot.app.presentation.bankcard.BindCardFragment.class, Arrays.asList(new DetailPresenterBinder()));
        listFactories.put(BankCardFragment.class, Arrays.asList(new HistoryPresenterBinder()));
        listFactories.put(com.redmadrobot.app.presentation.bankcard.BindCardFragment2.class, Arrays.asList(new SettingsPresenterBinder()));
        listFactories.put(BankCardFragment2.class, Arrays.asList(new ProfilePresenterBinder()));
        // citychange.PresenterProvider and citychange.ScreenPresenterProvider are written in full
        // because classes with these simple names come from several other packages used in this
        // class.
        listFactories.put(CityChangeErrorDialog.class, Arrays.asList(new com.redmadrobot.app.presentation.citychange.PresenterProvider()));
        listFactories.put(CityChangeDialog.class, Arrays.asList(new com.redmadrobot.app.presentation.citychange.ScreenPresenterProvider()));
        listFactories.put(CitySetupFragment.class, Arrays.asList(new MapPresenterProvider()));
        // Keys in this table are any Class. SingleActivity is looked up the same way as the other
        // keys, by exact class, and a subclass of it gets null from b.
        listFactories.put(SingleActivity.class, Arrays.asList(new ActivityPresenterBinder()));
        listFactories.put(PointInfoFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.createfavourite.view.ScreenPresenterProvider()));
        // createfavourite.view.DetailPresenterProvider is qualified because the imported
        // DetailPresenterProvider, from createfavourite.presenter, is already a value in the
        // factories map.
        listFactories.put(CreateFavouriteListFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.createfavourite.view.DetailPresenterProvider()));
        listFactories.put(CreateFavouriteMapFragment.class, Arrays.asList(new LocationPresenterProvider()));
        listFactories.put(ConfirmOrderFragment.class, Arrays.asList(new OrderPresenterBinder()));
        listFactories.put(ConfirmPaymentFragment.class, Arrays.asList(new TimeOptionPresenterBinder()));
        listFactories.put(ConfirmFragment.class, Arrays.asList(new ConfirmPresenterBinder()));
        listFactories.put(SelectPreOrderTimeDialog.class, Arrays.asList(new com.redmadrobot.app.presentation.create_order.dialogs.SelectPreOrderTimePresenterBinder()));
        listFactories.put(ConfirmOrderOptionsDialog2.class, Arrays.asList(new OrderFormPresenterBinder()));
        // create_order.bind_card.AddToListFragment and listorder.view.AddToListFragment are
        // separate keys. This one maps to CreatePresenterBinder; the listorder one maps to a
        // listorder.view.ProfilePresenterProvider.
        listFactories.put(com.redmadrobot.app.presentation.create_order.bind_card.AddToListFragment.class, Arrays.asList(new CreatePresenterBinder()));
        // ToListFragment2 also exists in listorder.view, which is registered with a
        // listorder.view.DetailPresenterProvider. Passing the wrong one of the two returns the
        // other's list instead of null.
        listFactories.put(com.redmadrobot.app.presentation.create_order.bind_card.ToListFragment2.class, Arrays.asList(new OrderBinder()));
        listFactories.put(OrderStepFragment.class, Arrays.asList(new PickerBinder()));
        listFactories.put(OrderFragment.class, Arrays.asList(new ListBinder()));
        listFactories.put(OrderSimpleFragment.class, Arrays.asList(new ConfirmBinder()));
        listFactories.put(com.redmadrobot.app.presentation.create_order.bind_card.BindCardFragment.class, Arrays.asList(new AddressBinder()));
        listFactories.put(DeliveryDetailsFragment.class, Arrays.asList(new MapBinder()));
        // EditFromListFragment here is the imported bind_card class.
        // listorder.view.EditFromListFragment is a separate key, mapped to ViewPresenterProvider.
        listFactories.put(EditFromListFragment.class, Arrays.asList(new ClientBinder()));
        listFactories.put(com.redmadrobot.app.presentation.create_order.bind_card.FromListFragment2.class, Arrays.asList(new DeliveryPresenterBinder()));
        // bind_card.EditToListFragment and listorder.view.EditToListFragment are separate keys.
        // The second maps to ListPresenterProvider.
        listFactories.put(com.redmadrobot.app.presentation.create_order.bind_card.EditToListFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.create_order.bind_card.EditToListPresenterBinder()));
        listFactories.put(RouteToListFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.create_order.bind_card.RouteToListPresenterBinder()));
        // bind_card.FavoriteAddressFragment is distinct from
        // explorer.list.FavoriteAddressFragment, which is registered with
        // PrimaryPresenterBinderFactory.
        listFactories.put(com.redmadrobot.app.presentation.create_order.bind_card.FavoriteAddressFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.create_order.bind_card.FavoriteAddressPresenterBinder()));
        listFactories.put(com.redmadrobot.app.presentation.create_order.bind_card.FromListFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.create_order.bind_card.FromListPresenterBinder()));
        // ToListFragment is a key three times: bind_card here, then create_order.explorer with
        // FavoriteBinder, then listorder.view with a DialogPresenterProvider. Each lookup must use
        // the exact class.
        listFactories.put(com.redmadrobot.app.presentation.create_order.bind_card.ToListFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.create_order.bind_card.ToListPresenterBinder()));
        listFactories.put(MapPickerFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.create_order.bind_card.MapPickerPresenterBinder()));
        listFactories.put(PositionListFragment.class, Arrays.asList(new DetailBinder()));
        listFactories.put(FavoriteAddressExplorerFragment.class, Arrays.asList(new ReviewBinder()));
        listFactories.put(ExplorerOrderListFragment.class, Arrays.asList(new SearchBinder()));
        // Same for FromListFragment, which appears for bind_card, create_order.explorer and
        // listorder.view. Each has its own single-element list.
        listFactories.put(com.redmadrobot.app.presentation.create_order.explorer.ToListFragment.class, Arrays.asList(new FavoriteBinder()));
        listFactories.put(com.redmadrobot.app.presentation.create_order.explorer.FromListFragment.class, Arrays.asList(new HomeBinder()));
        listFactories.put(com.redmadrobot.app.presentation.create_order.explorer.InsertedPointFragment.class, Arrays.asList(new WorkBinder()));
        listFactories.put(CreateOrderFragment.class, Arrays.asList(new CurrentLocationBinder()));
        listFactories.put(AddressPager.class, Arrays.asList(new AddressPagerBinder()));
        listFactories.put(ExternalPromoDetailsFragment.class, Arrays.asList(new PresenterBindings()));
        listFactories.put(ExternalPromoFragment.class, Arrays.asList(new OtherPresenterBindings()));
        // favorite.fragment.PresenterBinderFactory is qualified to keep it apart from the help2
        // class of the same simple name used in the factories map.
        listFactories.put(AddFavoriteFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.favorite.fragment.PresenterBinderFactory()));
        listFactories.put(com.redmadrobot.app.presentation.favorite.fragment.FavoriteExplorerFragment.class, Arrays.asList(new SecondPresenterBinderFactory()));
        listFactories.put(com.redmadrobot.app.presentation.favorite.fragment.FavoriteVezetFragment.class, Arrays.asList(new ThirdPresenterBinderFactory()));
        listFactories.put(com.redmadrobot.app.presentation.explorer.list.FavoriteAddressFragment.class, Arrays.asList(new PrimaryPresenterBinderFactory()));
        listFactories.put(FavoriteStubFragment.class, Arrays.asList(new PrimarySecondPresenterBinderFactory()));
        listFactories.put(FavoriteAddressTitleFragment.class, Arrays.asList(new LocationPresenterBinderFactory()));
        listFactories.put(FavoriteAddressPickFragment.class, Arrays.asList(new LocationSecondPresenterBinderFactory()));
        // Each help and support fragment gets its own injector instance, and no injector object is
        // placed in more than one list.
        listFactories.put(SupportErrorFragment.class, Arrays.asList(new ScreenCharlieInjector()));
        listFactories.put(HelpFragment.class, Arrays.asList(new ScreenDeltaInjector()));
        listFactories.put(HelpHistoryFragment.class, Arrays.asList(new ScreenEchoInjector()));
        listFactories.put(HelpOrderProblemFragment.class, Arrays.asList(new ScreenFoxtrotInjector()));
        listFactories.put(HelpResultFragment.class, Arrays.asList(new ScreenGolfInjector()));
        listFactories.put(HelpAppProblemFragment.class, Arrays.asList(new ScreenHotelInjector()));
        listFactories.put(SupportFormFragment.class, Arrays.asList(new ScreenIndiaInjector()));
        listFactories.put(SupportListFragment.class, Arrays.asList(new ScreenJulietInjector()));
        listFactories.put(SupportOrdersFragment.class, Arrays.asList(new ScreenAlphaInjector()));
        listFactories.put(SupportAboutFragment.class, Arrays.asList(new ScreenBravoInjector()));
        // history2.OrderPresenterProvider is qualified because order.OrderPresenterProvider is a
        // value in the factories map.
        listFactories.put(HistoryFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.history2.OrderPresenterProvider()));
        // OrderDetailsDialogFragment exists in order.dialog and in order_status.view. This key
        // maps to PresenterBinderProvider and the other to OrderStatusHostBinder.
        listFactories.put(com.redmadrobot.app.presentation.order.dialog.OrderDetailsDialogFragment.class, Arrays.asList(new PresenterBinderProvider()));
        listFactories.put(NavigationDrawerFragment.class, Arrays.asList(new NavDrawerPresenterBinders()));
        listFactories.put(NewsFragment.class, Arrays.asList(new NewsPresenterBinder()));
        listFactories.put(OrderStatusFragment.class, Arrays.asList(new OrderStatusPresenterFactory()));
        listFactories.put(com.redmadrobot.app.presentation.order_status.view.OrderDetailsDialogFragment.class, Arrays.asList(new OrderStatusHostBinder()));
        listFactories.put(OrderFinishedDialog.class, Arrays.asList(new OrderStatusDialogBinder()));
        listFactories.put(SelectOrderDialog.class, Arrays.asList(new OrderStatusPresenterBinder()));
        listFactories.put(WebGameDialogFragment.class, Arrays.asList(new OrderStatusViewBinder()));
        listFactories.put(CargoDialogFragment.class, Arrays.asList(new CardsPresenterBinder()));
        listFactories.put(ConfirmOrderOptionsFragment.class, Arrays.asList(new ConfirmOrderOptionsBinder()));
        // Several values from listorder.view, such as ProfilePresenterProvider,
        // DetailPresenterProvider, SettingsPresenterProvider and MainPresenterProvider, share
        // simple names with imported classes, so they are spelled in full.
        listFactories.put(com.redmadrobot.app.presentation.listorder.view.AddToListFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.listorder.view.ProfilePresenterProvider()));
        listFactories.put(com.redmadrobot.app.presentation.listorder.view.ToListFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.listorder.view.DialogPresenterProvider()));
        listFactories.put(EmptyStateFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.listorder.view.ScreenPresenterProvider()));
        listFactories.put(com.redmadrobot.app.presentation.listorder.view.EditFromListFragment.class, Arrays.asList(new ViewPresenterProvider()));
        listFactories.put(com.redmadrobot.app.presentation.listorder.view.FromListFragment.class, Arrays.asList(new FragmentPresenterProvider()));
        listFactories.put(com.redmadrobot.app.presentation.listorder.view.EditToListFragment.class, Arrays.asList(new ListPresenterProvider()));
        listFactories.put(com.redmadrobot.app.presentation.listorder.view.ToListFragment2.class, Arrays.asList(new com.redmadrobot.app.presentation.listorder.view.DetailPresenterProvider()));
        listFactories.put(StopFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.listorder.view.SettingsPresenterProvider()));
        listFactories.put(AddressFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.listorder.view.MainPresenterProvider()));
        listFactories.put(ReviewOrderFragment.class, Arrays.asList(new ReviewOrderBinder()));
        listFactories.put(SplashFragment.class, Arrays.asList(new LocationPermissionBinder()));
        // tariff.dialog.ProfilePresenterProvider and tariff.dialog.SettingsPresenterProvider are
        // qualified because imported classes with those simple names are already values in the
        // factories map.
        listFactories.put(TariffBottomSheetDialog.class, Arrays.asList(new com.redmadrobot.app.presentation.tariff.dialog.ProfilePresenterProvider()));
        listFactories.put(TariffDialogFragment.class, Arrays.asList(new com.redmadrobot.app.presentation.tariff.dialog.SettingsPresenterProvider()));
        listFactories.put(TermsOfUseFragment.class, Arrays.asList(new SelectTariffPresenterProvider()));
        listFactories.put(OfferFragment.class, Arrays.asList(new TariffDetailsPresenterProvider()));
        // This is the last list entry. No code in this class changes listFactories after this
        // line, so b keeps returning the same list objects for as long as the class is loaded.
        listFactories.put(UpdateAppFragment.class, Arrays.asList(new PresenterListProvider()));

        // singletons also starts out null and must be assigned before its puts. In every entry the
        // key is the class of its own value, so the object returned by c(X.class) can be cast to X
        // without a ClassCastException.
        singletons = new HashMap<Class<?>, Object>();
        // These five values come from com.a.a.b.a. Inside this class the simple name a_2 means
        // this class itself, so the qualified form is the only way to name the other a_2.
        singletons.put(com.a.a.b.a.a_2.class, new com.a.a.b.a.a_2());
        singletons.put(com.a.a.b.a.b_2.class, new com.a.a.b.a.b_2());
        singletons.put(com.a.a.b.a.c_2.class, new com.a.a.b.a.c_2());
        singletons.put(com.a.a.b.a.d_2.class, new com.a.a.b.a.d_2());
        singletons.put(com.a.a.b.a.e_2.class, new com.a.a.b.a.e_2());
        // One CommandStateUpdater is created here. Every c(CommandStateUpdater.class) call returns
        // this same object, so changes made to it through one caller are visible to all others.
        singletons.put(CommandStateUpdater.class, new CommandStateUpdater());
        // As with the other entries, the instance is created eagerly during class initialization,
        // even if c is never called with this class.
        singletons.put(ReplaceSameTagStrategy.class, new ReplaceSameTagStrategy());
    }

    /**
     * The result is whatever the stored object's a() returns. If no object is registered, the
     * result is null. Worked case: a(SplashPresenter.class) finds the ActivityPresenterProvider
     * instance and returns its a() result, while a(String.class) finds no entry and returns null.
     */
    public static Object a(Class<?> type) {
        // get returns null for a missing key, and casting null raises no exception, so the cast
        // passes in that case. A stored value that is not an m would instead throw
        // ClassCastException at this line.
        m factory = (m) factories.get(type);
        // This early return is what makes an unknown class give null instead of a
        // NullPointerException from calling a() on nothing.
        if (factory == null) {
            return null;
        }
        // a() is called afresh on every lookup, and nothing here caches its result. Whether two
        // calls for the same class return the same object depends only on that object's a().
        return factory.a();
    }

    /**
     * Returns the stored list itself, or null for an unregistered class. Callers must check for
     * null before iterating, and must not add to or remove from the list, because the fixed-size
     * list throws on those calls.
     */
    public static List<Object> b(Class<?> type) {
        return listFactories.get(type);
    }

    /**
     * Returns the one eagerly built instance for the exact class given, or null if that class is
     * not registered. Unlike a, no factory call is involved, so repeated calls with the same class
     * always return the identical object.
     */
    public static Object c(Class<?> type) {
        return singletons.get(type);
    }
}
