/*
 * Row callbacks: details receives the tapped row view, while a code tap receives only the promo.
 */
package com.redmadrobot.app.presentation.promo.list

import android.view.View
import com.redmadrobot.taxi.feedback.ProblemDetails as ExternalPromo

interface ExternalPromoEventListener {

    fun onDetailsClick(view: View, externalPromo: ExternalPromo)

    fun onCodeClick(externalPromo: ExternalPromo)

}
