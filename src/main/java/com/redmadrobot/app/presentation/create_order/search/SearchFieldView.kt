package com.redmadrobot.app.presentation.create_order.search

/**
 * Has the same showEmptyState signature as SearchMessageView, so one override serves both.
 */
interface SearchFieldView: SearchView {
    // возможность начать поиск адреса/объекта по тексту
    fun setByTimeAvailable(enable: Boolean)

    fun hideKeyboard()
}
