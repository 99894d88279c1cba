/*
 * Loads public places, drops UNDEFINED ones and groups the rest into one page per tab type, sorted
 * by enum ordinal. The pages are delivered to the view on the main thread. Each page's click
 * callback is routed back through viewState.onPublicPlaceClick, and the subscription is registered
 * with addDisposable.
 */
package com.redmadrobot.app.presentation.create_order.public_place.widget

import com.redmadrobot.analytics.maps.address.AddressType
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceTab
import com.redmadrobot.app.presentation.create_order.public_place.tabs.PublicPlacePageFactory
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.interactor.publicplace.PublicPlaceUseCase
import timber.log.Timber

class AddressPagerPresenter(
    private val publicPlaceInteractor: PublicPlaceUseCase,
    private val publicPlacePageItemFactory: PublicPlacePageFactory
) : BasePresenter<AddressPagerView>() {

    /**
     * For example, an airport, two subways and a bus station give three pages: AIRPORTS, SUBWAYS
     * and STATIONS. A type with no places gets no page. Errors go to Timber.wtf and the view is
     * not updated.
     */
    fun loadPages() {
        publicPlaceInteractor.getPublicPlaces()
            .map { places ->
                places.asSequence()
                    .filter { it.type != AddressType.UNDEFINED }
                    .groupBy { place -> place.type.toPageType() }
                    .entries
                    .sortedBy { (type, _) -> type.ordinal }
                    .map { (type, typePlaces) ->
                        publicPlacePageItemFactory.create(type, typePlaces) { publicPlace, _ ->
                            viewState.onPublicPlaceClick(publicPlace)
                        }
                    }
            }
            .ioToMain()
            .subscribe({
                viewState.showPages(it)
            }, Timber::wtf)
            .also { addDisposable(it) }
    }

    /**
     * TRAIN_STATION and BUS_STATION share the STATIONS page. UNDEFINED throws, so loadPages
     * filters it out first.
     */
    private fun AddressType.toPageType(): PublicPlaceTab = when (this) {
        AddressType.UNDEFINED -> throw IllegalArgumentException(
            "Must be filtered before calling this method"
        )
        AddressType.AIRPORT -> PublicPlaceTab.AIRPORTS
        AddressType.SUBWAY -> PublicPlaceTab.SUBWAYS
        AddressType.TRAIN_STATION, AddressType.BUS_STATION -> PublicPlaceTab.STATIONS
    }
}
