/*
 * Drives the startup screen: initialize stores deep-link data and the chosen city, then restart
 * runs a version check, an optional link-based order lookup and a full-block check side by side.
 * The version check releases versionCheckSubject, and the authorization and city-loading chains
 * wait on it through zipWithVersionCheck. The full-block result leads to the authorization check,
 * which either starts the flow for signed-in users or fetches remote config and passes the login
 * screen to router. A granted location permission runs the settings check and city loading, which
 * picks a city and decides which screen the view's apply listener leads to.
 */
package com.redmadrobot.app.presentation.order

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.amplitude.api.Identify
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.App
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.create_order.confirm.OpenParams
import com.redmadrobot.app.presentation.splash.StateView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.screens.args.OrderArgs
import com.redmadrobot.app.util.createHighAccuracyRequest
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.isBlocked
import com.redmadrobot.geo.isExplorer
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.data.rx.observeOnMain
import com.redmadrobot.domain.deeplink.DeepLinkParser
import com.redmadrobot.domain.exception.NeedAppUpdateException
import com.redmadrobot.domain.extensions.isNetworkError
import com.redmadrobot.domain.interactor.appversion.CheckAppVersionUseCase
import com.redmadrobot.domain.createorder.addresssearch.step.CitySelectStage
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStepResolver
import com.redmadrobot.domain.fullblock.FullBlockUseCase
import com.redmadrobot.domain.orders.impl.AddressResolver
import com.redmadrobot.domain.session.SessionManager
import com.redmadrobot.domain.network.NetworkStatus
import com.redmadrobot.domain.order.OrderOptions
import com.redmadrobot.domain.order.OrderSnapshot
import com.redmadrobot.domain.order.RouteOrder
import f.a.a.f_2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit
import javax.a.a_2

