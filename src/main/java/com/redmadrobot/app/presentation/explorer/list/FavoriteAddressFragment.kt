/*
 * Explorer list screen for a favorite address that already has text. newInstance stores the
 * address string and the FavoriteAddress in the arguments under two keys. The screen gets an
 * AddressPointPresenter from the dependency graph and prefills the search field with that string.
 * The base class reads the FavoriteAddress back through addressPage and assigns it to the
 * presenter in onViewCreated.
 */
package com.redmadrobot.app.presentation.explorer.list

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.factory.order.AddressPointPresenter
import com.redmadrobot.app.presentation.factory.order.BaseAddressPresenter
import com.redmadrobot.app.presentation.search.AddressPointView
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.getStringOrEmpty
import com.redmadrobot.app.widgets.ExplorerSearchView
import com.redmadrobot.resources.ResourceIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class FavoriteAddressFragment : ExplorerListFragment<AddressPointView>(), AddressPointView {

    companion object {
        /**
         * These keys must match the reads in addressPage and initViews, otherwise the stored
         * values are not found.
         */
        fun newInstance(address: String, favoriteAddressStub: FavoriteAddressStub) =
                FavoriteAddressFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("FAVORITE_ADDRESS_STUB", favoriteAddressStub)
                        putString("ADDRESS", address)
                    }
                }
    }

    @Inject
    lateinit var presenterProvider: Provider<AddressPointPresenter>

    @InjectPresenter
    lateinit var presenter: AddressPointPresenter

    /**
     * Exposes the typed presenter to ExplorerListFragment, which only knows BaseAddressPresenter.
     */
    override val stubItem: BaseAddressPresenter<AddressPointView>
        get() = presenter

    @ProvidePresenter
    fun showEmptyStub(): AddressPointPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate because presenter creation in the provider
        // method above depends on presenterProvider.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override val addressPage: FavoriteAddressStub
        get() = arguments.getSerializable("FAVORITE_ADDRESS_STUB") as FavoriteAddressStub

    override fun initViews() {
        super.initViews()
        // Runs after super.initViews, so the badge is styled before the search view receives the
        // address text.
        val address = arguments.getStringOrEmpty("ADDRESS")
        requireView().findViewById<ExplorerSearchView>(ResourceIds.ViewIds.layout_explorer_order_search_view)
                .setText(address)
    }

    override fun setupPointLetter(): Int {
        return R.string.favorite_address_address
    }
}
