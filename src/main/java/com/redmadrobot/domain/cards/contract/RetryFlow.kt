/*
 * One action to retry adding a card, implemented by RetryFlowImpl.
 */
package com.redmadrobot.domain.cards.contract

interface RetryFlow {
    fun retryAddCard()
}
