/*
 * Holds the expand list used by OrderApi defaults; only this file can reassign it.
 */
package com.redmadrobot.data.factories

var orderExpandFields = "car_info,rate,rate.info,options,review,point.isFavorite,extra_charges,payments"
    private set
