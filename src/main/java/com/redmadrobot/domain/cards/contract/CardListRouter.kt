/*
 * Single close action, which CardListRouterImpl forwards to its router.
 */
package com.redmadrobot.domain.cards.contract

interface CardListRouter {
    fun close()
}
