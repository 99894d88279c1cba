package com.redmadrobot.app.presentation.search

/**
 * View type of one favourite address list screen; adds nothing to FavoriteAddressView.
 */
interface ResultsView : FavoriteAddressView
