/*
 * A base city setup view that can also show a confirmation dialog.
 */
package com.redmadrobot.app.presentation.cities

interface CitySetupDialogView: CitySetupBaseView {
    fun showConfirmDialog()
}
