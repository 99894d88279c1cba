/*
 * Contract for saving a favorite's alias, address and entrance by id.
 */
package com.redmadrobot.domain.favorites2

import io.reactivex.Completable

interface FavoriteAdder {
    fun add(id : Int, alias: String?, address: String?, entrance : String?): Completable
}
