/*
 * Callback that a parent fragment implements so the user can change the phone.
 */
package com.redmadrobot.app.presentation.base_order.view

interface ChangePhoneClickListener {
    fun onChangePhone()
}
