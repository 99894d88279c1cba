/*
 * Saves a point picked on the map as a favorite address of the stub's type, then closes the flow
 * and hands the point to the pickup or destination list. setSelection records the trip info and
 * list type, and favoriteAddressStub must be assigned before setOpenParams runs, since it is read
 * there as a lateinit property. On success the view shows a message, the router unwinds and
 * dispatchPoint routes by listType. On error only the progress is hidden and handleError runs.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.create_order.view2.SummaryView
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.addresssearch.MapView2
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.trip.AddressSaver
import com.redmadrobot.domain.order2.CreateOrderView
import com.redmadrobot.domain.order2.SearchView
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import ru.rutaxi.vezet.R

/**
 * Presenter for [SummaryView].
 */
class FavoriteAddressPresenter(
    private val interactor: AddressSaver,
    private val pickupListInteractor: CreateOrderView,
    private val destinationListInteractor: SearchView,
    private val router: NavigationRouter,
    mapInteractor: MapView2,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    remoteConfigRepository: SettingsStore) :
    BaseMapOrderPresenter<SummaryView>(mapInteractor, rxLocation, permissionManager, baseMapInteractor,remoteConfigRepository =  remoteConfigRepository) {

    /**
     * Stub of the favorite address being added.
     */
    lateinit var favoriteAddressStub: FavoriteAddress

    private var tripInfo: TripInfo? = null
    /**
     * Defaults to 0, so without setSelection the saved point goes to the pickup list; null or any
     * value other than 0 and 1 dispatches nowhere.
     */
    private var listType: Int? = 0


    /**
     * Initializes presenter with arguments.
     */
    fun setSelection(tripInfo: TripInfo?, listType: Int?, updateLocation: Boolean = true) {
        updateMyLocationUi(updateLocation)
        this.tripInfo = tripInfo
        this.listType = listType
    }

    override fun setOpenParams(point: NavPoint) {
        view.showProgress()
        interactor.saveAddress(favoriteAddressStub.type.apiName, point = point)
            .ioToMain()
            .subscribe({
                view.showSuccess(R.string.add_favorite_address_added)
                view.hideProgress()

                // finishFlow runs twice, and only then is the point dispatched, so the hand-off
                // happens after navigation has been unwound.
                router.finishFlow()
                router.finishFlow()

                dispatchPoint(point)
            }, { error ->
                view.hideProgress()
                // On failure no navigation or dispatch happens, so the flow stays as it was.
                handleError(error)
            }).also { addDisposable(it) }
    }

    fun showEmptyState() {
        // Leaves with a single finishFlow and dispatches nothing, unlike the success path, which
        // unwinds twice.
        router.finishFlow()
    }

    /**
     * Passes selected point to the list interactor matching [listType].
     */
    private fun dispatchPoint(point: NavPoint) {
        // special case: pickup list
        if (listType == 0) {
            // The point is wrapped with no address text and tagged AddressSource.FAVORITE for both
            // list types.
            pickupListInteractor.onPointSelected(FullInfoPoint(null, point, false),
                AddressSource.FAVORITE)
            return
        }

        // special case: destination list
        if (listType == 1) {
            destinationListInteractor.onAddressSelected(FullInfoPoint(null, point, false),
                AddressSource.FAVORITE)
            return
        }
    }

    companion object
}
