/*
 * Gives FavoriteAdder implementations a shared add that writes the alias, address and entrance for
 * an id through the event repository. The analytics tracker is called only once that update
 * completes.
 */
package com.redmadrobot.domain.favorites2

import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.repository.events.EventRepository
import io.reactivex.Completable

abstract class BaseFavoriteAdder(
    private val favoritesRepository: EventRepository,
    private val analyticsEventSender: AnalyticsTracker
) : FavoriteAdder {

    override fun add(id : Int, alias: String?, address: String?, entrance : String?): Completable {
        return favoritesRepository.updateEventDetails(id, alias, address, entrance)
            .doOnComplete {
                analyticsEventSender.clearBrazeSession()
            }
    }

}
