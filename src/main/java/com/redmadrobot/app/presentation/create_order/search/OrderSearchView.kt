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
    fun showCityPicker()

    /** Поиск улицы */
    fun showStreetSearch()

    /** Поиск дома */
    fun showHouseSearch()

    /** Поиск объекта */
    fun showPlaceSearch()

    /** Поиск объекта на маршруте */
    fun showDestinationSearch()

    /** Сообщение об ошибке получения определения геопозиции */
    fun showLocationError()

    /** Скрыть любой поиск */
    fun hideSearch()

    /** Скрыть результаты поиска */
    fun showEmptySearch()

    /** Отобразить адреса маршрута по списку */
    fun showPlaceAt(index: Int, currency: Currency)

    /** Показать выбранную точку на карте */
    fun showGeoposition(position: CameraPosition, animated: Boolean = false)

    /** Отобразить точку маршрута "из избранного" */
    fun showHistoryEntry(point: NavPoint)

    /**
     * Показать заказ для выбранного тарифа
     * @param tariff Тариф
     */
    fun showOrder(tariff: Tariff, option: TariffOption)

    /** Отобразить заданный текст в области результатов поиска */
    fun showText(text: String)

    /**
     * Установить список полученных подсказок поиска
     * @param nearbyPlaces Список найденных объектов/адресов
     * @param mostPopularAddresses Список адресов, на основании истории заказов
     */
    fun showSuggestions(nearbyPlaces: List<FullInfoPoint>, mostPopularAddresses: List<Address>)

    /**
     * Sets the busy state with one flag, unlike the paired show and hide methods below.
     */
    fun setBusy(isBusy: Boolean)

    fun showStep(step: Int)

    /**
     * Accepts a null tariff, unlike showOrder, which always takes one.
     */
    fun showOrderItem(tariff: Tariff?)

    /**
     * Counterpart of showGeoposition.
     */
    fun hideGeoposition()

    fun showKeyboard()

    fun hideKeyboard()

    /**
     * A search failure message, separate from showLocationError and showNoResults.
     */
    fun showSearchError()

    fun hideLoader()

    /**
     * From here down, each show method has a matching hide method.
     */
    fun showAddressHint()

    fun hideAddressHint()

    fun showNoResults()

    fun hideNoResults()

    fun showPlaces()

    fun hidePlaces()

    fun showRecent()

    fun hideRecent()
}
