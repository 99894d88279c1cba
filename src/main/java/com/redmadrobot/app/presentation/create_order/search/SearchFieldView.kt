package com.redmadrobot.app.presentation.create_order.search

interface SearchFieldView: SearchView {
    // возможность начать поиск адреса/объекта по тексту
    fun setByTimeAvailable(enable: Boolean)

    fun hideKeyboard()
}
