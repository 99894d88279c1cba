/*
 * Binds the generic AbstractCorpCardFragment to a CreateOrderPresenter and a CreateOrderView.
 * There is no @ProvidePresenter method and no injection here, so Moxy builds the presenter itself
 * through its no-argument constructor.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.redmadrobot.app.presentation.base_order.address.AbstractCorpCardFragment
import com.redmadrobot.app.presentation.create_order.factory.CreateOrderPresenter
import com.redmadrobot.app.presentation.create_order.view2.CreateOrderView

class OrderSimpleFragment : AbstractCorpCardFragment<CreateOrderView>(),
    CreateOrderView {

    @InjectPresenter
    override lateinit var presenter: CreateOrderPresenter

    companion object {

        fun newInstance(): OrderSimpleFragment {
            // Attaches an empty arguments Bundle.
            val args = Bundle()
            val fragment = OrderSimpleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
