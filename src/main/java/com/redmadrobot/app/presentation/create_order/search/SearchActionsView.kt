package com.redmadrobot.app.presentation.create_order.search

import com.redmadrobot.model.point.FullInfoPoint

/**
 * Search view with action buttons, a selected-place display and a way to clear the query.
 */
interface SearchActionsView: SearchView {
    // управление доступностью кнопок действий
    fun setActionsEnabled(isEnabled: Boolean)

    /**
     * Отобразить выбраный адрес
     * @param place Адрес
     */
    fun showPlace(place: FullInfoPoint)

    fun onReady()

    fun clearSearch()
}
