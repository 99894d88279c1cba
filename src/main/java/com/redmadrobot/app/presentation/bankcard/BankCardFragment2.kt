/*
 * Shows bank cards in a RecyclerView inside a navigation-drawer layout and implements
 * BankCardManagementView for BankCardListPresenter2, which it gets through injection. The view
 * methods switch a FourStateLoadingViewGroup between states: content with one loading row, content
 * with one VezetBankCardItem per card, stub, or error text. Delete and change confirmations open
 * as dialogs in the child fragment manager. The dialogs' results come back through the listener
 * methods and go to the presenter with the same card and position. The adapter is created in
 * onViewCreated, so every view method that touches it needs the view to exist.
 */
package com.redmadrobot.app.presentation.bankcard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b
import com.f.a.i
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardChangeListener
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardDeleteListener
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardManagementView
import com.redmadrobot.app.presentation.bankcard.dialog.ChangeBankCardDialog
import com.redmadrobot.app.presentation.bankcard.dialog.DeleteBankCardDialog
import com.redmadrobot.app.presentation.bankcard.list.BankCardLoadingItem
import com.redmadrobot.app.presentation.bankcard.list.VezetBankCardItem
import com.redmadrobot.app.presentation.bankcard.list.VezetBankCardListener
import com.redmadrobot.app.presentation.bankcard.presenter.BankCardListPresenter2
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.app.widgets.four_state.FourStateLoadingViewGroup
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.resources.ResourceIds
import javax.inject.Provider
import ru.rutaxi.vezet.R

class BankCardFragment2:
    BaseFragment(),
    BankCardChangeListener,
    BankCardDeleteListener,
    BankCardManagementView {

    companion object {
        /**
         * Attaches an empty Bundle so arguments is non-null from the start.
         */
        fun createInstance() = BankCardFragment2().apply { arguments = Bundle() }
    }

    /**
     * Filled by the inject call in onCreate; createPresenter reads a new instance from it each
     * time it is called.
     */
    lateinit var presenterProvider: Provider<BankCardListPresenter2>
    lateinit var presenter: BankCardListPresenter2

    /**
     * Assigned only in setupViews, so touching it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: b<i>

    fun createPresenter() = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before anything
        // later in creation reads them.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.createOrderComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_vezet_bank_card)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navDrawerFragment = NavigationDrawerFragment.create()
        childFragmentManager
            .beginTransaction()
            .replace(R.id.nav_fragment, navDrawerFragment)
            .commit()
        // Runs the replace immediately instead of later, so navDrawerFragment is attached by the
        // time setupNavDrawerToolbar gets it.
        childFragmentManager.executePendingTransactions()

        val toolbar = requireView().findViewById<Toolbar>(ResourceIds.ViewIds.fragment_bank_card_toolbar)
        setupNavDrawerToolbar(navDrawerFragment, toolbar, R.string.bank_card_title)

        setupViews()
    }

    override fun showBankCards(bankCards: List<BankCard>, cardAvailable: Boolean, currentCityName: String) {
        adapter.a()

        // Each card becomes one item sharing the same cardAvailable flag and city name. The
        // presenter is cast to VezetBankCardListener, which throws ClassCastException if it does
        // not implement that interface.
        bankCards.map { bankCard ->
            adapter.b(
                VezetBankCardItem(
                    bankCard,
                    presenter as VezetBankCardListener,
                    cardAvailable,
                    currentCityName
                )
            )
        }

        // The content state is shown even when bankCards is empty.
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_bank_card_container).showContent()
    }

    override fun showProgress() {
        adapter.a()
        // Progress is a single loading row inside the content state, not a separate progress state
        // of the container.
        adapter.b(
            BankCardLoadingItem()
        )
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_bank_card_container).showContent()
    }

    override fun hideProgress() {
        adapter.a()
        // Switches the container to its stub; removeItem also lands here when the list runs empty.
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_bank_card_container).showStub()
    }

    /**
     * Shows the base-class loading dialog; hideEmptyState is the call that hides it again.
     */
    override fun onConfirmGeoposition() {
        showLoadingDialog()
    }

    override fun hideEmptyState() {
        hideLoadingDialog()
    }

    override fun removeItem(position: Int) {
        // notifyItemRemoved lets RecyclerView animate only that row instead of rebinding the whole
        // list.
        adapter.c(adapter.a(position))
        adapter.notifyItemRemoved(position)

        // For example, deleting the only card leaves itemCount at 0, so the stub replaces the
        // empty list.
        if (adapter.itemCount == 0) {
            hideProgress()
        }
    }

    override fun showDeleteConfirmation(bankCard: BankCard, position: Int) {
        // The position travels with the dialog and returns unchanged through onBankCardDeleted.
        val dialog = DeleteBankCardDialog.newInstance(bankCard, position)
        dialog.showIn(childFragmentManager)
    }

    override fun showChangeConfirmation(bankCard: BankCard, position: Int) {
        val dialog = ChangeBankCardDialog.newInstance(bankCard, position)
        dialog.showIn(childFragmentManager)
    }

    override fun onBackPressedInternal(): Boolean {
        // Back first closes an open drawer. Only when the drawer is closed does the presenter get
        // the press. True is returned on both branches.
        if (requireView().findViewById<DrawerLayout>(ResourceIds.ViewIds.drawer_layout).isDrawerOpen(Gravity.START)) {
            requireView().findViewById<DrawerLayout>(ResourceIds.ViewIds.drawer_layout).closeDrawer(Gravity.START)
        } else {
            presenter.onBackPressed()
        }

        return true
    }

    override fun updateItem(messageResId: Int) {
        adapter.a()

        // Shows the error state with the resolved text for messageResId.
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_bank_card_container).showErrorWithText(resources.getString(messageResId))
    }

    override fun onBankCardChanged(bankCard: BankCard, position: Int) {
        // A confirmed change is forwarded as onAddCard with the dialog's card and position.
        presenter.onAddCard(bankCard, position)
    }

    override fun onBankCardDeleted(bankCard: BankCard, position: Int) {
        presenter.deleteBankCard(bankCard, position)
    }

    private fun setupViews() {
        // The retry button in the error view reloads the card list.
        requireView().findViewById<ErrorCallToActionView>(ResourceIds.ViewIds.fragment_error).setAction {
            presenter.loadBankCards()
        }

        requireView().findViewById<AppCompatButton>(ResourceIds.ViewIds.bindCard).setOnClickListener {
            presenter.navigateToAddCard()
        }

        adapter = b()
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.fragment_bank_card_content).adapter = adapter
        // Vertical, non-reversed layout, so cards appear top to bottom in adapter order.
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.fragment_bank_card_content).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    override fun showError(cardAvailable: Boolean, currentCityName: String) {
        // With cardAvailable false, the blur container and city message show, the subtitle hides
        // and bindCard is disabled; true reverses all three. The city name fills the
        // bank_card_not_available string.
        val blurContainer = requireView().findViewById<LinearLayout>(ResourceIds.ViewIds.blurContainer)
        blurContainer.setVisible(!cardAvailable)

        val cardUnavailableInCity = requireView().findViewById<AppCompatTextView>(ResourceIds.ViewIds.cardUnavailableInCity)
        cardUnavailableInCity.text = resources.getString(R.string.bank_card_not_available, currentCityName)

        val subtitle = requireView().findViewById<AppCompatTextView>(ResourceIds.ViewIds.subtitle)
        subtitle.setVisible(cardAvailable)

        requireView().findViewById<AppCompatButton>(ResourceIds.ViewIds.bindCard).isEnabled = cardAvailable
    }
}
