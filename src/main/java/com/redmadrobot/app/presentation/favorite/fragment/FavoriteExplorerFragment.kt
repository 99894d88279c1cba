/*
 * Shows saved favorite addresses inside a navigation-drawer layout. It switches a
 * FourStateLoadingViewGroup between content, stub and error states as the presenter calls back
 * through ContentView. The fragment injects its dependencies in onCreate, builds the drawer and
 * toolbar in onViewCreated, and binds two RecyclerViews (content and stub) to their own
 * GroupAdapters. It asks the presenter to load favorites on every onResume. Item clicks,
 * add-address buttons, the error retry action and back presses all go to the presenter, so the
 * fragment only renders lists and, in the stub state, sizes and replays a Lottie animation.
 */
package com.redmadrobot.app.presentation.favorite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.presentation.create_order.adapter.FavoriteAddressItem
import com.redmadrobot.app.presentation.create_order.adapter.FavoriteAddressStubItem
import com.redmadrobot.app.presentation.di.FavoriteAddressListPresenter
import com.redmadrobot.app.presentation.checkout.ContentView
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.app.widgets.four_state.FourStateLoadingViewGroup
import com.redmadrobot.resources.ResourceIds
import com.redmadrobot.app.model.Address2
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class FavoriteExplorerFragment : BaseFragment(), ContentView {

    companion object {
        fun newInstance() = FavoriteExplorerFragment()
    }

    /**
     * Backs the stub RecyclerView and is filled by showStub and showStubWithContent.
     */
    private val stubAdapter = GroupAdapter<ViewHolder>()

    /**
     * Backs the content RecyclerView and is refilled only by showContent.
     */
    private val contentAdapter = GroupAdapter<ViewHolder>()

    /**
     * Set by the inject call in onCreate, so it cannot be read before onCreate has run.
     */
    @Inject
    lateinit var presenterProvider: Provider<FavoriteAddressListPresenter>

    lateinit var presenter: FavoriteAddressListPresenter

    /**
     * Takes a presenter from the injected provider, so it depends on onCreate having run inject
     * first.
     */
    fun providePresenter(): FavoriteAddressListPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is ready by the time the base
        // setup and later callbacks run.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.searchComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The inflated tree must contain the nav_fragment container and the toolbar that
        // onViewCreated looks up.
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_favorite_explorer)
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
        setupNavDrawerToolbar(navDrawerFragment, toolbar)

        setupRecyclerViews()
    }

    /**
     * Binds each list to its own adapter and routes every click from both lists and both add
     * buttons to the same presenter methods, so the same actions work whichever list is visible.
     */
    private fun setupRecyclerViews() {
        val rvItems: RecyclerView = requireView().findViewById(ResourceIds.ViewIds.contentRecycler)
        rvItems.adapter = contentAdapter

        val rvFavoriteStubs: RecyclerView = requireView().findViewById(ResourceIds.ViewIds.stubRecycler)
        rvFavoriteStubs.adapter = stubAdapter

        requireView().findViewById<ErrorCallToActionView>(ResourceIds.ViewIds.fragment_error).setAction {
            presenter.refresh()
        }

        contentAdapter.setOnItemClickListener { item, _ -> presenter.onItemClick(item) }
        stubAdapter.setOnItemClickListener { item, _ -> presenter.onItemClick(item) }
        requireView().findViewById<AppCompatButton>(ResourceIds.ViewIds.contentAddAddress).setOnClickListener { presenter.onAddClick() }
        requireView().findViewById<AppCompatButton>(ResourceIds.ViewIds.stubAddAddress).setOnClickListener { presenter.onAddClick() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not just the first, so coming back to this screen shows current
        // data.
        presenter.loadFavorites()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Stub rows go first and address rows after, all in contentAdapter. Clearing first keeps
     * repeated calls from duplicating rows. Example: 2 stubs and 3 addresses give 5 rows, with the
     * stubs at positions 0 and 1.
     */
    override fun showContent(stubList: List<FavoriteAddress>, list: List<Address2>) {
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fourStateView).showContent()
        contentAdapter.clear()
        contentAdapter.addAll(stubList.map { FavoriteAddressStubItem(it) })
        contentAdapter.addAll(list.map { FavoriteAddressItem(it, true) })
    }

    /**
     * Fills the stub list with stub rows only, then resizes and restarts the animation each time
     * the stub state is shown.
     */
    override fun showStub(list: List<FavoriteAddress>) {
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fourStateView).showStub()
        stubAdapter.clear()
        stubAdapter.addAll(list.map { FavoriteAddressStubItem(it) })
        resizeLottieAnimation()
    }

    /**
     * Uses the stub state but puts both stub and address rows into stubAdapter, so contentAdapter
     * keeps whatever it held before.
     */
    override fun showStubWithContent(stubList: List<FavoriteAddress>, list: List<Address2>) {
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fourStateView).showStub()
        stubAdapter.clear()
        stubAdapter.addAll(stubList.map { FavoriteAddressStubItem(it) })
        stubAdapter.addAll(list.map { FavoriteAddressItem(it, true) })
        resizeLottieAnimation()
    }

    /**
     * post defers the work until after the pending layout pass, so rv.width is the measured width
     * rather than 0.
     */
    private fun resizeLottieAnimation() {
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.stubRecycler).let { rv ->
            rv.post {
                val dpUnit = resources.displayMetrics.density
                // Animation spans the list width minus 42dp on each side
                val width = (rv.width - (dpUnit * 42f * 2)).toInt()
                val lottieAnimationView = requireView().findViewById<LottieAnimationView>(ResourceIds.ViewIds.favoriteLottie)
                lottieAnimationView.layoutParams.width = width
                // Height keeps a 0.78 ratio to width. Example: a 1080px list at density 3 gives
                // 1080 - 252 = 828px wide and 645px tall after truncation.
                lottieAnimationView.layoutParams.height = (width * 0.78f).toInt()
                lottieAnimationView.requestLayout()
                // Resets to the first frame so every stub display replays the animation from the
                // start.
                lottieAnimationView.setProgress(0f)
                lottieAnimationView.playAnimation()
            }
        }
    }

    /**
     * Only switches the state, so both adapters keep their previous rows.
     */
    override fun showEmptyError() {
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fourStateView).showErrorState()
    }

    /**
     * Always reports the back press as handled, leaving navigation to the presenter.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * The adapters are fields that outlive the view, so detaching them here unlinks them from the
     * destroyed RecyclerViews. view may already be null, which is why the calls are null-safe.
     */
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(ResourceIds.ViewIds.contentRecycler)?.adapter = null
        view?.findViewById<RecyclerView>(ResourceIds.ViewIds.stubRecycler)?.adapter = null
        super.onDestroyView()
    }
}
