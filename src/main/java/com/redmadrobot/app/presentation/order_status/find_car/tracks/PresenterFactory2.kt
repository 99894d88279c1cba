/*
 * Lets callers obtain a TracksPresenter without knowing which factory builds it.
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks

import com.redmadrobot.app.presentation.map.TracksPresenter

interface PresenterFactory2 {
    fun createPresenter(): TracksPresenter
}
