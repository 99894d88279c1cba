/*
 * Builds Fragment instances for the app's destinations from the arguments each destination needs.
 * Each screen class extends b_2, keeps its constructor arguments in private vals and overrides b()
 * to hand them to a fragment factory, so no fragment exists until b() runs. Many screens also
 * expose createPage(), which returns the concrete fragment type while b() widens it to Fragment. A
 * few screens fill lateinit MapController, SettingsStore or configuration fields from
 * AppDependencies in init and read them inside b(), so their choice follows app state at that
 * call, not at construction. The later groups are aliases that construct another screen and call
 * its b(), sharing its fragment and any injection it performs.
 */
package com.redmadrobot.app.screens

import android.net.Uri
import androidx.fragment.app.Fragment
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.support.SupportItem.SupportGroup
import com.redmadrobot.app.support.SupportItem.SupportIssue
import com.redmadrobot.app.internal.app.AppComponent
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.internal.support.help.config.HelpConfig
import com.redmadrobot.app.internal.configuration.isFasten
import com.redmadrobot.app.presentation.about.AboutFragment
import com.redmadrobot.app.presentation.auth.screen.AuthCodeFragment
import com.redmadrobot.app.presentation.auth.screen.PhoneFragment
import com.redmadrobot.app.presentation.bankcard.BindCardFragment2 as AddBankCardFragment
import com.redmadrobot.app.presentation.bankcard.BankCardFragment
import com.redmadrobot.app.presentation.bankcard.BankCardFragment2 as BankCardListFragment
import com.redmadrobot.app.presentation.bankcard.BindCardFragment
import com.redmadrobot.app.presentation.bankcard.BindCardFragment2
import com.redmadrobot.app.presentation.bankcard.ErrorAddBankCardFragment
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.citychange.CitySetupFragment
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmOrderFragment
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmPaymentFragment
import com.redmadrobot.app.presentation.create_order.confirm.OpenParams
import com.redmadrobot.app.presentation.create_order.bind_card.AddToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.DeliveryDetailsFragment
import com.redmadrobot.app.presentation.create_order.bind_card.EditFromListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.EditToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.FavoriteAddressFragment
import com.redmadrobot.app.presentation.create_order.bind_card.FromListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.FromListFragment2
import com.redmadrobot.app.presentation.create_order.bind_card.MapPickerFragment
import com.redmadrobot.app.presentation.create_order.bind_card.OrderFragment
import com.redmadrobot.app.presentation.create_order.bind_card.BindCardFragment as OrderPaymentFragment
import com.redmadrobot.app.presentation.create_order.bind_card.OrderSimpleFragment
import com.redmadrobot.app.presentation.create_order.bind_card.RouteToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.ToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.ToListFragment2
import com.redmadrobot.app.presentation.create_order.explorer.CreateOrderFragment
import com.redmadrobot.app.presentation.create_order.explorer.ToListFragment as ExplorerCountFragment
import com.redmadrobot.app.presentation.create_order.explorer.ExplorerOrderListFragment
import com.redmadrobot.app.presentation.create_order.explorer.FromListFragment as ExplorerSummaryFragment
import com.redmadrobot.app.presentation.create_order.explorer.FavoriteAddressExplorerFragment
import com.redmadrobot.app.presentation.create_order.explorer.InsertedPointFragment as PickExplorerFragment
import com.redmadrobot.app.presentation.create_order.explorer.PositionListFragment
import com.redmadrobot.app.presentation.createfavourite.view.CreateFavouriteListFragment
import com.redmadrobot.app.presentation.createfavourite.view.CreateFavouriteMapFragment
import com.redmadrobot.app.presentation.createfavourite.view.PointInfoFragment
import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoDetailsFragment
import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoFragment
import com.redmadrobot.app.presentation.favorite.fragment.AddFavoriteFragment
import com.redmadrobot.app.presentation.favorite.fragment.FavoriteExplorerFragment
import com.redmadrobot.app.presentation.favorite.fragment.FavoriteVezetFragment
import com.redmadrobot.app.presentation.explorer.list.FavoriteAddressFragment as FavoriteAddressEditFragment
import com.redmadrobot.app.presentation.favorite.address.FavoriteAddressTitleFragment
import com.redmadrobot.app.presentation.explorer.list.FavoriteStubFragment
import com.redmadrobot.app.presentation.favorite.address.FavoriteAddressPickFragment as FavoriteStubPickFragment
import com.redmadrobot.app.presentation.help.HelpFragment
import com.redmadrobot.app.presentation.help.HelpHistoryFragment
import com.redmadrobot.app.presentation.help.HelpOrderProblemFragment
import com.redmadrobot.app.presentation.help.HelpResultFragment
import com.redmadrobot.app.presentation.help.view.SupportAboutFragment
import com.redmadrobot.app.presentation.help.view.HelpAppProblemFragment as SupportCategoriesFragment
import com.redmadrobot.app.presentation.help.SupportErrorFragment
import com.redmadrobot.app.presentation.help.SupportFormFragment
import com.redmadrobot.app.presentation.help.SupportListFragment
import com.redmadrobot.app.presentation.help.SupportOrdersFragment
import com.redmadrobot.app.presentation.history2.HistoryFragment
import com.redmadrobot.app.presentation.injectors.OfferFragment
import com.redmadrobot.app.presentation.injectors.TermsOfUseFragment
import com.redmadrobot.app.presentation.news.NewsFragment
import com.redmadrobot.app.presentation.order_status.subscribe.OrderStatusFragment
import com.redmadrobot.app.presentation.listorder.view.AddToListFragment as PaymentIndexFragment
import com.redmadrobot.app.presentation.listorder.view.EditFromListFragment as PaymentInfoFragment
import com.redmadrobot.app.presentation.listorder.view.EditToListFragment as PaymentLevelFragment
import com.redmadrobot.app.presentation.listorder.view.FromListFragment as PaymentListFragment
import com.redmadrobot.app.presentation.listorder.view.AddressFragment as PaymentMethodsFragment
import com.redmadrobot.app.presentation.create_order.bind_card.OrderSimpleFragment as PaymentSelectFragment
import com.redmadrobot.app.presentation.listorder.view.ToListFragment2 as PaymentStepFragment
import com.redmadrobot.app.presentation.listorder.view.ToListFragment as PaymentTypeFragment
import com.redmadrobot.app.presentation.confirmorder.view.ConfirmOrderOptionsFragment
import com.redmadrobot.app.presentation.fullinfopoint.fragment.FullInfoPointFragment
import com.redmadrobot.app.presentation.review.view.ReviewOrderFragment
import com.redmadrobot.app.presentation.location.SplashFragment
import com.redmadrobot.app.presentation.presenter2.UpdateAppFragment
import com.redmadrobot.app.presentation.web_page.ToolbarWebPageFragment
import com.redmadrobot.app.presentation.web_page.WebPageFragment
import com.redmadrobot.geo.isExplorer
import com.redmadrobot.app.model.Address2 as FavoriteAddress
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.feedback.ProblemDetails as ExternalPromo
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.order.AuthCodeData
import com.redmadrobot.domain.order.OrderFlags
import com.redmadrobot.domain.order.OrderOptions
import com.redmadrobot.domain.order.OrderSnapshot
import com.redmadrobot.domain.order.RouteOrder
import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.domain.repository.settings.SettingsStore
import f.a.a.a.a.b_2
import javax.inject.Inject

