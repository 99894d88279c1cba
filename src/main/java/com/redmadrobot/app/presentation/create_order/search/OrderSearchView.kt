/*
 * View contract for the map-based order search screen. It extends MessageView with commands for
 * loading, controls, coach marks, per-service buttons, tariff display, location dialogs and a
 * Google Services zero screen. Several commands come in state groups, such as the three ETA
 * setters and the three address lookup setters.
 */
package com.redmadrobot.app.presentation.create_order.search

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.model.Address2 as Address
import com.redmadrobot.geo.Currency
import com.redmadrobot.taxi.location.CameraPosition2 as CameraPosition
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.order.model.TariffOption

/**
 * Поиск на карте
 */
interface OrderSearchView : MessageView {
    fun showGoogleServicesZeroScreen()

    fun hideGoogleServicesZeroScreen()

    fun hideControls()

    fun showLoading()

    fun hideLoading()

    /**
     * One of three ETA setters, along with setEtaNoInfoState and setEtaReceivedState; the last of
     * these takes a step value.
     */
    fun setEtaRequestingState()

    fun setEtaNoInfoState()

    fun showDeliveryCoachmark()

    fun showCargoCoachMark(position: Int, coachMarkData: Currency)

    /** Показать выбранную точку на карте */
    fun showGeoposition(position: CameraPosition, animated: Boolean = false)

    fun setAddressText(point: NavPoint)

    /**
     * Показать заказ для выбранного тарифа
     * @param tariff Тариф
     */
    fun confirmTariff(tariff: Tariff, option: TariffOption)

    fun showTabs(text: String)

    /**
     * Установить список полученных подсказок поиска
     * @param nearbyPlaces Список недавних точек
     * @param mostPopularAddresses Список избранных адресов
     */
    fun updateShortcuts(nearbyPlaces: List<FullInfoPoint>, mostPopularAddresses: List<Address>)

    fun setGeopositionAvailable(available: Boolean)

    fun setEtaReceivedState(step: Int)

    /**
     * Accepts null, so implementations must handle the case where there is no tariff.
     */
    fun updateTariff(tariff: Tariff?)

    fun checkLocationPermission()

    fun showGroceryCoachMark()

    fun showFoodDeliveryCoachMark()

    fun showCargoButton()

    fun showGroceryButton()

    fun showFoodDeliveryButton()

    fun showSelectTariffDialog()

    fun showLocationTurnOffDialog()

    fun openLocationSettings()

    /**
     * First of three address lookup states, along with setAddressNotFoundState and
     * setAddressFindingState.
     */
    fun setAddressFoundState()

    fun setAddressNotFoundState()

    fun setAddressFindingState()

    fun showControls()
}
