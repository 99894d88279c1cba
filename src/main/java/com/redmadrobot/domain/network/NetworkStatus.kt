/*
 * Exposes network status as an Observable of Boolean values.
 */
package com.redmadrobot.domain.network

import io.reactivex.Observable

interface NetworkStatus {
    fun observeStatus(): Observable<Boolean>
}
