/*
 * Adds commands to show and hide the loading indicator to SearchView.
 */
package com.redmadrobot.app.presentation.create_order.search

interface SearchMessageView: SearchView {
    fun showLoading()

    fun hideLoading()
}