/**
 * Screens is a singleton that only namespaces; none of its nested classes are inner, so they are
 * built as Screens.Group.Name(...) with no reference to the object, and the nested objects are
 * grouping only.
 */
object Screens {

    /**
     * The flag reaches SplashFragment.newInstance unchanged; createPage() lets a caller that needs
     * a SplashFragment skip the cast it would need after b().
     */
    class FlagScreen(private val flag: Boolean) : b_2() {
        override fun b(): Fragment = createPage()

        fun createPage(): SplashFragment = SplashFragment.newInstance(flag)
    }

    /**
     * There is no createPage() here, so the only way to get the UpdateAppFragment is b(), typed as
     * Fragment.
     */
    class DefaultScreen : b_2() {
        override fun b(): Fragment = UpdateAppFragment.newInstance()
    }

    /**
     * The Uri is stored as given and handed to WebPageFragment only when b() runs; each call
     * builds a new fragment from the same Uri.
     */
    class WebPageScreen(private val uri: Uri) : b_2() {
        override fun b(): Fragment = WebPageFragment.newInstance(uri)
    }

    /**
     * Takes the same Uri as WebPageScreen but builds ToolbarWebPageFragment, so switching between
     * the two screens changes the fragment class the caller receives.
     */
    class WebPageAltScreen(private val uri: Uri) : b_2() {
        override fun b(): Fragment = ToolbarWebPageFragment.newInstance(uri)
    }

    /**
     * SettingsScreen at the end of this object forwards here, so a change to this fragment affects
     * both entries.
     */
    class AboutScreen : b_2() {
        override fun b(): Fragment = createPage()

        fun createPage(): AboutFragment = AboutFragment.newInstance()
    }

    /**
     * A class rather than an object, but its nested classes are not inner, so
     * FavoriteScreens.AddressScreen() needs no FavoriteScreens instance; AddressScreens further
     * down forwards to most of these.
     */
    class FavoriteScreens {

        /**
         * Injection happens once, when the screen object is built, but the MapController is read
         * each time b() runs, so a screen built before a city change shows the fragment for the
         * new city.
         */
        class AddressScreen : b_2() {
            @Inject
            lateinit var cityHolder: MapController

            /**
             * The lateinit field is filled here, during construction, from the application
             * component. If injection leaves cityHolder unset, the first read in createPage() throws
             * UninitializedPropertyAccessException.
             */
            init {
                AppDependencies.getComponent().get().inject(this)
            }

            override fun b(): Fragment = createPage()

            /**
             * The declared BaseFragment is the common type of both branches. For example, if the
             * current order's city makes isExplorer() true the result is FavoriteExplorerFragment,
             * otherwise FavoriteVezetFragment; AddressScreens.CityAwareScreen repeats this test,
             * so both must change together.
             */
            fun createPage(): BaseFragment = when {
                cityHolder.currentOrder.city.isExplorer() -> FavoriteExplorerFragment.newInstance()
                else -> FavoriteVezetFragment.newInstance()
            }
        }

