/*
 * Implements the deleted-news contract by handing storage to a recent-queries store, navigation to
 * the router and every tracking call to the analytics tracker. Each tracking call reads the region
 * id from cityHolder.currentOrder at the moment it runs, so the reported region follows whatever
 * the map controller holds then.
 */
package com.redmadrobot.domain.deletednews.impl

import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.deletednews.DeletedNewsInteractor
import com.redmadrobot.domain.search.history.RecentQueriesStore
import f.a.a.f_2

class DeletedNewsInteractorImpl(
    private val router: f_2,
    private val deletedNewsRepository: RecentQueriesStore,
    private val analyticsEventSender: AnalyticsTracker,
    private val cityHolder: MapController
) : DeletedNewsInteractor {

    /**
     * Runs once per instance, so building the interactor already sends one analytics event.
     */
    init {
        analyticsEventSender.trackNotificationList(cityHolder.currentOrder.regionId)
    }

    override fun getDeletedNews(): List<String> {
        return deletedNewsRepository.getQueries()
    }

    override fun restoreNews(id: String) {
        // The event goes out before the store is touched, so it is still sent if addQuery throws.
        analyticsEventSender.trackDeleteNotification(cityHolder.currentOrder.regionId)
        deletedNewsRepository.addQuery(id)
    }

    override fun restoreNewsList(ids: List<String>) {
        analyticsEventSender.trackDeleteAllNotifications(cityHolder.currentOrder.regionId)
        deletedNewsRepository.setQueries(ids)
    }

    override fun trackNewsViewed(title: String) {
        analyticsEventSender.trackOpenNotification(cityHolder.currentOrder.regionId, title)
    }

    override fun trackScreenClosed() {
        analyticsEventSender.trackNotificationListScreen(cityHolder.currentOrder.regionId)
    }

    override fun goBack() {
        router.c()
    }
}
