/*
 * Declares three navigation requests (show a point, go home, close) that AddressPresenterImpl
 * turns into Router routes.
 */
package com.redmadrobot.domain.favorites

import com.redmadrobot.model.point.FullInfoPoint

interface AddressPresenter {

    fun showAddress(address: FullInfoPoint)

    fun showHome()

    fun close()

}
