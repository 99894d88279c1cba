/*
 * Requests a code for a phone, then exchanges that phone plus a numeric pin for one FastenSession.
 */
package com.redmadrobot.domain.detail

import com.redmadrobot.model.fasten.FastenSession
import io.reactivex.Completable
import io.reactivex.Single

interface DetailView {

    fun requestCode(phone: String): Completable
    /**
     * The pin is an Int, so an entered code such as 0123 arrives as 123.
     */
    fun setCode(phone: String, pinCode: Int): Single<FastenSession>

    fun reset()
    fun setRequestState(isLoading: Boolean)
    fun updateCodeState(hide: Boolean, message: String, isNetwork: Boolean)

    fun release()
}
