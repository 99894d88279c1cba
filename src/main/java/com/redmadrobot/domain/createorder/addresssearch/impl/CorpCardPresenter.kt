/*
 * Handles corporate card selection in the order flow. It writes the chosen card to both the
 * repository and the order state store, then tells the flow router to cancel the current step.
 * Resetting skips the writes and only routes the cancel step.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.domain.createorder.addresssearch.CardSelector
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.repository.playlists.PlaylistRepository

class CorpCardPresenter(private val router: FlowListener,
                        private val stateStore: CreateOrderInteractor,
                        private val corpCardRepository: PlaylistRepository
) : CardSelector {

    /**
     * No state is touched, so any card stored earlier stays in place.
     */
    override fun resetSelection() {
        router.handleStep(StepCancel)
    }

    /**
     * The card is saved to the repository and the state store before StepCancel is routed, so
     * whatever step the router shows next already sees the new card.
     */
    override fun selectCard(corpCard: CorpCard) {
        corpCardRepository.addPlaylist(corpCard)
        stateStore.setCorpCard(corpCard)
        router.handleStep(StepCancel)
    }

}
