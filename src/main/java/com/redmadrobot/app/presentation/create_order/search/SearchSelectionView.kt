/*
 * Adds to SearchView one method that takes a nullable FullInfoPoint for the search input.
 */
package com.redmadrobot.app.presentation.create_order.search

import com.redmadrobot.model.point.FullInfoPoint

interface SearchSelectionView: SearchView {
    /**
     * Отобразить адрес выбранного отрезка
     */
    fun updateSearchInput(point: FullInfoPoint?)
}