class StartPresenter(
    private val startInteractor: SessionManager,
    private val rxLocation: RxLocation,
    private val router: f_2,
    private val checkAppVersionUseCase: CheckAppVersionUseCase,
    private val checkFullBlockUseCase: FullBlockUseCase,
    private val createOrderStateRestoreInteractor: OrderStepResolver,
    private val suggestedOrderInteractorProvider: a_2<AddressResolver>,
    private val networkStateManager: NetworkStatus
) : BasePresenter<StateView>() {

    companion object

    /**
     * Result of saveSettingsIfChanged, passed to every remote-config fetch so the interactor can
     * tell whether settings changed.
     */
    private var settingsChanged = false
    /**
     * When true, processCity resumes the saved order step through navigateToStep instead of
     * requesting a location.
     */
    private var fromExternalLink = false
    /**
     * Set from isFeatureEnabled after restart has started, and returned as is by isTutorialShown.
     */
    private var isFromExternalLink = false
    /**
     * City parsed from the deep link; the screens opened below fall back to fallbackCity when this
     * is null.
     */
    private var selectedCity: RouteOrder? = null
    /**
     * Filled by loadCityFromLink once the linked order has loaded.
     */
    private var fallbackCity: RouteOrder? = null
    private var externalLinkData: OrderArgs? = null
    /**
     * Set by the location settings check; while false, requestLocation skips the GPS fix and goes
     * straight to city selection.
     */
    private var useCurrentLocation = false
    /**
     * A SingleSubject keeps only its first value, so once the version check passes, every later
     * zipWithVersionCheck emits at once; while it stays pending, those chains never emit.
     */
    private val versionCheckSubject = SingleSubject.create<Any>()
    /**
     * Cleared by restart; the chains in checkFullBlock and fetchRemoteConfig go only to
     * addDisposable, so that clear does not touch them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read once when the presenter is built; when true, the blocked-city and new-order listeners
     * are installed after a 3 s delay instead of at once.
     */
    private val inAppMessageDisplayed = AppboyInAppMessageManager.getInstance().requestDisplayInAppMessage()

    /**
     * settingsChanged is assigned before restart so that remote-config fetches started from it
     * read the new value.
     */
    fun initialize(cityLink: String?, link: OrderArgs?, fromLinks: Boolean) {
        fromExternalLink = fromLinks
        externalLinkData = link
        selectedCity = cityLink?.let {
            DeepLinkParser.parse(cityLink)
        }
        selectedCity?.let {
            startInteractor.setCityId(it.cityId)
        }
        settingsChanged = startInteractor.saveSettingsIfChanged()
        restart()
        isFromExternalLink = startInteractor.isFeatureEnabled()
    }

    /**
     * The check gets 3000 ms on the computation scheduler. Success releases the subject; an
     * update-required error leaves it pending and moves to the default screen; a network error
     * shows the empty state; any other error still releases the subject, so an unrelated failure
     * does not hold up startup.
     */
    private fun checkAppVersion() {
        checkAppVersionUseCase.checkVersion("1.42.0")
            .timeout(3000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .ioToMain()
            .subscribe(
                { versionCheckSubject.onSuccess(Any()) },
                {
                    when (it) {
                        is NeedAppUpdateException -> {
                            view.showError()
                            router.a(Screens.DefaultScreen())
                        }
                        else -> {
                            if (it.isNetworkError()) {
                                view.showEmpty()
                            } else {
                                versionCheckSubject.onSuccess(Any())
                                timber.log.Timber.d(it, "Version check error")
                            }
                        }
                    }
                }
            )
            .let { disposables += addDisposable(it) }
    }

    fun onLocationPermissionGranted() {
        checkLocationSettings()
    }

    fun onRetry() {
        loadCityData()
    }

    /**
     * Drops the previous subscriptions held in disposables, then starts the independent chains
     * again. The link lookup runs only when both orderId and regionId are non-blank, so a link
     * with a region but a blank orderId skips it.
     */
    fun restart() {
        disposables.clear()
        checkAppVersion()
        val data = externalLinkData?.orderId
        val regionId = externalLinkData?.regionId
        if (!data.isNullOrBlank() && !regionId.isNullOrBlank()) {
            loadCityFromLink(regionId, data)
        }
        checkFullBlock()
    }

    /**
     * Only a disabled result with a non-empty url leads to the web page: the component is reset
     * and, after 1000 ms on the main looper, the parsed url is passed to router. Any other result,
     * or an error, goes on to the authorization check.
     */
    private fun checkFullBlock() {
        checkFullBlockUseCase.fullBlock
            .ioToMain()
            .subscribe(
                {
                    if (it.disabled && it.url.isNotEmpty()) {
                        App.resetComponent()
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                Uri.parse(it.url).let { url ->
                                    view.showError()
                                    router.a(Screens.WebPageScreen(url))
                                }
                            }, 1_000
                        )
                    } else {
                        checkAuthorization()
                    }
                },
                { checkAuthorization() }
            )
            .let(::addDisposable)
    }

    fun identifyUser(identify: Identify) {
        startInteractor.identifyUser(identify)
    }

    /**
     * The region lookup must succeed before the order is loaded with it; the loaded value becomes
     * fallbackCity, and any error goes to handleError.
     */
    private fun loadCityFromLink(regionId: String, data: String) {
        startInteractor.findCity(regionId)
            .ioToMain()
            .flatMap { startInteractor.loadOrder(it, data).ioToMain() }
            .subscribe(
                { fallbackCity = it },
                { handleError(it) }
            )
            .let { disposables += addDisposable(it) }
    }

    /**
     * Both success and error call onFinished, so a failed or timed-out config fetch never blocks
     * the next screen.
     */
    private fun fetchRemoteConfig(onFinished: () -> Unit) {
        startInteractor.fetchRemoteConfig(settingsChanged)
            .configWithTimeout()
            .subscribe(
                { onFinished() },
                { onFinished() }
            )
            .let(::addDisposable)
    }

    /**
     * Emits only after the version check. An authorized user gets startFlow; otherwise remote
     * config is fetched and the login screen follows. Network errors show the empty state, while
     * other errors are handled like an unauthorized user.
     */
    private fun checkAuthorization() {
        startInteractor.isUserAuthorized()
            .zipWithVersionCheck()
            .ioToMain()
            .subscribe({
                if (it) {
                    startFlow()
                } else {
                    fetchRemoteConfig { openMainScreen() }
                }
            }, {
                when {
                    it.isNetworkError() -> view.showEmpty()
                    else -> fetchRemoteConfig { openMainScreen() }
                }
            })
            .let { disposables += addDisposable(it) }
    }

    /**
     * With a saved city only the loading indicator is hidden; without one, the auth code screen
     * gets an OrderSnapshot flagged true with selectedCity, but only after remote config finishes.
     */
    private fun startFlow() {
        startInteractor.sendUserEvent()
        view.onConfirmGeoposition()
        if (hasSavedCity())
            showStartScreen()
        else fetchRemoteConfig {
            val order = OrderSnapshot(true, selectedCity)
            view.showError()
            router.a(Screens.AuthScreens.AuthCodeScreen(order))
        }
    }

    private fun hasSavedCity(): Boolean {
        return startInteractor.hasCity()
    }

    private fun showStartScreen() {
        view.hideLoading()
    }

    /**
     * The settings result becomes useCurrentLocation; on error the flag keeps its old value and
     * city loading still runs.
     */
    private fun checkLocationSettings() {
        rxLocation.settings()
            .checkAndHandleResolution(createHighAccuracyRequest())
            .subscribe({
                useCurrentLocation = it
                loadCityData()
            }) {
                loadCityData()
            }
            .let { disposables += addDisposable(it) }
    }

    private fun loadCityData() {
        App.resetComponent()
        view.showContent()
        // onErrorReturn turns config failures and timeouts into false, so only a failure to load
        // cities reaches the error handler below.
        val remoteConfig = startInteractor
            .fetchRemoteConfig(settingsChanged)
            .configWithTimeout()
            .onErrorReturn { false }

        val cityData = startInteractor.loadCities()

        // The zip waits for both the cities and the config, then for the version check, before
        // anything reaches the main thread.
        Singles
            .zip(cityData, remoteConfig) { cities, _ -> cities }
            .zipWithVersionCheck()
            .ioToMain()
            .subscribe({ citiesData ->
                // The primary city is required; a secondary city, if present, has to match it
                val sameCity = citiesData.primaryCity != null &&
                        (citiesData.secondaryCity == null ||
                                citiesData.primaryCity?.regionId == citiesData.secondaryCity?.regionId)

                // Example: primary region 5 with no secondary, or a secondary also in region 5,
                // goes to processCity; a secondary in region 7, or no primary, opens a new order
                // instead.
                if (sameCity) {
                    citiesData.primaryCity?.let(::processCity)
                } else {
                    openNewOrder()
                }
            }, {
                timber.log.Timber.d(it, "Error while loading city data")
                view.showEmpty()
            })
            .let { disposables += addDisposable(it) }
    }

    /**
     * saveCityData runs in doOnSuccess before the switch to the main thread, so the city data is
     * saved before any branch below runs. The branches are tried in order: existing orders,
     * blocked city, external link, then the default location request.
     */
    private fun processCity(cityData: CityConfig) {
        startInteractor.loadCityData(cityData)
            .doOnSuccess {
                startInteractor.saveCityData(
                    cityData,
                    it.tariffs,
                    it.cityUrl,
                    it.services
                )
            }
            .ioToMain()
            .subscribe({ data ->
                when {
                    !data.orders.isEmpty() -> view.setOnApplyListener { openCityScreen() }
                    // Both paths clear the saved order-step state before the apply listener opens
                    // the block url; the only difference is the 3 s delay while an in-app message
                    // is shown.
                    data.isBlocked -> {
                        if (inAppMessageDisplayed == true) {
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    createOrderStateRestoreInteractor.clearState()
                                    view.setOnApplyListener { openBlockUrl(data, cityData) }
                                }, 3_000
                            )
                        } else {
                            createOrderStateRestoreInteractor.clearState()
                            view.setOnApplyListener { openBlockUrl(data, cityData) }
                        }
                    }
                    fromExternalLink -> navigateToStep(cityData)
                    else -> {
                        createOrderStateRestoreInteractor.clearState()
                        requestLocation()
                    }
                }
            }, {
                when {
                    it.isNetworkError() -> view.showEmpty()
                    else -> openNewOrder()
                }
            })
            .let { disposables += addDisposable(it) }
    }

    /**
     * The search component provider is released before the saved step is read. The first step
     * requests a location; the second goes to the explorer info screen or the empty order screen,
     * depending on the geo service type; confirm opens route creation without the current
     * location.
     */
    private fun navigateToStep(cityData: CityConfig) {
        view.showError()
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.searchComponentProvider.release()
        when (createOrderStateRestoreInteractor.getStartStep(cityData)) {
            CitySelectStage.SELECT_FROM -> requestLocation()
            CitySelectStage.SELECT_TO -> {
                val nextStep = if (cityData.geoServiceType.isExplorer()) {
                    Screens.OrderScreens.ExplorerScreens.OrderInfoScreen()
                } else Screens.OrderScreens.OrderEmptyScreen()
                view.setOnApplyListener { router.a(nextStep) }
            }
            CitySelectStage.CONFIRM -> openCreateOrder(false)
        }
    }

    /**
     * Asks for one high-accuracy update and takes only its first element. Any found suggested
     * address opens route creation from the current location. An error, or no address at all
     * (empty completion), falls back to city selection.
     */
    private fun requestLocation() {
        val request = createHighAccuracyRequest().apply { setNumUpdates(1) }
        when {
            useCurrentLocation -> {
                rxLocation.location().updates(request).firstElement()
                    .doOnError { timber.log.Timber.e(it) }
                    .map { LatLng(it.latitude, it.longitude) }
                    .flatMap { suggestedOrderInteractorProvider.d().getSuggestedAddress(it).ioToMain() }
                    .observeOnMain()
                    .subscribe({
                        openCreateOrder(true)
                    }, {
                        showCitySelection()
                    }, {
                        showCitySelection()
                    })
                    .let { disposables += addDisposable(it) }
            }
            else -> showCitySelection()
        }
    }

    /**
     * Both branches install the same listener, which passes an OrderSnapshot flagged false to the
     * auth code screen; the only difference is a 3 s delay while an in-app message is shown.
     */
    private fun openNewOrder() {
        if (inAppMessageDisplayed == true) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    view.setOnApplyListener {
                        view.showError()
                        router.a(Screens.AuthScreens.AuthCodeScreen(OrderSnapshot(false, selectedCity)))
                    }
                }, 3_000
            )
        } else {
            view.setOnApplyListener {
                view.showError()
                router.a(Screens.AuthScreens.AuthCodeScreen(OrderSnapshot(false, selectedCity)))
            }
        }
    }

    /**
     * Uses selectedCity first, then fallbackCity; the screen gets null when neither has been set.
     */
    private fun openCityScreen() {
        view.showError()
        router.a(Screens.CityScreens.CityDetailScreen(selectedCity ?: fallbackCity))
    }

    private fun showCitySelection() {
        view.showError()
        val orderScreen = Screens.OrderScreens.OrderCityScreen(OrderOptions(false, false, selectedCity ?: fallbackCity))
        view.setOnApplyListener { router.a(orderScreen) }
    }

    private fun openMainScreen() {
        view.showError()
        router.f(Screens.AuthScreens.LoginScreen())
    }

    private fun openCreateOrder(fromCurrentLocation: Boolean) {
        view.showError()
        val createOrderScreen = Screens.OrderScreens.OrderRouteScreen(OpenParams(fromCurrentLocation))
        view.setOnApplyListener { router.a(createOrderScreen) }
    }

    /**
     * A null or blank block url falls back to city selection instead of opening a page.
     */
    private fun openBlockUrl(cityData: AccountData, cityConfig: CityConfig) {
        if (cityData.cityUrl?.url.isNullOrBlank()) {
            timber.log.Timber.tag("StartPresenter").d("Block city url is null")
            showCitySelection()
        } else {
            Uri.parse(cityData.cityUrl?.url).let {
                view.showError()
                router.a(Screens.WebPageAltScreen(it))
            }
        }
    }

    /**
     * The refresh runs only when the fetch reported true. The fetch is subscribed on io, gets 3000
     * ms to finish and delivers its result on the main thread.
     */
    private fun Single<Boolean>.configWithTimeout(): Single<Boolean> {
        return doOnSuccess { if (it) startInteractor.refreshRemoteConfig() }
            .subscribeOn(Schedulers.io())
            .timeout(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Emits only after the app version check has passed
    private fun <T> Single<T>.zipWithVersionCheck(): Single<T> {
        // The subject's value is dropped and the source value is passed on, so callers see their
        // own type; an error from the source still ends the chain without waiting for the subject.
        return zipWith(
            versionCheckSubject,
            BiFunction<T, Any, T> { source, _ -> source }
        )
    }

    /**
     * Returns the flag read from isFeatureEnabled in initialize.
     */
    fun isTutorialShown(): Boolean {
        return isFromExternalLink
    }
}
