/*
 * A view contract for the full-info point screen that adds nothing to AddFavoriteView.
 */
package com.redmadrobot.app.presentation.fullinfopoint.view

import com.redmadrobot.app.presentation.checkout.AddFavoriteView

interface FullInfoPointView : AddFavoriteView
