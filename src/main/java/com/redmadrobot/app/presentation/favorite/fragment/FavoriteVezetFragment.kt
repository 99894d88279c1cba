/*
 * Shows saved favorite points in a drawer layout with one RecyclerView and a floating button for
 * creating a new favorite, driven by the presenter through FavoriteView and FavoriteListView.
 * After injection in onCreate and drawer and toolbar setup in onViewCreated, setupViews creates
 * the single groupAdapter that every show method clears and refills. A row's delete click opens
 * FavoriteDialog with that row's current position. onItemDeleteRequested passes a point and index
 * to the presenter, which reports back through deleteSuccess. The fragment then drops that row and
 * falls back to the stub state when none remain.
 */
package com.redmadrobot.app.presentation.favorite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.presentation.favorites.adapter.FavoriteAdapterDelegate
import com.redmadrobot.app.presentation.favorites.adapter.ShimmerItemDelegate
import com.redmadrobot.app.presentation.di.FavoritePresenter
import com.redmadrobot.app.presentation.checkout.FavoriteDialog
import com.redmadrobot.app.presentation.checkout.FavoriteListView
import com.redmadrobot.app.presentation.checkout.FavoriteView
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.app.widgets.four_state.FourStateLoadingViewGroup
import com.redmadrobot.resources.ResourceIds
import com.redmadrobot.app.model.NamedPoint
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class FavoriteVezetFragment : BaseFragment(), FavoriteAdapterDelegate.FavoriteDeleteListener,
        FavoriteView, FavoriteListView {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is set before the base setup
        // and later callbacks use it.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.searchComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The inflated tree must contain nav_fragment, the toolbar and drawer_layout, which later
        // methods look up by id.
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_favorite_vezet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navDrawerFragment = NavigationDrawerFragment.create()
        childFragmentManager.beginTransaction()
                .replace(R.id.nav_fragment, navDrawerFragment)
                .commit()
        // Runs the replace at once, so the drawer fragment is attached before
        // setupNavDrawerToolbar uses it.
        childFragmentManager.executePendingTransactions()
        val toolbar: Toolbar = requireView().findViewById(ResourceIds.ViewIds.toolbar)
        // Passes favorite_title as the string resource for the toolbar setup.
        setupNavDrawerToolbar(navDrawerFragment, toolbar, R.string.favorite_title)

        setupViews()
    }

    /**
     * Retry reloads favorites and the floating button opens the create screen through the
     * presenter. groupAdapter is created here, so any method touching it before onViewCreated
     * would throw UninitializedPropertyAccessException.
     */
    private fun setupViews() {
        requireView().findViewById<ErrorCallToActionView>(ResourceIds.ViewIds.fragment_error).setAction {
            presenter.loadFavorites()
        }
        requireView().findViewById<FloatingActionButton>(ResourceIds.ViewIds.fragment_favorite_button_create).setOnClickListener {
            presenter.openConfirmScreen()
        }


        // A new adapter is made for each view, so rows from a previous view are not carried over.
        groupAdapter = GroupAdapter()
        val favoriteList: RecyclerView = requireView().findViewById(ResourceIds.ViewIds.layout_content_favorite_list)
        favoriteList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        favoriteList.adapter = groupAdapter
    }

    @Inject
    lateinit var presenterProvider: Provider<FavoritePresenter>

    lateinit var presenter: FavoritePresenter
    /**
     * Holds shimmer placeholders, favorite rows or nothing, depending on the last show call.
     */
    private lateinit var groupAdapter: GroupAdapter<ViewHolder>

    fun providePresenter(): FavoritePresenter = presenterProvider.get()

    /**
     * Loading is shown as the content state filled with three shimmer rows, which the next show
     * call clears.
     */
    override fun showLoading() {
        groupAdapter.clear()
        // Placeholder rows while the favorites load
        (1..3).forEach { _ ->
            groupAdapter.add(ShimmerItemDelegate())
        }
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_favorite_container).showContent()
    }

    override fun showStub() {
        groupAdapter.clear()
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_favorite_container).showStub()
    }

    override fun showError() {
        groupAdapter.clear()
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_favorite_container).showErrorState()
    }

    /**
     * Also hides the create button. The other states in this class leave that button as it is.
     */
    override fun showFastenStub() {
        groupAdapter.clear()
        requireView().findViewById<FloatingActionButton>(ResourceIds.ViewIds.fragment_favorite_button_create).setVisible(false)
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_favorite_container).showFastenStub()
    }

    /**
     * Each point is added at its own index, so row i holds list[i] and the positions match the
     * indexes used when deleting. Example: three points give rows 0, 1 and 2, each with this
     * fragment as its delete listener.
     */
    override fun showContent(list: List<NamedPoint>) {
        groupAdapter.clear()
        list.forEachIndexed { index, favorite ->

            val favoriteAdapter = FavoriteAdapterDelegate(favorite, this)
            groupAdapter.add(index, favoriteAdapter)
        }
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_favorite_container).showContent()
    }

    /**
     * A back press first closes an open drawer and otherwise goes to the presenter. Both branches
     * return true, so the event never falls through to the base handling.
     */
    override fun onBackPressedInternal(): Boolean {
        return if (requireView().findViewById<DrawerLayout>(ResourceIds.ViewIds.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            requireView().findViewById<DrawerLayout>(ResourceIds.ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
            true
        } else {
            presenter.goBack()
            true
        }
    }

    /**
     * Forwards the point and row index to the presenter. The row is removed only when
     * deleteSuccess is called.
     */
    override fun onItemDeleteRequested(favorite: NamedPoint, index: Int) {
        presenter.removeFavorite(favorite, index)
    }

    /**
     * Removes by position, so index must still match the row's current place. Example: deleting
     * index 0 from a one-row list leaves itemCount 0 and switches to the stub state.
     */
    override fun deleteSuccess(index: Int) {
        groupAdapter.remove(groupAdapter.getItem(index))

        if (groupAdapter.itemCount == 0) {
            showStub()
        }
    }

    override fun showMessageOnDeleteSuccess() {
        showSuccess(R.string.fav_delete_fav_fab_success_title)
    }

    /**
     * Uses the row's current adapter position rather than its original index, so the position
     * stays right after earlier deletions have shifted the rows.
     */
    override fun onDeleteClick(favorite: NamedPoint, favoriteItem: FavoriteAdapterDelegate) {
        val dialog = FavoriteDialog.newInstance(favorite, groupAdapter.getAdapterPosition(favoriteItem))

        dialog.show(childFragmentManager)
    }

    override fun onFavoriteClick() {
        presenter.clearFavorites()
    }

    /**
     * Shows the base class's loading dialog, which is separate from the shimmer rows drawn by
     * showLoading.
     */
    override fun showProgress() {
        showLoadingDialog()
    }

    override fun hideProgress() {
        hideLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): FavoriteVezetFragment {
            val args = Bundle()
            val fragment = FavoriteVezetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
