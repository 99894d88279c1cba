/*
 * Looks up public places for the current city through a CartRepository, using a key derived from
 * the MapController's current order.
 */
package com.redmadrobot.domain.interactor.publicplace

import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.analytics.maps.address.Place2 as Place
import com.redmadrobot.domain.cart.CartRepository
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.geo.isFasten
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Юзкейс публичных мест
 */
class PublicPlaceUseCase(
        private val cityHolder: MapController,
        private val publicPlaceRepository: CartRepository,
) {

    /**
     * Получить код текущего города
     */
    private fun getCityName(): String {
        // When isFasten() holds, the order's comment is the key, asserted non-null so that a null
        // comment throws; otherwise regionId is the key.
        val regionId = cityHolder.getCurrentOrder()
        return if (regionId.isFasten()) regionId.comment!!
        else regionId.regionId
    }

    /**
     * Предзагрузить публичные места текущего города, ошибки игнорируются
     */
    fun prefetchPublicPlaces(): Completable {
        // getCityName() runs when this method is called, not on subscription, so an exception from
        // it is thrown directly and onErrorComplete does not absorb it.
        return publicPlaceRepository.clearCart(getCityName()).onErrorComplete()
    }

    /**
     * Достать список публичных мест текущего города
     */
    fun getPublicPlaces(): Single<List<Place2>> {
        return publicPlaceRepository.getCartItems(getCityName())
    }
}
