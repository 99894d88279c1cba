/*
 * close forwards straight to router.c() and keeps no state of its own.
 */
package com.redmadrobot.domain.cards.impl

import com.redmadrobot.domain.cards.contract.CardListRouter
import f.a.a.f_2

class CardListRouterImpl(
    private var router: f_2
) : CardListRouter {
    override fun close() {
        router.c()
    }
}
