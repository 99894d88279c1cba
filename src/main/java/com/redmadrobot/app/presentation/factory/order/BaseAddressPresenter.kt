/*
 * Abstract base for address search screens that work on one favorite address rather than on an
 * order. It turns off the parent's search clearing, order-state handling and favorite loading,
 * adds closing the flow, and leaves subclasses to decide where navigateToAddress goes.
 */
package com.redmadrobot.app.presentation.factory.order

import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.presentation.create_order.di2.BaseOrderListPresenter
import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderListDependenciesProvider
import com.redmadrobot.app.presentation.search.FavoriteAddressView
import com.redmadrobot.domain.order.OrderData

abstract class BaseAddressPresenter<VIEW : FavoriteAddressView>(
    private val dependenciesProvider: ExplorerOrderListDependenciesProvider
) : BaseOrderListPresenter<VIEW>(dependenciesProvider) {

    /**
     * Overridden so the parent's search clearing never runs on these screens.
     */
    override fun clearSearch() {
        // do nothing
    }

    fun closeScreen() = dependenciesProvider.router.finishFlow()

    abstract fun navigateToAddress()

    override fun onOrderStateChanged(state: OrderData) {
        // do nothing
    }

    /**
     * Both flags are fixed at false, so the parent list presenter never enters favorite mode or
     * loads favorites here.
     */
    override val isFavoriteMode: Boolean get() = false

    override val canLoadFavorites: Boolean get() = false

    /**
     * Must be assigned before subclasses read it, or UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var favoriteAddressStub: FavoriteAddress
}
