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
    /** Смена выбора города */
    fun showGoogleServicesZeroScreen()

    /** Поиск улицы */
    fun hideGoogleServicesZeroScreen()

    /** Поиск дома */
    fun hideControls()

    /** Поиск объекта */
    fun showLoading()

    /** Поиск объекта на маршруте */
    fun hideLoading()

    /** Сообщение об ошибке получения определения геопозиции */
    fun setEtaRequestingState()

    /** Скрыть любой поиск */
    fun setEtaNoInfoState()

    /** Скрыть результаты поиска */
    fun showDeliveryCoachmark()

    /** Отобразить адреса маршрута по списку */
    fun showCargoCoachMark(index: Int, currency: Currency)

    /** Показать выбранную точку на карте */
    fun showGeoposition(position: CameraPosition, animated: Boolean = false)

    /** Отобразить точку маршрута "из избранного" */
    fun setAddressText(point: NavPoint)

    /**
     * Показать заказ для выбранного тарифа
     * @param tariff Тариф
     */
    fun confirmTariff(tariff: Tariff, option: TariffOption)

    /** Отобразить заданный текст в области результатов поиска */
    fun showTabs(text: String)

    /**
     * Установить список полученных подсказок поиска
     * @param nearbyPlaces Список найденных объектов/адресов
     * @param mostPopularAddresses Список адресов, на основании истории заказов
     */
    fun updateShortcuts(nearbyPlaces: List<FullInfoPoint>, mostPopularAddresses: List<Address>)

    /**
     * Sets the busy state with one flag, unlike the paired show and hide methods below.
     */
    fun setGeopositionAvailable(isBusy: Boolean)

    fun setEtaReceivedState(step: Int)

    /**
     * Accepts a null tariff, unlike showOrder, which always takes one.
     */
    fun updateTariff(tariff: Tariff?)

    /**
     * Counterpart of showGeoposition.
     */
    fun checkLocationPermission()

    fun showGroceryCoachMark()

    fun showFoodDeliveryCoachMark()

    /**
     * A search failure message, separate from showLocationError and showNoResults.
     */
    fun showCargoButton()

    fun showGroceryButton()

    /**
     * From here down, each show method has a matching hide method.
     */
    fun showFoodDeliveryButton()

    fun showSelectTariffDialog()

    fun showLocationTurnOffDialog()

    fun openLocationSettings()

    fun setAddressFoundState()

    fun setAddressNotFoundState()

    fun setAddressFindingState()

    fun showControls()
}
