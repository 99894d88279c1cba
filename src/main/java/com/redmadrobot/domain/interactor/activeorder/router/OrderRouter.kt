package com.redmadrobot.domain.interactor.activeorder.router

/**
 * Navigation commands used by the active order flow, such as OrderDestinationController.
 */
interface OrderRouter {
    /**
     * Обработка маршрут перехода на предыдущий экран
     */
    fun navigateBack()

    fun navigateToStep(step: Int)

    fun navigateToAddress(index: Int)
}
