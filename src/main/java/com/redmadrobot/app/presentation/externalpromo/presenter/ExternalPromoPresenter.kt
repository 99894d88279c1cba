/*
 * Loads promo entries from ActiveOrdersSource when the first view attaches, and moves the
 * FavoriteListView through loading, empty, list or error states. Both requests go through ioToMain
 * before subscribe, and each subscription is passed to addTo. The same source also supplies active
 * orders, which decide the next screen when the user wants to order. Item views call back into the
 * presenter through the ExternalPromoEventListener methods.
 */
package com.redmadrobot.app.presentation.externalpromo.presenter

import android.view.View
import com.arellomobile.mvp.InjectViewState
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.favorites.list.FavoriteListView
import com.redmadrobot.app.presentation.promo.list.ExternalPromoEventListener
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.taxi.feedback.ProblemDetails
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.home.ActiveOrdersSource
import com.redmadrobot.domain.order.OrderOptions
import f.a.a.f_2

@InjectViewState
class ExternalPromoPresenter(
    private val interactor: ActiveOrdersSource,
    private val router: f_2
) : BasePresenter<FavoriteListView>(), ExternalPromoEventListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPromoList()
    }

    /**
     * Public so that the fragment's error action can retry the first load. Each callback hides
     * loading itself before showing its result, so the dialog closes on both outcomes.
     */
    fun loadPromoList() {
        viewState.showLoading()
        interactor.getPromos().ioToMain().subscribe(
            { externalPromos ->
                viewState.hideLoading()
                // An empty result shows the stub rather than an empty list. For example, zero
                // promos call showEmpty and never call showFavorites.
                if (externalPromos.isEmpty()) {
                    viewState.showEmpty()
                } else {
                    viewState.showFavorites(externalPromos)
                }
            },
            { e ->
                viewState.hideLoading()
                // The error state is shown first, and then handleError gets the throwable for any
                // further handling.
                viewState.showError()
                handleError(e)
            }
        ).addTo()
    }

    fun goBack() {
        router.c()
    }

    fun loadCurrentOrders() {
        viewState.showLoading()
        // doFinally hides loading after either a list or an error, so neither callback needs to.
        // On error, no screen is opened.
        interactor.getActiveOrders()
            .ioToMain()
            .doFinally { viewState.hideLoading() }
            .subscribe(
                { orders -> routeByOrders(orders) },
                { e -> handleError(e) }
            )
            .addTo()
    }

    /**
     * With no current orders it opens the city order screen for a plain one-way ride. Otherwise it opens city details.
     */
    private fun routeByOrders(orders: List<Order>) {
        if (orders.isEmpty()) {
            router.a(Screens.OrderScreens.OrderCityScreen(OrderOptions(isRoundTrip = false, isExpress = false)))
        } else {
            router.a(Screens.CityScreens.CityDetailScreen())
        }
    }

    /**
     * The tapped item view goes to the view through setFooterView, then an ExternalPromoScreen
     * built from the promo is passed to the router.
     */
    override fun onDetailsClick(v: View, externalPromo: ProblemDetails) {
        viewState.setFooterView(v)
        router.e(Screens.PromoScreens.ExternalPromoScreen(externalPromo))
    }

    /**
     * Copying is left to the view: showFavorite receives the promo whose code is to be copied.
     */
    override fun onCodeClick(externalPromo: ProblemDetails) {
        viewState.showFavorite(externalPromo)
    }
}
