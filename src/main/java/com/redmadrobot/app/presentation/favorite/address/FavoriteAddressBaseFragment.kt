/*
 * Abstract map screen for favorite addresses. Subclasses provide a map presenter
 * (startPinAnimation) and the FavoriteAddress (stopPinAnimation). onViewCreated assigns the
 * address to that presenter, and the title is taken from the address's titleRes. The base map
 * fragment receives the same presenter through typedPresenter and applyPendingPositions.
 */
package com.redmadrobot.app.presentation.favorite.address

import android.os.Bundle
import android.view.View
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.factory.location.BaseMapPresenter
import com.redmadrobot.app.presentation.checkout.address.location.AddressLocationView
import com.redmadrobot.app.presentation.checkout.address.location.MapView2

abstract class FavoriteAddressBaseFragment<VIEW : MapView2> :
        BaseMapFragment<VIEW>(),
        AddressLocationView {

    abstract val startPinAnimation: BaseMapPresenter<VIEW>
    abstract val stopPinAnimation: FavoriteAddressStub

    val typedPresenter: BaseMapPresenter<VIEW>
        get() = startPinAnimation

    override fun getTitleRes(): Int = stopPinAnimation.titleRes
    /**
     * The pin text resource is fixed at 0 for every subclass.
     */
    override fun getPinTextRes(): Int = 0

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun applyPendingPositions(): BaseMapOrderPresenter<VIEW> {
        return typedPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the presenter gets the address only once the base map
        // view setup is done.
        startPinAnimation.favoriteAddressStub = stopPinAnimation
    }

    override fun hideLoading() {
       hideLoadingDialog()
    }

    override fun onBackPressedInternal(): Boolean {
        // Back is consumed here, and incrementPrimaryCount on the presenter is the only reaction
        // to it.
        startPinAnimation.incrementPrimaryCount()
        return true
    }
}
