/*
 * Channel for a progress flag: setProgress pushes a value and observeProgress streams those
 * values.
 */
package com.redmadrobot.domain.cards.contract

import io.reactivex.Observable

interface ProgressStateStore {
    fun observeProgress(): Observable<Boolean>
    fun setProgress(progress: Boolean)
}
