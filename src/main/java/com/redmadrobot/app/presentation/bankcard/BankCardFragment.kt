/*
 * Shows the user's bound bank cards in a RecyclerView inside a drawer layout and offers a delete
 * mode, serving as the BankCardListView for a FastenBankCardPresenter that Moxy creates from an
 * injected Provider. onCreate injects dependencies, and onViewCreated then builds the toolbar and
 * drawer toggle, requests the options menu and creates the adapter. After that the presenter
 * drives the screen through the view callbacks, which replace adapter items and switch the
 * FourStateLoadingViewGroup between content, stub and error. Several callbacks share deleteItem,
 * drawerToggle and adapter, so these must be set up before the presenter calls in.
 */
package com.redmadrobot.app.presentation.bankcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.bankcard.list.BankCardLoadingItem
import com.redmadrobot.app.presentation.bankcard.list.FastenBankCardItem
import com.redmadrobot.app.presentation.bankcard.list.FastenBankCardListener
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardListView
import com.redmadrobot.app.presentation.bankcard.presenter.FastenBankCardPresenter
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.four_state.FourStateLoadingViewGroup
import com.redmadrobot.model.order.card.BankCard
import ru.rutaxi.vezet.R
import javax.inject.Inject
import javax.inject.Provider

class BankCardFragment : BaseFragment(), BankCardListView {
    @Inject
    lateinit var presenterProvider: Provider<FastenBankCardPresenter>
    @InjectPresenter
    lateinit var presenter: FastenBankCardPresenter

    /**
     * Moxy calls this to create the presenter, so it relies on presenterProvider having been
     * injected in onCreate.
     */
    @ProvidePresenter
    fun getPresenterFromProvider(): FastenBankCardPresenter {
        return presenterProvider.get()
    }

    /**
     * Created in setupViews; any callback that reads it earlier fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: com.f.a.b_2<com.f.a.i>
    /**
     * Null until setupToolbar runs, which is why the mode-switching callbacks use safe calls on
     * it.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Assigned in onCreateOptionsMenu from the first menu item; setLoading, showContent and the
     * empty-state callbacks all change its visibility.
     */
    private lateinit var deleteItem: MenuItem

