package com.redmadrobot.domain.detail

import com.redmadrobot.model.fasten.FastenSession
import io.reactivex.Completable
import io.reactivex.Single

interface DetailView {

    fun sendCode(phone: String): Completable
    /**
     * pinCode is an Int, so leading zeros in the entered code are not kept.
     */
    fun confirmCode(phone: String, pinCode: Int): Single<FastenSession>

    fun clearError()
    fun setLoading(isLoading: Boolean)
    fun showError(hide: Boolean, message: String, isNetwork: Boolean)

    fun close()
}
