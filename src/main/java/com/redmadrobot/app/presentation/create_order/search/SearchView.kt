package com.redmadrobot.app.presentation.create_order.search

import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.model.Address2 as Address
import com.redmadrobot.model.point.FullInfoPoint
import ru.rutaxi.vezet.R

/**
 * Common contract for the search screens. Every narrower search view interface in this package
 * extends it, so a method added here must be implemented by all of them.
 */
interface SearchView: MessageView {
    // отображение предложений резкльтатов поиска объектов/адреса
    fun setFavorite(favorites: List<FavoriteAddress>, recent: List<Address>, hasFavorites: Boolean, showHeader: Boolean)
    // отображение индикатора прогесса поиска
    fun setDefaultMode()
    /**
     * Counterpart of showSearchProgress.
     */
    fun setSearchMode()
    // оторажение сообщения "Нет результатов"
    fun setConfirmedMode()
    /**
     * Counterpart of showEmptyResults.
     */
    fun clearInput()

    /**
     * Отобразить/обновить список адресов для поиска из заданной строки
     * @param data Список подходящих вариантов адреса/объекта
     * @param errorMesRes Если data пусий список -- тип сообщения для пользователя
     * @param search Текст, который показывается пользователю в поисковой строке
     */
    fun setSearch(data: List<FullInfoPoint>?,
                  errorMesRes: Int = R.string.item_create_order_search_error_text,
                  query: String? = null)

    /** Отобразить результаты поиска публичных адресов: аэропорты, метро и т.д. */
    fun setHistory(places: List<FullInfoPoint>)

    /** Показать выбранный на карте адрес */
    fun setSelectedItem(place: FullInfoPoint)
}
