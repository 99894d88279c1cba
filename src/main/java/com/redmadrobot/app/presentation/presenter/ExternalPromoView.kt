/*
 * Promo view contract that only inherits AddFavoriteView, adding no members.
 */
package com.redmadrobot.app.presentation.presenter

import com.redmadrobot.app.presentation.checkout.AddFavoriteView

interface ExternalPromoView: AddFavoriteView {

}
