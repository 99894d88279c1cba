/*
 * Groups the shared dependencies that BaseOrderListPresenter subclasses such as AddToListPresenter
 * and SaveAddressPresenter take in their constructors. Each value is a public read-only property
 * except daggerConfiguration, which is private, so only code inside this class can read it.
 */
package com.redmadrobot.app.presentation.create_order.di2

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.domain.converter.AddressMapper
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.orders.history.HistoryStore
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.network.NetworkStatus

class ExplorerOrderListDependenciesProvider(
        val orderStateChangeNotifier: EventSource,
        val addressInteractor: AddressSearch,
        val recentAddressInteractor: HistoryStore,
        val router: NavigationRouter,
        private val daggerConfiguration: ConfigurationType,
        val addressToNavPointConverter: AddressMapper,
        val networkStateManager: NetworkStatus
)