        /**
         * FavoriteAddressStub here is com.redmadrobot.app.data.FavoriteAddress, while the name
         * FavoriteAddress in this file means com.redmadrobot.app.model.Address2; the two aliases
         * are different types and are not interchangeable.
         */
        class AddressDataScreen(private val favoriteAddressStub: FavoriteAddressStub) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): FavoriteAddressTitleFragment = FavoriteAddressTitleFragment.newInstance(favoriteAddressStub)
        }

        /**
         * The String comes before the stub, matching FavoriteAddressEditFragment.newInstance;
         * AddressScreens.AddressEditScreen forwards both in this same order, so reordering the
         * parameters means updating that forwarder too.
         */
        class AddressEditScreen(private val address: String, private val favoriteAddressStub: FavoriteAddressStub) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): FavoriteAddressEditFragment = FavoriteAddressEditFragment.newInstance(address, favoriteAddressStub)
        }

        /**
         * Builds FavoriteStubFragment from the explorer.list package;
         * AddressScreens.FavoriteStubScreen reaches the same fragment through this class.
         */
        class AddressFavoriteScreen(private val favoriteAddressStub: FavoriteAddressStub) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): FavoriteStubFragment = FavoriteStubFragment.newInstance(favoriteAddressStub)
        }

        /**
         * FavoriteStubPickFragment is the alias for favorite.address.FavoriteAddressPickFragment;
         * AddressScreens.FavoriteSelectScreen forwards here.
         */
        class AddressPickScreen(private val favoriteAddressStub: FavoriteAddressStub) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): FavoriteStubPickFragment = FavoriteStubPickFragment.newInstance(favoriteAddressStub)
        }

        /**
         * Unlike its siblings this takes the model Address2 type, aliased here as FavoriteAddress,
         * not the data stub.
         */
        class AddressItemScreen(private val favoriteAddress: FavoriteAddress) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): AddFavoriteFragment = AddFavoriteFragment.newInstance(favoriteAddress)
        }
    }

    /**
     * ProfileScreen forwards here, so both entries produce the same HistoryFragment.
     */
    class HistoryScreen : b_2() {
        override fun b(): Fragment = createPage()

        fun createPage(): HistoryFragment = HistoryFragment.newInstance()
    }

    /**
     * The String is passed unchanged; DataScreen supplies an order id as this value.
     */
    class ReviewOrderScreen(private val data: String) : b_2() {
        override fun b(): Fragment = createPage()

        fun createPage(): ReviewOrderFragment = ReviewOrderFragment.newInstance(data)
    }

    /**
     * Groups the sign-in screens; only LoginScreen has a default argument, and AuthSplashScreen
     * depends on it.
     */
    object AuthScreens {

        /**
         * login defaults to null and is passed on as is, so PhoneFragment.newInstance receives
         * null when no login is given.
         */
        class LoginScreen(private val login: String? = null) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PhoneFragment = PhoneFragment.newInstance(login)
        }

        /**
         * Carries AuthCodeData into AuthCodeFragment; this, not AuthCodeScreen, is the class that
         * yields the code-entry fragment.
         */
        class AuthDataScreen(private val data: AuthCodeData) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): AuthCodeFragment = AuthCodeFragment.newInstance(data)
        }

        /**
         * Despite its name, this builds CitySetupFragment from an OrderSnapshot.
         */
        class AuthCodeScreen(private val data: OrderSnapshot) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): CitySetupFragment = CitySetupFragment.newInstance(data)
        }

        /**
         * The start of sign-in, which the phone screen goes back to: the phone entry itself.
         */
        class AuthSplashScreen : b_2() {
            /**
             * Builds a fresh LoginScreen on every call with its default, so the result is
             * PhoneFragment.newInstance(null).
             */
            override fun b(): Fragment = LoginScreen().b()
        }

        class TermsOfUseScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): TermsOfUseFragment = TermsOfUseFragment.newInstance()
        }
    }

    /**
     * Holds the order-flow screens; OrderCityScreen and OrderRouteScreen choose their fragment at
     * b() time from injected state, while the rest map arguments straight to one factory.
     */
    object OrderScreens {

        object OrderRouteScreens {
            /**
             * createPage() passes null options and false for the flag that OrderCityScreen sets
             * true for a listed city with the tutorial shown, so this entry does not take that
             * branch.
             */
            class OrderStartScreen : b_2() {
                @Inject
                lateinit var remoteConfigRepository: SettingsStore

                init {
                    AppDependencies.getComponent().get().inject(this)
                }

                override fun b(): Fragment = createPage()

                fun createPage(): CreateOrderFragment = CreateOrderFragment.newInstance(null, false)
            }

            /**
             * point defaults to null, so OrderPickScreen() passes null to
             * InsertedPointFragment.create, used here under the alias PickExplorerFragment.
             */
            class OrderPickScreen(private val point: FullInfoPoint? = null) : b_2() {
                override fun b(): Fragment = createPage()

                fun createPage(): PickExplorerFragment = PickExplorerFragment.create(point)
            }

            /**
             * ExplorerScreens.OrderInfoScreen forwards here, so both names yield
             * ExplorerOrderListFragment.
             */
            class OrderInfoScreen : b_2() {
                override fun b(): Fragment = createPage()

                fun createPage(): ExplorerOrderListFragment = ExplorerOrderListFragment.create()
            }

            /**
             * ExplorerSummaryFragment is explorer.FromListFragment, a different class from the
             * bind_card FromListFragment that OrderPlaceScreen builds.
             */
            class OrderSummaryScreen : b_2() {
                override fun b(): Fragment = createPage()

                fun createPage(): ExplorerSummaryFragment = ExplorerSummaryFragment.create()
            }

            /**
             * count defaults to 0; ExplorerCountFragment is explorer.ToListFragment. For example,
             * OrderRouteCountScreen(2).b() builds ExplorerCountScreen(2) and so calls create(2).
             */
            class ExplorerCountScreen(private val count: Int = 0) : b_2() {
                override fun b(): Fragment = createPage()

                fun createPage(): ExplorerCountFragment = ExplorerCountFragment.create(count)
            }

            /**
             * The explorer cities' stop list for the given position, as CityNavigator opens it.
             */
            class OrderRouteCountScreen(private val count: Int = 0) : b_2() {
                /**
                 * Each call constructs a throwaway ExplorerCountScreen and passes count through
                 * unchanged, including the default 0.
                 */
                override fun b(): Fragment = ExplorerCountScreen(count).b()
            }

            /**
             * index defaults to 0, so OrderIndexScreen() opens PositionListFragment at index 0.
             */
            class OrderIndexScreen(private val index: Int = 0) : b_2() {
                override fun b(): Fragment = createPage()

                fun createPage(): PositionListFragment = PositionListFragment.newInstance(index)
            }

            /**
             * Same three parameters as OrderFavoriteScreen, but builds the explorer
             * FavoriteAddressExplorerFragment through newInstance; data may be null, while the
             * stub and index are required.
             */
            class OrderAddressScreen(
                private val favoriteAddressStub: FavoriteAddressStub,
                private val index: Int,
                private val data: TripInfo?
            ) : b_2() {
                override fun b(): Fragment = createPage()

                fun createPage(): FavoriteAddressExplorerFragment =
                    FavoriteAddressExplorerFragment.newInstance(favoriteAddressStub, index, data)
            }
        }

        /**
         * Explorer cities' counterparts of the order steps: the destination list.
         */
        object ExplorerScreens {
            /**
             * Shares its simple name with OrderRouteScreens.OrderInfoScreen, so the target is
             * named fully to pick the route version.
             */
            class OrderInfoScreen : b_2() {
                override fun b(): Fragment = OrderRouteScreens.OrderInfoScreen().b()
            }
        }

        /**
         * options defaults to null and is passed to CreateOrderFragment in both branches; only the
         * Boolean differs.
         */
        class OrderCityScreen(private val options: OrderOptions? = null) : b_2() {
            @Inject
            lateinit var remoteConfigRepository: SettingsStore
            @Inject
            lateinit var cityHolder: MapController

            init {
                AppDependencies.getComponent().get().inject(this)
            }

            /**
             * The name must equal one of the eight listed names exactly, since List.contains uses
             * equals, so case and spelling matter. For example, "Самара" with isTutorialShown true
             * gives newInstance(options, true); "Самара" with it false, or any unlisted name,
             * gives false. contains is checked first, so the flag is read only for a listed city.
             * OrderRouteScreen keeps its own copy of this list, and the two must stay in sync.
             */
            override fun b(): Fragment = when {
                listOf(
                    "Екатеринбург",
                    "Калининград",
                    "Магнитогорск",
                    "Новокузнецк",
                    "Новосибирск",
                    "Пенза",
                    "Псков",
                    "Самара"
                ).contains(cityHolder.currentOrder.name) && remoteConfigRepository.isTutorialShown -> CreateOrderFragment.newInstance(options, true)
                else -> CreateOrderFragment.newInstance(options, false)
            }
        }

        /**
         * point may be null but eventData is required; both go unchanged to the bind_card
         * FromListFragment.
         */
        class OrderPlaceScreen(private val point: FullInfoPoint?, private val eventData: TripInfo) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): FromListFragment = FromListFragment.newInstance(point, eventData)
        }

        /**
         * Builds the same fragment class as PaymentScreens.PaymentSelectScreen, because
         * PaymentSelectFragment is an alias of this OrderSimpleFragment.
         */
        class OrderFormScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): OrderSimpleFragment = OrderSimpleFragment.newInstance()
        }

        /**
         * Takes no arguments; OrderFragment.newInstance() is called again on each b().
         */
        class OrderListScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): OrderFragment = OrderFragment.newInstance()
        }

        /**
         * The default is evaluated per construction, because Kotlin default arguments run at each
         * call. Two screens built without arguments therefore hold separate
         * OpenParams.default results.
         */
        class OrderRouteScreen(private val openParams: OpenParams = OpenParams.default) : b_2() {
            /**
             * Both fields are filled by the inject call in init and read in b();
             * CardEditorScreens.PaymentStartScreen builds this class inside its own b(), so there
             * the injection happens only when that b() runs.
             */
            @Inject
            lateinit var remoteConfigRepository: SettingsStore
            @Inject
            lateinit var cityHolder: MapController

            init {
                AppDependencies.getComponent().get().inject(this)
            }

            /**
             * The city name is read before the check, so cityHolder is touched on every call even
             * when the tutorial flag alone decides the result.
             */
            override fun b(): Fragment {
                val cityName = cityHolder.currentOrder.name
                val cities = listOf(
                    "Екатеринбург",
                    "Калининград",
                    "Магнитогорск",
                    "Новокузнецк",
                    "Новосибирск",
                    "Пенза",
                    "Псков",
                    "Самара"
                )
                // Here the tutorial flag is tested before the city, the reverse of
                // OrderCityScreen, with the same outcome. For example, isTutorialShown true and
                // name "Пенза" gives ConfirmOrderFragment; a flag of false or a name outside the
                // list gives ConfirmPaymentFragment. openParams is passed the same way in both
                // cases.
                return when {
                    remoteConfigRepository.isTutorialShown && cities.contains(cityName) -> ConfirmOrderFragment.newInstance(openParams)
                    else -> ConfirmPaymentFragment.newInstance(openParams)
                }
            }
        }

        /**
         * ToListFragment here is the bind_card class; the explorer and listorder classes with that
         * simple name are imported under other aliases.
         */
        class OrderEmptyScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): ToListFragment = ToListFragment.newInstance()
        }

        /**
         * Builds MapPickerFragment with no arguments, regardless of the screen's name.
         */
        class OrderCancelScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): MapPickerFragment = MapPickerFragment.newInstance()
        }

        /**
         * count defaults to 0 and goes to EditToListFragment.create, the bind_card class, not the
         * listorder one aliased as PaymentLevelFragment.
         */
        class OrderCountScreen(private val count: Int = 0) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): EditToListFragment = EditToListFragment.create(count)
        }

        /**
         * record defaults to 0 and is passed unchanged to RouteToListFragment.create.
         */
        class OrderRecordScreen(private val record: Int = 0) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): RouteToListFragment = RouteToListFragment.create(record)
        }

        /**
         * type defaults to 0; AddToListFragment here is the bind_card class, while the listorder
         * AddToListFragment is PaymentIndexFragment.
         */
        class OrderTypeScreen(private val type: Int = 0) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): AddToListFragment = AddToListFragment.create(type)
        }

        /**
         * id defaults to 0 and goes to ToListFragment2.newInstance, not to a create factory like
         * its Int-taking siblings.
         */
        class OrderIdScreen(private val id: Int = 0) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): ToListFragment2 = ToListFragment2.newInstance(id)
        }

        /**
         * Same arguments as OrderRouteScreens.OrderAddressScreen, but this builds the bind_card
         * FavoriteAddressFragment through create.
         */
        class OrderFavoriteScreen(
            private val favoriteAddressStub: FavoriteAddressStub,
            private val index: Int,
            private val data: TripInfo?
        ) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): FavoriteAddressFragment = FavoriteAddressFragment.create(favoriteAddressStub, index, data)
        }

        /**
         * Builds DeliveryDetailsFragment with no arguments.
         */
        class OrderEditScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): DeliveryDetailsFragment = DeliveryDetailsFragment.newInstance()
        }

        /**
         * OrderPaymentFragment is create_order.bind_card.BindCardFragment, a different class from
         * the bankcard.BindCardFragment that BankCardScreens.BindCardScreen builds.
         */
        class OrderPlainScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): OrderPaymentFragment = OrderPaymentFragment.newInstance()
        }

        /**
         * Builds FromListFragment2 with no arguments.
         */
        class OrderDetailsScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): FromListFragment2 = FromListFragment2.newInstance()
        }

        /**
         * Without createPage(), b() is the only accessor; it calls the bind_card
         * EditFromListFragment.create(), not the listorder class aliased as PaymentInfoFragment.
         */
        class OrderHomeScreen : b_2() {
            override fun b(): Fragment = EditFromListFragment.create()
        }
    }

    object OrderStatusScreens {

        /**
         * data defaults to null and is passed to OrderStatusFragment.createFragment as is;
         * CityScreens.CityDetailScreen forwards its own nullable value here.
         */
        class OrderStatusScreen(private val data: RouteOrder? = null) : b_2() {
            override fun b(): Fragment = OrderStatusFragment.createFragment(data)
        }
    }

    /**
     * Most fragment names in this group are aliases for listorder.view classes whose real simple
     * names also occur in create_order.bind_card, which is why the imports rename them.
     */
    object PaymentScreens {

        /**
         * The order to repeat, forwarded unchanged.
         */
        class PaymentStartScreen(private val data: Order) : b_2() {
            /**
             * The injected store is read inside createPage(), so the inject call in init must have
             * set it before b() runs.
             */
            @Inject
            lateinit var remoteConfigRepository: SettingsStore

            init {
                AppDependencies.getComponent().get().inject(this)
            }

            override fun b(): Fragment = createPage()

            fun createPage(): ConfirmOrderOptionsFragment = when {
                remoteConfigRepository.isTutorialShown -> ConfirmOrderOptionsFragment.newInstance(data)
                else -> ConfirmOrderOptionsFragment.newInstance(data)
            }
        }

        /**
         * PaymentMethodsFragment is listorder.view.AddressFragment;
         * CardEditorScreens.PaymentDetailScreen forwards here.
         */
        class PaymentMethodsScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PaymentMethodsFragment = PaymentMethodsFragment.newInstance()
        }

        /**
         * PaymentListFragment is listorder.view.FromListFragment;
         * CardEditorScreens.PaymentHomeScreen forwards here.
         */
        class PaymentListScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PaymentListFragment = PaymentListFragment.newInstance()
        }

        /**
         * level defaults to 0; PaymentLevelFragment is listorder.view.EditToListFragment.
         */
        class PaymentLevelScreen(private val level: Int = 0) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PaymentLevelFragment = PaymentLevelFragment.newInstance(level)
        }

        /**
         * step defaults to 0; PaymentStepFragment is listorder.view.ToListFragment2.
         */
        class PaymentStepScreen(private val step: Int = 0) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PaymentStepFragment = PaymentStepFragment.newInstance(step)
        }

        /**
         * index defaults to 0; PaymentIndexFragment is listorder.view.AddToListFragment.
         */
        class PaymentIndexScreen(private val index: Int = 0) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PaymentIndexFragment = PaymentIndexFragment.newInstance(index)
        }

        /**
         * type defaults to 0; PaymentTypeFragment is listorder.view.ToListFragment.
         */
        class PaymentTypeScreen(private val type: Int = 0) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PaymentTypeFragment = PaymentTypeFragment.newInstance(type)
        }

        /**
         * PaymentInfoFragment is listorder.view.EditFromListFragment, built through create().
         */
        class PaymentInfoScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PaymentInfoFragment = PaymentInfoFragment.create()
        }

        /**
         * Yields the same fragment class as OrderScreens.OrderFormScreen, since the alias points
         * at OrderSimpleFragment.
         */
        class PaymentSelectScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PaymentSelectFragment = PaymentSelectFragment.newInstance()
        }
    }

    /**
     * The card editor's steps (CardEditorNavigator, the flow of the menu graph whose route screens
     * these are): the payment screens under the editor's names; its start is the order
     * confirmation it returns to.
     */
    object CardEditorScreens {
        /**
         * OrderRouteScreen() is built with its default OpenParams, and its SettingsStore and
         * MapController injection runs during this call.
         */
        class PaymentStartScreen : b_2() {
            override fun b(): Fragment = OrderScreens.OrderRouteScreen().b()
        }

        /**
         * Each forwarder in this group passes its argument through unchanged and discards the
         * PaymentScreens object after b(); a default of 0 here becomes 0 there.
         */
        class PaymentIndexScreen(private val index: Int = 0) : b_2() {
            override fun b(): Fragment = PaymentScreens.PaymentIndexScreen(index).b()
        }

        class PaymentLevelScreen(private val level: Int = 0) : b_2() {
            override fun b(): Fragment = PaymentScreens.PaymentLevelScreen(level).b()
        }

        class PaymentInfoScreen : b_2() {
            override fun b(): Fragment = PaymentScreens.PaymentInfoScreen().b()
        }

        class PaymentSelectScreen : b_2() {
            override fun b(): Fragment = PaymentScreens.PaymentSelectScreen().b()
        }

        /**
         * The editor's detail step is PaymentScreens.PaymentMethodsScreen, not a screen with a
         * matching name.
         */
        class PaymentDetailScreen : b_2() {
            override fun b(): Fragment = PaymentScreens.PaymentMethodsScreen().b()
        }

        /**
         * The editor's home step is PaymentScreens.PaymentListScreen.
         */
        class PaymentHomeScreen : b_2() {
            override fun b(): Fragment = PaymentScreens.PaymentListScreen().b()
        }

        class PaymentStepScreen(private val step: Int = 0) : b_2() {
            override fun b(): Fragment = PaymentScreens.PaymentStepScreen(step).b()
        }

        class PaymentTypeScreen(private val type: Int = 0) : b_2() {
            override fun b(): Fragment = PaymentScreens.PaymentTypeScreen(type).b()
        }
    }

    /**
     * The main map of the city, which the card editor leaves to.
     */
    class ExitScreen : b_2() {
        /**
         * OrderCityScreen() gets null options, and its two fields are injected inside this call,
         * so the application component must be ready when b() runs, not only when ExitScreen is
         * built.
         */
        override fun b(): Fragment = OrderScreens.OrderCityScreen().b()
    }

    /**
     * Despite the group name, these build the favourite-creation list and map and the point info
     * fragments.
     */
    object ConfirmScreens {

        class ConfirmMainScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): CreateFavouriteListFragment = CreateFavouriteListFragment.newInstance()
        }

        class ConfirmSecondScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): CreateFavouriteMapFragment = CreateFavouriteMapFragment.newInstance()
        }

        /**
         * ConfirmDataScreen and ConfirmInfoScreen both take a FullInfoPoint but build different
         * fragments: PointInfoFragment here, FullInfoPointFragment in the next class.
         */
        class ConfirmDataScreen(private val data: FullInfoPoint) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): PointInfoFragment = PointInfoFragment.newInstance(data)
        }

        class ConfirmInfoScreen(private val data: FullInfoPoint) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): FullInfoPointFragment = FullInfoPointFragment.newInstance(data)
        }
    }

    /**
     * BankCardListFragment is BankCardFragment2 and AddBankCardFragment is BindCardFragment2; the
     * CatalogScreens aliases further down route to these classes.
     */
    object BankCardScreens {

        class BankCardScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): BankCardFragment = BankCardFragment.newInstance()
        }

        class BankCardListScreen : b_2() {
            override fun b(): Fragment = createPage()

            /**
             * This factory is createInstance, not newInstance as in the other classes here.
             */
            fun createPage(): BankCardListFragment = BankCardListFragment.createInstance()
        }

        class BindCardScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): BindCardFragment = BindCardFragment.newInstance()
        }

        class AddBankCardScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): AddBankCardFragment = AddBankCardFragment.newInstance()
        }

        /**
         * index has no default, unlike most Int screens, so every caller must supply one;
         * CatalogScreens.CatalogIndexScreen passes its own through.
         */
        class ErrorAddBankCardScreen(private val index: Int) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): ErrorAddBankCardFragment = ErrorAddBankCardFragment.newInstance(index)
        }
    }

    object PromoScreens {

        class PromoListScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): ExternalPromoFragment = ExternalPromoFragment.newInstance()
        }

        /**
         * ExternalPromo is an alias of taxi.feedback.ProblemDetails, so the details fragment
         * receives that type.
         */
        class ExternalPromoScreen(private val externalPromo: ExternalPromo) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): ExternalPromoDetailsFragment = ExternalPromoDetailsFragment.newInstance(externalPromo)
        }
    }

    object InfoScreens {

        /**
         * createPage() builds HelpFragment with no arguments; ProfileEditScreen's else branch
         * builds the same class.
         */
        class InfoBasicScreen : b_2() {
            @Inject
            lateinit var helpConfig: HelpConfig

            init {
                AppDependencies.getComponent().get().inject(this)
            }

            override fun b(): Fragment = createPage()

            fun createPage(): HelpFragment = HelpFragment.newInstance()
        }

        /**
         * The help desk's start page, as the menu and the help pages open it: the support topics
         * for a city of the new platform ("fasten"), the help page with the app-problem form for the others.
         */
        class ProfileEditScreen : b_2() {
            lateinit var remoteConfigRepository: com.redmadrobot.app.internal.configuration.ConfigurationType

            init {
                AppDependencies.getComponent().get().inject(this)
            }

            /**
             * isFasten() is evaluated on every call, so one screen object can yield different
             * fragments if the configuration changes between calls.
             */
            override fun b(): Fragment =
                if (remoteConfigRepository.isFasten()) SupportOrdersFragment.newInstance() else HelpFragment.newInstance()
        }

        /**
         * Builds HelpHistoryFragment with no arguments.
         */
        class InfoHelpScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): HelpHistoryFragment = HelpHistoryFragment.newInstance()
        }

        /**
         * Builds HelpOrderProblemFragment with no arguments.
         */
        class InfoListScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): HelpOrderProblemFragment = HelpOrderProblemFragment.newInstance()
        }

        /**
         * Builds SupportErrorFragment with no arguments.
         */
        class InfoContactScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): SupportErrorFragment = SupportErrorFragment.newInstance()
        }

        /**
         * The OrderFlags value goes unchanged to HelpResultFragment.newInstance.
         */
        class InfoDataScreen(private val data: OrderFlags) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): HelpResultFragment = HelpResultFragment.newInstance(data)
        }

        /**
         * Takes a SupportIssue, the nested SupportItem type, and opens SupportFormFragment for it.
         */
        class InfoTermsScreen(private val data: SupportIssue) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): SupportFormFragment = SupportFormFragment.newInstance(data)
        }

        /**
         * Takes a SupportGroup and builds SupportListFragment through create, not newInstance.
         */
        class InfoAddressScreen(private val data: SupportGroup) : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): SupportListFragment = SupportListFragment.create(data)
        }

        /**
         * SupportCategoriesFragment is the alias of help.view.HelpAppProblemFragment.
         */
        class InfoAliasScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): SupportCategoriesFragment = SupportCategoriesFragment.newInstance()
        }

        /**
         * Builds SupportAboutFragment with no arguments.
         */
        class InfoAboutScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): SupportAboutFragment = SupportAboutFragment.newInstance()
        }
    }

    object OfferScreens {

        /**
         * AboutScreens.AboutMainScreen forwards here, so both yield OfferFragment.
         */
        class OfferScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): OfferFragment = OfferFragment.newInstance()
        }
    }

    object NewsScreens {

        /**
         * LegalScreens.LegalDetailScreen forwards here as well.
         */
        class NewsScreen : b_2() {
            override fun b(): Fragment = createPage()

            fun createPage(): NewsFragment = NewsFragment.newInstance()
        }
    }

    object AboutScreens {
        /**
         * The offer, as the terms row of the about screen opens it.
         */
        class AboutMainScreen : b_2() {
            override fun b(): Fragment = OfferScreens.OfferScreen().b()
        }
    }

    /**
     * Favourite addresses as the menu and the point screens open them.
     */
    object AddressScreens {
        /**
         * Picks the explorer or the plain list by the current city, as FavoriteScreens.AddressScreen does.
         */
        class CityAwareScreen : b_2() {
            /**
             * This class injects its own MapController rather than forwarding to
             * FavoriteScreens.AddressScreen, so it needs its own inject overload.
             */
            @Inject
            lateinit var cityHolder: MapController

            init {
                AppDependencies.getComponent().get().inject(this)
            }

            /**
             * The city is read each time b() runs. For example, an explorer city gives
             * FavoriteExplorerFragment and any other city gives FavoriteVezetFragment.
             */
            override fun b(): Fragment = when {
                cityHolder.currentOrder.city.isExplorer() -> FavoriteExplorerFragment.newInstance()
                else -> FavoriteVezetFragment.newInstance()
            }
        }

        class FavoriteAddressItemScreen(private val favoriteAddress: FavoriteAddress) : b_2() {
            /**
             * The Address2 value is forwarded unchanged to AddressItemScreen.
             */
            override fun b(): Fragment = FavoriteScreens.AddressItemScreen(favoriteAddress).b()
        }

        class FavoriteStubScreen(private val favoriteAddressStub: FavoriteAddressStub) : b_2() {
            override fun b(): Fragment = FavoriteScreens.AddressFavoriteScreen(favoriteAddressStub).b()
        }

        class FavoriteSelectScreen(private val favoriteAddressStub: FavoriteAddressStub) : b_2() {
            override fun b(): Fragment = FavoriteScreens.AddressPickScreen(favoriteAddressStub).b()
        }

        class AddressEditScreen(private val address: String, private val favoriteAddressStub: FavoriteAddressStub) : b_2() {
            /**
             * address and stub keep their order when forwarded, matching
             * FavoriteScreens.AddressEditScreen.
             */
            override fun b(): Fragment = FavoriteScreens.AddressEditScreen(address, favoriteAddressStub).b()
        }
    }

    /**
     * Bank card screens under the names the card presenters and the menu use.
     */
    object CatalogScreens {
        /** The new platform's card list (BankCardFragment, its rows and presenter named Fasten), as the menu opens it in a "fasten" city. */
        class CatalogListScreen : b_2() {
            /**
             * Routes to BankCardScreen, so the result is bankcard.BankCardFragment.
             */
            override fun b(): Fragment = BankCardScreens.BankCardScreen().b()
        }

        /** The legacy card list (BankCardFragment2, its rows named Vezet). */
        class CatalogItemScreen : b_2() {
            /**
             * Routes to BankCardListScreen, so the result is BankCardFragment2 via createInstance.
             */
            override fun b(): Fragment = BankCardScreens.BankCardListScreen().b()
        }

        /**
         * The card error page for the given message, as BindCardPresenter opens it.
         */
        class CatalogIndexScreen(private val index: Int) : b_2() {
            /**
             * The index reaches ErrorAddBankCardFragment.newInstance unchanged.
             */
            override fun b(): Fragment = BankCardScreens.ErrorAddBankCardScreen(index).b()
        }
    }

    /** The payment page that binds a card, as the card list of BankCardFragment2 opens it (its list follows the page's ProgressSource). */
    class CatalogGridScreen : b_2() {
        /**
         * Resolves to BindCardFragment2 through AddBankCardScreen.
         */
        override fun b(): Fragment = BankCardScreens.AddBankCardScreen().b()
    }

    /** The card form, as BankCardFragment's list opens it (its list follows the form's ProgressStateStore). */
    class CatalogDetailScreen : b_2() {
        /**
         * Resolves to bankcard.BindCardFragment through BindCardScreen, not the create_order
         * BindCardFragment.
         */
        override fun b(): Fragment = BankCardScreens.BindCardScreen().b()
    }

    /**
     * The active orders of the city: StartPresenter, the menu and the city setup open it when orders exist.
     */
    object CityScreens {
        class CityDetailScreen(private val data: RouteOrder? = null) : b_2() {
            /**
             * A null data, the default, is passed on to OrderStatusFragment.createFragment as
             * null.
             */
            override fun b(): Fragment = OrderStatusScreens.OrderStatusScreen(data).b()
        }
    }

    object LegalScreens {
        class LegalDetailScreen : b_2() {
            /**
             * Yields NewsFragment through NewsScreens.NewsScreen.
             */
            override fun b(): Fragment = NewsScreens.NewsScreen().b()
        }
    }

    /**
     * The order that history opens by its id.
     */
    class DataScreen(private val orderId: String) : b_2() {
        /**
         * orderId becomes the data String of ReviewOrderScreen with no conversion.
         */
        override fun b(): Fragment = ReviewOrderScreen(orderId).b()
    }

    /**
     * Ride history, as the menu opens it.
     */
    class ProfileScreen : b_2() {
        /**
         * Constructs a new HistoryScreen on every call, so each call yields a fresh
         * HistoryFragment.
         */
        override fun b(): Fragment = HistoryScreen().b()
    }

    /**
     * The about screen, as the menu's about button and the offer page's back open it.
     */
    class SettingsScreen : b_2() {
        /**
         * Forwards to AboutScreen, giving AboutFragment.newInstance().
         */
        override fun b(): Fragment = AboutScreen().b()
    }
}
