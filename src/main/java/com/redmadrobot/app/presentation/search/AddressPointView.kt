package com.redmadrobot.app.presentation.search

/**
 * Favourite-address list that hands the picked point back to the editor (SearchViewState carries it).
 */
interface AddressPointView : FavoriteAddressView
