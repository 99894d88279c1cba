/*
 * Narrower than AddressPresenter, with no showHome; AddressSelectorImpl maps both calls onto
 * Router routes.
 */
package com.redmadrobot.domain.favorites

import com.redmadrobot.model.point.FullInfoPoint

interface AddressSelector {

    fun showAddress(address: FullInfoPoint)

    fun close()

}
