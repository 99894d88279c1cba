package com.redmadrobot.app.presentation.base_order.presenter

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.cards.contract.BankCardInteractor
import com.redmadrobot.domain.cards.contract.ProgressStateStore
import com.redmadrobot.domain.createorder.addresssearch.CreateOrderView
import com.redmadrobot.domain.createorder.addresssearch.PlacesView
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateSource
import com.redmadrobot.domain.trip.FilterListener
import com.redmadrobot.domain.routing.RoutingInteractor
import com.redmadrobot.domain.orderhistory.OrderHistoryCallback
import com.redmadrobot.domain.network.NetworkStatus
import com.redmadrobot.domain.repository.settings.SettingsStore

/**
 *
 * Class for holding dependencies for base ordering logic.
 */
class OrderDependencies(val abConfirmInteractor: RoutingInteractor,
             val editToPointsInteractor: PlacesView,
             val rxLocation: RxLocation,
             val baseAddBankCardInteractor: ProgressSource,
             val orderStateChangeNotifier: OrderStateSource,
             val createOrderConfirmInteractor: CreateOrderView,
             val appRatingInteractor: OrderHistoryCallback,
             val remoteConfigRepository: SettingsStore,
             val getCostInteractor: RouteSource,
             val daggerConfiguration: ConfigurationType,
             val fastenBankCardInteractor: BankCardInteractor,
             val fastenBankCardUpdatesInteractor: ProgressStateStore,
             val carTracksDisplayDelegate: TracksPresenter,
             val createOrderRouter: FlowListener,
             val preOrderTimeInteractor: FilterListener,
             val networkStateManager: NetworkStatus)