    companion object {

        /**
         * The fragment takes no arguments, so the Bundle stays empty.
         */
        fun newInstance(): BankCardFragment {
            val args = Bundle()
            val fragment = BankCardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenterProvider is ready for any
        // presenter creation that super.onCreate triggers.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.createOrderComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_fasten_bank_card)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The menu is requested after the toolbar becomes the support action bar, so the inflated
        // items appear on that toolbar.
        setHasOptionsMenu(true)
        setupViews()
    }

    private fun setupToolbar() {
        val navDrawerFragment = NavigationDrawerFragment.create()
        childFragmentManager.beginTransaction()
                .replace(R.id.nav_fragment, navDrawerFragment)
                .commit()

        // Runs the replace at once, so navDrawerFragment is attached before attachDrawerLayout is
        // called on it at the end of this method.
        childFragmentManager.executePendingTransactions()
        val activity = activity as AppCompatActivity
        // setSupportActionBar needs the inflated view, which is why this runs from onViewCreated
        // and not from onCreateView.
        activity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.fragment_bank_card_toolbar))
        val supportActionBar = activity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.bank_card_title)
        }

        requireView().findViewById<Toolbar>(R.id.fragment_bank_card_toolbar).setTitleTextAppearance(context, R.style.A1)

        // The toggle connects the drawer to the toolbar's navigation icon and animates that icon
        // as the drawer moves.
        drawerToggle = ActionBarDrawerToggle(activity, requireView().findViewById<DrawerLayout>(R.id.drawer_layout),
                requireView().findViewById<Toolbar>(R.id.fragment_bank_card_toolbar), R.string.action_open,
                R.string.action_open
        )

        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(drawerToggle!!)
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Any drag of the drawer hides the soft keyboard, so the keyboard does not stay
                // over the drawer content.
                hideKeyboardFrom(this@BankCardFragment.activity)
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }
        })
        // syncState makes the indicator match whether the drawer is open right now.
        drawerToggle?.syncState()

        navDrawerFragment.attachDrawerLayout(requireView().findViewById<DrawerLayout>(R.id.drawer_layout))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bank_card_menu, menu)
        deleteItem = menu.getItem(0)!!
        // The delete action stays hidden while the list is expanded or the list has no cards.
        when {
            // For example, with two cards and the list not expanded, neither of the first two
            // branches matches, so showEmptyState makes the item visible.
            presenter.isExpanded() -> hideEmptyState()
            presenter.isCardListEmpty -> hideEmptyState()
            else -> showEmptyState()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete -> {
                // Returning true marks the item as handled, so the activity does not process it
                // again.
                presenter.expand()
                true
            }
            // android.R.id.home is the id the action bar gives its home or up button.
            android.R.id.home -> {
                presenter.onCloseClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setLoading(loading: Boolean) {
        // Every position is cast to FastenBankCardItem, so this must not run while showProgress's
        // BankCardLoadingItem is in the list, or the cast throws ClassCastException.
        for (i in 0 until adapter.itemCount) {
            (adapter.a(i) as FastenBankCardItem).deleteMode = loading
        }

        // A full refresh is needed because the deleteMode of every item has changed.
        adapter.notifyDataSetChanged()

        // In delete mode the drawer is locked and the toolbar shows a back arrow instead of the drawer indicator
        if (loading) {
            deleteItem.setVisible(false)
            // LOCKED_CLOSED keeps the drawer from opening by swipe while cards are in delete mode.
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerToggle?.setDrawerIndicatorEnabled(false)
            val supportActionBar = (activity as AppCompatActivity).supportActionBar
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // With the drawer indicator disabled, the toggle sends navigation icon taps to this
            // listener, so the back arrow collapses the list.
            drawerToggle?.setToolbarNavigationClickListener {
                presenter.collapse()
            }
            // The bottom button also acts as the exit: labelled common_ready it collapses the
            // list, and otherwise it opens adding a card.
            requireView().findViewById<AppCompatButton>(R.id.bindCardContent).setText(R.string.common_ready)
            requireView().findViewById<AppCompatButton>(R.id.bindCardContent).setOnClickListener {
                presenter.collapse()
            }
        } else {
            deleteItem.setVisible(true)
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            drawerToggle?.setDrawerIndicatorEnabled(true)
            val supportActionBar = (activity as AppCompatActivity).supportActionBar
            supportActionBar?.setDisplayHomeAsUpEnabled(false)

            // Removing the listener and calling syncState bring back the drawer icon and normal
            // drawer toggling.
            drawerToggle?.setToolbarNavigationClickListener(null)
            drawerToggle?.syncState()
            requireView().findViewById<AppCompatButton>(R.id.bindCardContent).setText(R.string.bind_card_add_card)
            requireView().findViewById<AppCompatButton>(R.id.bindCardContent).setOnClickListener {
                presenter.navigateToAddCard()
            }
        }
    }

    /**
     * blurContainerContent is shown only when cards are unavailable in the city, with the city
     * name formatted into the message. isDeleteMode is passed to every new item, so a reload
     * during delete mode keeps the delete controls.
     */
    override fun showBankCards(bankCard: List<BankCard>, available: Boolean, currentCityName: String, isDeleteMode: Boolean) {
        val container = requireView().findViewById<LinearLayout>(R.id.blurContainerContent)
        container.setVisible(!available)
        if (!available) {
            val message = requireView().findViewById<AppCompatTextView>(R.id.cardUnavailableInCityContent)
            message.setText(resources.getString(R.string.bank_card_not_available, currentCityName))
        }
        adapter.a()

        bankCard.forEach { item ->
            val fastenBankCardListener = this.presenter as FastenBankCardListener
            adapter.b((FastenBankCardItem(item, fastenBankCardListener, isDeleteMode, item.active)))
        }
        // Even an empty card list ends in the content state here; hideProgress is the path to the
        // stub.
        requireView().findViewById<FourStateLoadingViewGroup>(R.id.fragment_bank_card_container).showContent()
    }

    override fun showProgress() {
        adapter.a()
        // A single loading row fills the list, so progress shows inside the recycler while the
        // container stays in its content state.
        adapter.b(BankCardLoadingItem())
        requireView().findViewById<FourStateLoadingViewGroup>(R.id.fragment_bank_card_container).showContent()
    }

    override fun hideProgress() {
        adapter.a()
        // Also used by onDeleteSuccess once the last card is gone, so an empty list ends on the stub.
        requireView().findViewById<FourStateLoadingViewGroup>(R.id.fragment_bank_card_container).showStub()
    }

    override fun onConfirmGeoposition() {
        showLoadingDialog()
    }

    /**
     * Pairs with onConfirmGeoposition and dismisses the loading dialog that call shows.
     */
    override fun showStub() {
        hideLoadingDialog()
    }

    override fun showEmptyState() {
        deleteItem.setVisible(true)
    }

    override fun hideEmptyState() {
        deleteItem.setVisible(false)
    }

    /**
     * Restores the toolbar and drawer as the false branch of setLoading does, but hides the delete
     * action and leaves the items and the bottom button as they are.
     */
    override fun showContent() {
        deleteItem.setVisible(false)

        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        drawerToggle?.setDrawerIndicatorEnabled(true)
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        drawerToggle?.setToolbarNavigationClickListener(null)
        drawerToggle?.syncState()
    }

    override fun onDeleteSuccess(position: Int) {
        adapter.c((adapter.a(position) as com.f.a.a_2))
        // notifyItemRemoved lets the recycler animate just this row instead of rebinding the whole
        // list.
        adapter.notifyItemRemoved(position)
        // For example, deleting position 0 of a one-card list leaves itemCount at 0, so the screen
        // falls back to the stub.
        if (adapter.itemCount == 0) {
            this.hideProgress()
        }
    }

    /**
     * Back closes an open drawer first and reaches the presenter only when the drawer is closed;
     * returning true means the fragment consumes every back press.
     */
    override fun onBackPressedInternal(): Boolean {
        if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            presenter.onCloseClicked()
        }
        return true
    }

    override fun showLoadContentError(@StringRes messageResId: Int) {
        adapter.a()
        // The retry action on fragment_error, set in setupViews, reloads the cards.
        requireView().findViewById<FourStateLoadingViewGroup>(R.id.fragment_bank_card_container).showErrorWithText(resources.getString(messageResId))
    }

    /**
     * Configures the stub layout, separate from blurContainerContent in showBankCards: when cards
     * are unavailable the blurContainer notice shows and the subtitle hides, and the reverse
     * applies when they are available. The message text is set in both cases.
     */
    override fun setUpStub(available: Boolean, currentCityName: String) {
        val container = requireView().findViewById<LinearLayout>(R.id.blurContainer)
        container.setVisible(!available)
        val message = requireView().findViewById<AppCompatTextView>(R.id.cardUnavailableInCity)
        message.setText(resources.getString(R.string.bank_card_not_available, currentCityName))
        val subtitle = requireView().findViewById<AppCompatTextView>(R.id.subtitle)
        subtitle.setVisible(available)
    }

    override fun onDefaultPaymentChanged(token: String, position: Int) {
        val count = adapter.itemCount
        // With count 0 the loop is skipped. With three cards and position 1, items 0 and 2 end
        // unchecked and item 1 checked; the as? casts skip any row that is not a card.
        if (count - 1 >= 0) {
            for (i in 0 .. count - 1 ) {
                (adapter.a(i) as? FastenBankCardItem)?.checked = false
            }
        }

        (adapter.a(position) as? FastenBankCardItem)?.checked = true

        adapter.notifyDataSetChanged()
    }

    private fun setupViews() {
        requireView().findViewById<ErrorCallToActionView>(R.id.fragment_error).setAction { presenter.loadBankCards() }
        // bindCard and bindCardContent both start adding a card, and setLoading later replaces the
        // bindCardContent listener.
        requireView().findViewById<AppCompatButton>(R.id.bindCard).setOnClickListener {
            presenter.navigateToAddCard()
        }

        // The adapter has to exist before any presenter callback, because most of the view methods
        // use it.
        adapter = com.f.a.b_2()
        requireView().findViewById<RecyclerView>(R.id.contentRecycler).apply {
            // The label is needed because inside apply the bare name adapter refers to the
            // RecyclerView's own property.
            adapter = this@BankCardFragment.adapter
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }

        requireView().findViewById<AppCompatButton>(R.id.bindCardContent).setOnClickListener {
            presenter.navigateToAddCard()
        }
    }
}
