/*
 * Builds an ActiveOrdersInteractor from injected dependencies and keeps the ReviewOrderDelegate as
 * its own property. The other fifteen arguments are forwarded unchanged to the superclass
 * constructor, but in a different order from this constructor's. There, bankCardRepository comes
 * before fastenBankCardRepository and etaRepository, and orderCostRepository comes before
 * historyRepository.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.order.review.OrderReviewRepository
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.places.PlaceDetailsSource
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.search.SearchRepository
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.repository.visits.VisitRepository
import com.redmadrobot.domain.review.ReviewOrderDelegate
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.settings.prefs.PreferenceStore

/**
 * The superclass call is positional, so any change to ActiveOrdersInteractor's parameter order
 * must be mirrored in the argument list below. reviewOrderDelegate is the only argument that is
 * not passed on.
 */
class OrderReviewCoordinator(
    private val reviewOrderDelegate: ReviewOrderDelegate,
    componentDestroyManager: Action2,
    cityHolder: MapController,
    orderStatusRepository: RouteRepository,
    reviewOrderRepository: OrderReviewRepository,
    bankCardRepository: RecordRepository,
    etaRepository: VisitRepository,
    analyticsEventSender: AnalyticsTracker,
    fastenBankCardRepository: TrackRepository,
    createOrderStateStore: CreateOrderInteractor,
    coordinateRepository: PlaceDetailsSource,
    remoteConfigRepository: SettingsStore,
    preferencesStorage: PreferenceStore,
    historyRepository: CatalogRepository,
    orderCostRepository: SearchRepository,
    userHolder: AuthService
) : ActiveOrdersInteractor(
    componentDestroyManager,
    cityHolder,
    orderStatusRepository,
    reviewOrderRepository,
    bankCardRepository,
    fastenBankCardRepository,
    etaRepository,
    analyticsEventSender,
    createOrderStateStore,
    coordinateRepository,
    remoteConfigRepository,
    preferencesStorage,
    orderCostRepository,
    historyRepository,
    userHolder
)
