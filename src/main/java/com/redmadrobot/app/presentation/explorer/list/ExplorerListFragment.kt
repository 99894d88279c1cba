/*
 * Abstract list screen shared by the favorite-address explorer fragments. Subclasses supply three
 * things: a presenter (stubItem), the FavoriteAddress being edited (addressPage) and the toolbar
 * title resource. In onViewCreated the address is handed to the presenter and a back-button
 * toolbar is set up. initViews then styles the point-letter badge from the address icon. Map
 * clicks, back presses and the onConfirmGeoposition/showEmptyState hooks all resolve to that same
 * presenter, while the loading callbacks map onto the base loading dialog.
 */
package com.redmadrobot.app.presentation.explorer.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.presentation.create_order.di2.BaseOrderListPresenter
import com.redmadrobot.app.presentation.create_order.explorer.BaseExplorerOrderListFragment
import com.redmadrobot.app.presentation.factory.order.BaseAddressPresenter
import com.redmadrobot.app.presentation.search.FavoriteAddressView
import com.redmadrobot.app.presentation.search.ResultsView
import com.redmadrobot.app.util.hideKeyboardThen
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

abstract class ExplorerListFragment<VIEW : FavoriteAddressView> :
        BaseExplorerOrderListFragment<VIEW>(),
        ResultsView {

    /**
     * Subclasses return their injected presenter here, so this is only usable after the presenter
     * has been created.
     */
    abstract val stubItem: BaseAddressPresenter<VIEW>
    abstract val addressPage: FavoriteAddressStub

    /**
     * Returns the same presenter as stubItem, through showEmptyState.
     */
    override fun onConfirmGeoposition(): BaseOrderListPresenter<VIEW> = showEmptyState()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_explorer_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view hands the same address to the presenter
        // again before anything else uses it.
        stubItem.favoriteAddressStub = addressPage

        val toolbar = view.findViewById<Toolbar>(ResourceIds.ViewIds.fragment_explorer_list_toolbar)
        // The title resource comes from the subclass, either a fixed string or the address's own
        // titleRes.
        setupBackButtonToolbar(toolbar, setupPointLetter())
    }

    abstract fun setupPointLetter(): Int

    override val viewType: Int = 0

    override fun initViews() {
        super.initViews()
        val address = addressPage
        val pointLetter = requireView().findViewById<TextView>(ResourceIds.ViewIds.layout_explorer_order_list_point_letter_tv)
        pointLetter.text = ""

        // The badge background is taken from the address's iconRedRes, so each kind of favorite
        // address shows its own icon.
        pointLetter.setBackgroundResource(address.iconRedRes)
        pointLetter.setBackgroundResource(address.iconRedRes)
    }

    override fun onMapButtonClick() {
        hideKeyboardThen(activity) {
            // Navigation only happens when the fragment carries arguments, as every newInstance
            // factory sets them; the keyboard is hidden first.
            if (arguments != null) {
                stubItem.navigateToAddress()
            }
        }
    }

    fun showEmptyState(): BaseAddressPresenter<VIEW> {
        return stubItem
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
       hideLoadingDialog()
    }

    override fun onBackPressedInternal(): Boolean {
        stubItem.closeScreen()
        // Returning true marks the back press as handled here, leaving closeScreen on the
        // presenter to decide what follows.
        return true
    }
}
