/*
 * Saves a chosen point as a favorite address of the type held in favoriteAddressStub. On success
 * it exits the screen and passes the point to the pickup or destination list, chosen by stepIndex.
 * favoriteAddressStub must be assigned before onPointApplied or openAddressEditor runs.
 * setOrderState only stores trip info that is forwarded to the favorite editor screen. Order-state
 * changes and clearSearch are ignored.
 */
package com.redmadrobot.app.presentation.create_order.di2

import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.presentation.create_order.search.SearchMessageView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.trip.AddressSaver
import com.redmadrobot.domain.order2.CreateOrderView
import com.redmadrobot.domain.order2.SearchView
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import ru.rutaxi.vezet.R

class SaveAddressPresenter(private val interactor: AddressSaver,
                           private val pickupListInteractor: CreateOrderView,
                           private val destinationListInteractor: SearchView,
                           val router: NavigationRouter,
                           baseExplorerOrderListDependenciesProvider: ExplorerOrderListDependenciesProvider)
    : BaseOrderListPresenter<SearchMessageView>(baseExplorerOrderListDependenciesProvider) {

    /**
     * Null until setOrderState is called, and passed to the editor screen even when null.
     */
    private var orderState: TripInfo? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var favoriteAddressStub: FavoriteAddress

    fun setOrderState(tripInfo: TripInfo?) {
        orderState = tripInfo
    }

    override val isFavoriteMode = false

    override val canLoadFavorites = false

    override fun onOrderStateChanged(state: OrderData) = Unit

    /**
     * Сохранение выбранного избранного адреса
     */
    override fun onPointApplied(point: NavPoint, enter: String?) {
        // Both the success and the error branch hide this loading state again.
        view().showLoading()

        // The address is saved under the apiName of the stub's type.
        val dispose = interactor.saveAddress(favoriteAddressStub.type.apiName, point = point)
                .ioToMain()
                .subscribe({
                    view().run {
                        showSuccess(R.string.add_favorite_address_added)
                        hideLoading()
                    }
                    // Exit is requested before openNextList, so the point is handed on after this
                    // screen is told to close.
                    router.exit()
                    openNextList(point, enter)
                }, {
                    view().hideLoading()
                    handleError(it)
                })

        // Registers the subscription with the base presenter's addDisposable.
        addDisposable(dispose)
    }

    fun openAddressEditor(stubId: Int) {
        // Sends the stub, the given stubId and the possibly null orderState to the favorite
        // screen.
        router.navigateTo(Screens.OrderScreens.OrderFavoriteScreen(favoriteAddressStub, stubId, orderState))
    }

    override fun clearSearch() = Unit

    // Step 0 fills the pickup list, step 1 the destination list
    private fun openNextList(point: NavPoint, enter: String?) {
        // Any stepIndex other than 0 or 1 matches no branch, so the point is not passed to either
        // list.
        when (stepIndex) {
            0 -> FullInfoPoint(enter, point, false).let {
                pickupListInteractor.onPointSelected(it, orderSection)
            }
            1 -> FullInfoPoint(enter, point, false).let {
                destinationListInteractor.onAddressSelected(it, orderSection)
            }
        }
    }

    fun goBack() {
        router.finishFlow()
    }

    companion object
}
