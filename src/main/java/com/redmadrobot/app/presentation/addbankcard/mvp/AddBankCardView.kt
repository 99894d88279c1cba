package com.redmadrobot.app.presentation.addbankcard.mvp

import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * The presenter calls showLoading before each request and hideLoading on both success and failure.
 */
interface AddBankCardView : MessageView {

    /**
     * Отобразить загрузку
     */
    fun showLoading()

    /**
     * Отобразить ошибку
     */
    fun showError()

    /**
     * Отобразить страницу ввода банковской карты
     * @param url - ссылка на страницу веб-браузера
     */
    fun showPaymentPage(url: String)

    /**
     * Скрыть загрузку
     */
    fun hideLoading()

    /**
     * Отобразить ошибку отсутствия интернета
     */
    fun showNoInternetError()
}
