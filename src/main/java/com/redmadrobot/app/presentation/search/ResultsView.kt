package com.redmadrobot.app.presentation.search

/**
 * Favourite-address list that saves the picked point (ResultsViewState carries it).
 */
interface ResultsView : FavoriteAddressView
