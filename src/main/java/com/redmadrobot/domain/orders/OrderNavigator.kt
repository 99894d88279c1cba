/*
 * Contract for navigating back and for reading a Currency value.
 */
package com.redmadrobot.domain.orders

import com.redmadrobot.geo.Currency

interface OrderNavigator {

    fun goBack()

    fun getCityInfo(): Currency

}
