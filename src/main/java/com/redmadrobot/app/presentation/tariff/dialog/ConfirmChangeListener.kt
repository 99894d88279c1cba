/*
 * Callback a parent fragment implements to learn whether a proposed tariff change was confirmed or
 * cancelled.
 */
package com.redmadrobot.app.presentation.tariff.dialog

import com.redmadrobot.taxi.tariff.Tariff

interface ConfirmChangeListener {

    fun onChangeConfirmed(tariff: Tariff)

    fun onChangeCancelled()
}
