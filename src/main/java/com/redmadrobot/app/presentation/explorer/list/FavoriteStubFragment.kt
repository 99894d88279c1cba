/*
 * Explorer list screen for a favorite address that has no text yet. It is created with only the
 * FavoriteAddress argument and uses a SaveAddressPresenter from the dependency graph. Its toolbar
 * title comes from the address's titleRes, and all other behavior is inherited from
 * ExplorerListFragment.
 */
package com.redmadrobot.app.presentation.explorer.list

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.factory.order.BaseAddressPresenter
import com.redmadrobot.app.presentation.factory.order.SaveAddressPresenter
import com.redmadrobot.app.presentation.search.ResultsView
import com.redmadrobot.app.util.getSerializable
import javax.inject.Inject
import javax.inject.Provider

class FavoriteStubFragment : ExplorerListFragment<ResultsView>(), ResultsView {

    companion object {
        fun newInstance(favoriteAddressStub: FavoriteAddressStub) =
                FavoriteStubFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("FAVORITE_ADDRESS_STUB", favoriteAddressStub)
                    }
                }
    }

    @Inject
    lateinit var presenterProvider: Provider<SaveAddressPresenter>

    @InjectPresenter
    lateinit var presenter: SaveAddressPresenter

    override val stubItem: BaseAddressPresenter<ResultsView>
        get() = presenter

    @ProvidePresenter
    fun showEmptyStub(): SaveAddressPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so presenterProvider is ready when the
        // presenter is built.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override val addressPage: FavoriteAddressStub
        get() = arguments.getSerializable("FAVORITE_ADDRESS_STUB") as FavoriteAddressStub

    override fun setupPointLetter(): Int {
        // Reads the arguments again, so the title follows whichever FavoriteAddress was passed to
        // newInstance.
        return addressPage.titleRes
    }
}
