/*
 * Keeps the current content-card list for NewsView and passes screen events to
 * DeletedNewsInteractor. getCompositeDisposable subscribes to content-card updates through Appboy
 * and asks for a refresh. Each update drops cards whose l() is in the interactor's deleted set and
 * pushes the rest to the view. removeCard and disposeAll edit the kept list and push it again, and
 * onDestroy removes the subscription.
 */
package com.redmadrobot.app.presentation.news

import android.content.Context
import com.appboy.Appboy
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.domain.deletednews.DeletedNewsInteractor

class NewsPresenter(
    private val newsInteractor: DeletedNewsInteractor,
    context: Context,
) : BasePresenter<NewsView>() {
    private val appboy = Appboy.getInstance(context)

    /**
     * The subscriber is kept so it can be removed before resubscribing and in onDestroy.
     */
    private var contentCardsListener: com.appboy.events.IEventSubscriber<com.appboy.c.b_2>? = null
    /**
     * This stays null until the first update. Before then, checkAllRead already removes the
     * indicator.
     */
    private var cards: MutableList<com.appboy.e.a.c_2>? = null

    fun getCompositeDisposable() {
        // Removing the old subscriber first means repeated calls leave only one subscriber
        // registered.
        appboy.removeSingleSubscription(contentCardsListener, com.appboy.c.b_2::class.java)
        contentCardsListener = object : com.appboy.events.IEventSubscriber<com.appboy.c.b_2> {
            override fun trigger(event: com.appboy.c.b_2?) {
                appboy.logContentCardsDisplayed()
                filterAndShow(event?.b())
            }
        }
        appboy.subscribeToContentCardsUpdates(contentCardsListener)
        appboy.requestContentCardsRefresh(false)
    }

    fun removeCard(cardId: String) {
        // Only the first card whose l() matches is removed. When none matches, the list is
        // unchanged, restoreNews is skipped, and the list is still sent to the view.
        val card = cards?.firstOrNull { it.l() == cardId }?.apply { c(true) }
        cards?.remove(card)
        card?.l()?.let { newsInteractor.restoreNews(it) }
        view.onDataReady(cards)
    }

    fun disposeAll() {
        cards?.forEach {
            it.c(true)
        }
        cards?.let { it -> newsInteractor.restoreNewsList(it.map { it.l() }) }
        cards?.clear()
        view.onDataReady(cards)
    }

    fun updateTitle(title: String) {
        newsInteractor.trackNewsViewed(title)
    }

    fun clearNews() {
        newsInteractor.trackScreenClosed()
    }

    override fun onDestroy() {
        super.onDestroy()
        appboy.removeSingleSubscription(contentCardsListener, com.appboy.c.b_2::class.java)
    }

    fun markAllRead() {
        newsInteractor.goBack()
    }

    fun checkAllRead() {
        val indicate = cards?.firstOrNull { !it.k() }
        if (indicate == null) {
            view.removeNewsDrawerIndicator()
        }
    }

    private fun filterAndShow(newsCardList: List<com.appboy.e.a.c_2>?) {
        val deletedIds = newsInteractor.getDeletedNews()
        cards = newsCardList.orEmpty().filter {
            it.l() !in deletedIds
        }.toMutableList()
        view.onDataReady(cards)
    }
}
