package com.redmadrobot.app.presentation.promo.list

import android.view.View
import com.redmadrobot.domain.entity.promo.ExternalPromo

/**
 * Item callbacks; onDetailsClick also receives the tapped item's root view.
 */
interface ExternalPromoEventListener {

    fun onDetailsClick(view: View, externalPromo: ExternalPromo)

    fun onCodeClick(externalPromo: ExternalPromo)

}
