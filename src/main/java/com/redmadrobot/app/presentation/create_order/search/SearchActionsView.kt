package com.redmadrobot.app.presentation.create_order.search

import com.redmadrobot.model.point.FullInfoPoint

/**
 * Search view with action buttons, a selected-place display and a way to clear the query.
 */
interface SearchActionsView: SearchView {
    // управление доступностью кнопок действий
    fun setByTimeAvailable(isEnabled: Boolean)

    /**
     * Отобразить выбраный адрес
     * @param place Адрес
     */
    fun updateSearchInput(place: FullInfoPoint?)

    fun showConfirmByTimeDialog()

    fun hideKeyboard()
}
