/*
 * Address list screen for choosing a new favourite, hosting CreateFavouriteListPresenter through
 * Moxy. Dagger fills presenterProvider in onCreate, and providePresenter builds the presenter from
 * it. setupViews wires the toolbar, the map button and the search field. Saved favourites are
 * stripped from what the base list would show, and back press is consumed and closes the flow
 * through the presenter.
 */
package com.redmadrobot.app.presentation.createfavourite.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseAddressListFragment
import com.redmadrobot.app.presentation.presenter.ExternalPromoListView
import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteListPresenter
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.app.model.NamedPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_create_favorite.*
import kotlinx.android.synthetic.main.layout_create_order_list.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rutaxi.vezet.R

class CreateFavouriteListFragment : BaseAddressListFragment<ExternalPromoListView>(), ExternalPromoListView {

    @Inject
    lateinit var presenterProvider: Provider<CreateFavouriteListPresenter>

    @InjectPresenter
    lateinit var presenter: CreateFavouriteListPresenter

    @ProvidePresenter
    fun providePresenter(): CreateFavouriteListPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy creates the presenter during the
        // base onCreate. providePresenter then reads presenterProvider, a lateinit field that
        // throws if it is still unset.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.sessionInjectorHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated here; the search field edits no route point, so layoutResId is 0.
        return inflater.inflate(R.layout.fragment_create_favorite, container, false)
    }

    override fun onBackPressedInternal(): Boolean {
        // Closing is left to the presenter, which calls close on the list contract.
        presenter.getOrderStateNotifier()
        // Returning true reports the back press as handled.
        return true
    }

    override val layoutResId = 0

    override fun setupViews() {
        super.setupViews()
        // The toolbar gets a back button and the favourite creation title.
        val toolbar = fragment_create_favourite_list_toolbar
        setupBackButtonToolbar(toolbar, R.string.create_favourite_title)
        fragment_create_favourite_list_fab_map.setOnClickListener {
            // The map button goes through refreshView, which the list presenter maps to showHome
            // on its contract.
            presenter.refreshView()
        }
        layout_create_order_list_edit_text_search.setIsPoint(false)
    }

    // Saved favourites are not offered when picking a new favourite
    override fun showAddressItems(history: List<FullInfoPoint>, favourites: List<NamedPoint>, isError: Boolean, error: Int, isAll: Boolean) {
        // History, error state, error text and refresh flag pass through unchanged. Only the
        // favourites are replaced with an empty list.
        super.showAddressItems(history, listOf(), isError, error, isAll)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gives the base fragment this screen's Moxy-managed presenter, so calls from the base class
     * reach the same instance.
     */
    override val basePresenter: CreateFavouriteListPresenter get() {
        return presenter
    }

    companion object Factory {

        fun newInstance(): CreateFavouriteListFragment {
            // The arguments bundle is left empty because this screen takes no input.
            val args = Bundle()
            val fragment = CreateFavouriteListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
