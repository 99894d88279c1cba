/*
 * Binds one promo into an item_external_promo list row. Taps on the code container go to the
 * listener's onCodeClick, and taps on the "more" button go to onDetailsClick. Each adapter holds
 * exactly one promo, so every row it binds shows that promo. The transition names use the same
 * prefixes and code suffix as ExternalPromoDetailsFragment, so a row's views pair with the details
 * screen's views.
 */
package com.redmadrobot.app.presentation.promo.list

import android.os.Build
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.taxi.feedback.ProblemDetails as ExternalPromo
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class ExternalPromoAdapter(
        private val externalPromo: ExternalPromo,
        private val externalPromoEventListener: ExternalPromoEventListener
) : d_2<i>() {

    /**
     * Layout resource inflated for this item.
     */
    override fun M_(): Int {
        return R.layout.item_external_promo
    }

    /**
     * position is unused; the row is bound from the constructor's promo. The listeners set here
     * replace any set by an earlier bind of the same view.
     */
    override fun a(viewHolder: i, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<AppCompatTextView>(ViewIds.title).text = externalPromo.title
        view.findViewById<AppCompatTextView>(ViewIds.promo).text = externalPromo.code
        view.findViewById<ConstraintLayout>(ViewIds.promoCodeContainer).setOnClickListener {
            externalPromoEventListener.onCodeClick(externalPromo)
        }
        view.findViewById<AppCompatTextView>(ViewIds.more).setOnClickListener {
            // The row's root view is passed with the promo, for the transition to the details
            // screen.
            externalPromoEventListener.onDetailsClick(view, externalPromo)
        }
        // transitionName needs API 21. Appending the code keeps names distinct across rows, so
        // "ABC" gives "external_promoABC"-style names such as "external_promo_codeABC". "more"
        // gets "right_button", matching the details screen's share button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.findViewById<AppCompatImageView>(ViewIds.greenImage).transitionName = "background_image" + externalPromo.code
            view.findViewById<AppCompatTextView>(ViewIds.title).transitionName = "external_promo_title" + externalPromo.code
            view.findViewById<ConstraintLayout>(ViewIds.promoCodeContainer).transitionName = "external_promo_container" + externalPromo.code
            view.findViewById<AppCompatTextView>(ViewIds.promoTitle).transitionName = "external_promo_container_title" + externalPromo.code
            view.findViewById<AppCompatTextView>(ViewIds.promo).transitionName = "external_promo_code" + externalPromo.code
            view.findViewById<AppCompatImageView>(ViewIds.copy).transitionName = "external_promo_copy" + externalPromo.code
            view.findViewById<AppCompatTextView>(ViewIds.more).transitionName = "right_button" + externalPromo.code
        }
    }
}
