/*
 * Extends SearchView with the by-time availability switch and its confirm dialog.
 */
package com.redmadrobot.app.presentation.create_order.search

interface SearchLoadingView: SearchView {
    fun setByTimeAvailable(isVisible: Boolean)

    fun showConfirmByTimeDialog()
}
