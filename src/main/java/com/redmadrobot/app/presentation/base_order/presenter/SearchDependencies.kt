/*
 * Bundles the four collaborators that AddressSearchPresenter reads through its getters, including
 * the mapper that selectPublicPlace uses to turn a public place's address into a point.
 */
package com.redmadrobot.app.presentation.base_order.presenter

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.domain.converter.AddressMapper
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.createorder.addresssearch.EventSource

class SearchDependencies(
    val orderStateChangeNotifier: EventSource,
    val addressInteractor: AddressSearch,
    val daggerConfiguration: ConfigurationType,
    val addressToNavPointConverter: AddressMapper
)
