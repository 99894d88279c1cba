/*
 * Shows the content-card list inside a navigation drawer and passes user actions to NewsPresenter.
 * onViewCreated installs the drawer fragment, the toolbar and the RecyclerView, then asks the
 * presenter to subscribe. Card lists come back through onDataReady, which rebuilds the adapter
 * with a NewsDeleteItem row ahead of one NewsCardItem per card. Row clicks open either the
 * delete-confirmation dialog or the card dialog, and the dialog callbacks and back presses go back
 * to the presenter.
 */
package com.redmadrobot.app.presentation.news

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.resources.ResourceIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class NewsFragment : BaseFragment(), NewsCardDialogFragment.CardActionListener, NewsDeleteDialogFragment.DeleteConfirmListener,
    NewsView {

    @Inject
    lateinit var presenterProvider: Provider<NewsPresenter>
    /**
     * Nothing in this class assigns this field. It must be set before onViewCreated reads it, or
     * the lateinit access throws.
     */
    lateinit var presenter: NewsPresenter
    private val adapter = com.f.a.b_2<com.f.a.i>()
    private lateinit var navFragment: NavigationDrawerFragment
    /**
     * Holds a copy of the toolbar's original background, so onDataReady can put it back after the
     * empty state has painted the toolbar a solid colour.
     */
    private var toolbarBackground: Drawable? = null

    fun providePresenter(): NewsPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so presenterProvider is already set when the
        // base class's onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.mapSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_news)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navFragment = NavigationDrawerFragment.create()

        childFragmentManager.beginTransaction()
            .replace(R.id.nav_fragment, navFragment)
            .commit()
        // The replace runs at once, so navFragment has a view when setupNavDrawerToolbar and the
        // later drawer-indicator lookups call requireView on it.
        childFragmentManager.executePendingTransactions()

        val toolbar = requireView().findViewById<Toolbar>(ResourceIds.ViewIds.toolbar)
        setupNavDrawerToolbar(navFragment, toolbar, R.string.news_fragment_title)
        // Making a new, mutated drawable from the constant state keeps this saved copy apart from
        // the drawable that the toolbar keeps using.
        toolbarBackground = toolbar.background?.constantState?.newDrawable()?.mutate()
        setupRecyclerView()
        // Registers the presenter's content-card listener. Cards arrive later through onDataReady.
        presenter.getCompositeDisposable()
    }

    private fun setupRecyclerView() {
        adapter.a { item, view ->
            handleItemClick(item, view)
        }
        val recycler = requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.news_fragment_recycler)
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = this.adapter
    }

    private fun handleItemClick(item: com.f.a.d_2<com.f.a.i>, view: View) {
        when (item) {
            is NewsDeleteItem -> {
                val dialog = NewsDeleteDialogFragment.newInstance()
                dialog.show(childFragmentManager, "NewsDeleteConfirmationDialog")
                val indicator = navFragment.requireView().findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view)
                    .menu.getItem(1)
                    .actionView.findViewById<ImageView>(R.id.item_menu_news_indicator)
                indicator.makeGone()
            }
            is NewsCardItem -> {
                // u() is turned into a string before the card calls below run, and that string is
                // what the dialog receives.
                val jsonString = item.card.u().toString()
                item.card.h()
                item.card.i()
                item.card.c(true)
                item.hideIndicator()
                NewsCardDialogFragment.newInstance(jsonString).show(childFragmentManager, "NewsCardDialogFragment")
                // If no kept card has k() false, checkAllRead makes the view hide the drawer
                // indicator.
                presenter.checkAllRead()
                presenter.updateTitle(
                    when (val card = item.card) {
                        is com.appboy.e.a.e_2 -> card.e()
                        is com.appboy.e.a.b_2 -> card.c()
                        is com.appboy.e.a.f_2 -> card.c()
                        else -> ""
                    }
                )
            }
        }
    }

    //Override methods from view
    override fun onDataReady(cards: List<com.appboy.e.a.c_2>?) {
        // All view work is posted with runOnUiThread. When activity is null, the update is
        // skipped.
        activity?.runOnUiThread {
            val onRemove: (String) -> Unit = { id -> presenter.removeCard(id) }
            // A null list returns before the adapter is touched, so the old rows stay. An empty
            // list instead shows the stub and a solid toolbar.
            val newsItems = cards?.map { NewsCardItem(it, onRemove) } ?: return@runOnUiThread
            if (newsItems.isEmpty()) {
                adapter.a()
                requireView().findViewById<Toolbar>(ResourceIds.ViewIds.toolbar)
                    .setBackgroundColor(resources.getColor(R.color.C0))
                requireView().findViewById<ConstraintLayout>(ResourceIds.ViewIds.news_fragment_stub)
                    .makeVisible()
            } else {
                adapter.a()
                requireView().findViewById<Toolbar>(ResourceIds.ViewIds.toolbar).background =
                    toolbarBackground?.constantState?.newDrawable()?.mutate()
                requireView().findViewById<ConstraintLayout>(ResourceIds.ViewIds.news_fragment_stub)
                    .makeGone()
                adapter.b(NewsDeleteItem())
                adapter.b(newsItems)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Always returns true. With the drawer open, a back press only closes it; otherwise it goes to
     * presenter.markAllRead.
     */
    override fun onBackPressedInternal(): Boolean {
        val drawerLayout = requireView().findViewById<DrawerLayout>(ResourceIds.ViewIds.drawer_layout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            presenter.markAllRead()
        }
        return true
    }

    /**
     * This is the same index-1 lookup as in handleItemClick, and it is reached from
     * presenter.checkAllRead.
     */
    override fun removeNewsDrawerIndicator() {
        val indicator = navFragment.requireView().findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view)
            .menu.getItem(1)
            .actionView.findViewById<ImageView>(R.id.item_menu_news_indicator)
        indicator.makeGone()
    }

    //Override methods from callbacks

    override fun onDeleteConfirmed() {
        // disposeAll calls c(true) on every kept card, passes their l() values to restoreNewsList,
        // empties the list and pushes it back here.
        presenter.disposeAll()
    }

    override fun onCardActionClicked() {
        presenter.clearNews()
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here so that the destroyed
        // RecyclerView is not kept alive through it.
        view?.findViewById<RecyclerView>(ResourceIds.ViewIds.news_fragment_recycler)?.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): NewsFragment {
            return NewsFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
