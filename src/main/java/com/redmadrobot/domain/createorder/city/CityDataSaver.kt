/*
 * Single save callback; CityChangeInteractorImpl calls it after running its destroy action.
 */
package com.redmadrobot.domain.createorder.city

interface CityDataSaver {

    fun save()
}
