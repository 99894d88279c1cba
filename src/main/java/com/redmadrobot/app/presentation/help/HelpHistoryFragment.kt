/*
 * Lists past orders for help as a paged list built on PagingHistoryFragment. After injection in
 * onCreate, createPresenter hands the presenter a paged-list factory from the base class. Each row
 * is a HelpHistoryItem whose taps call onOpenOrder or onSelectOrder here, and these forward to the
 * presenter. showOrderDetailDialog opens a details dialog, and the action chosen there goes back
 * as presenter.loadOrder with its id.
 */
package com.redmadrobot.app.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.help2.HelpHistoryPresenter
import com.redmadrobot.app.presentation.feedback.HelpHistoryDetailsDialog
import com.redmadrobot.app.presentation.feedback.OrderDetailsView
import com.redmadrobot.app.presentation.history.paging.PagingHistoryFragment
import com.redmadrobot.app.presentation.history.HelpHistoryItem
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.geo.Currency
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.resources.ResourceIds.ViewIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

/**
 * The base class is parameterised with OrderDetailsView, which this fragment also implements.
 */
class HelpHistoryFragment : PagingHistoryFragment<OrderDetailsView>(),
    OrderDetailsView,
        HelpHistoryDetailsDialog.HelpDetailsCallback,
    HelpHistoryItem.HelpHistoryListener {

    //noinspection WeakerAccess
    @Inject
    lateinit var presenterProvider: Provider<HelpHistoryPresenter>
    lateinit var presenter: HelpHistoryPresenter

    //region BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so presenterProvider is set before the base class's
        // onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates normally, without attaching to the container and without a drawer wrapper.
        return inflater.inflate(R.layout.fragment_help_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    //endregion

    //region HelpHistoryFragment

    override fun setupRecyclerView() {
        // Adds the toolbar with a back button and the help_all_history title before the base list
        // setup runs.
        setupBackButtonToolbar(requireView().findViewById(ViewIds.toolbar), R.string.help_all_history)
        super.setupRecyclerView()
    }

    override fun onConfirmGeoposition(): View {
        // Hands the base class the fragment_help_history_spinner view.
        return requireView().findViewById(ViewIds.fragment_help_history_spinner)
    }

    override fun createOrderItem(order: HistoryOrder): d_2<i> {
        // Passes this fragment as listener, so item taps arrive at onOpenOrder and
        // onSelectOrder.
        return HelpHistoryItem(order, this)
    }

    override fun hasItems(orders: List<HistoryOrder>): Boolean {
        // An empty list counts as having no items.
        return orders.isNotEmpty()
    }

    fun createPresenter(): HelpHistoryPresenter {
        val presenter = presenterProvider.get()
        // The factory is set before the presenter is returned, so the presenter has it before this
        // fragment makes any other call on it.
        presenter.setPagedListFactory(createPagedListFactory())
        return presenter
    }

    override fun onBackPressedInternal(): Boolean {
        // Returns true, so every back press is reported as handled here.
        presenter.getCompositeDisposable()
        return true
    }

    //endregion

    //region HelpHistoryItem

    override fun onOpenOrder(order: HistoryOrder) {
        // A tap to open a row passes its order to isBeforeLoaded.
        presenter.isBeforeLoaded(order)
    }

    //endregion

    //region HelpHistoryDetailsDialog

    override fun onActionSelected(id: String) {
        // The dialog's action id goes to the presenter as a string.
        presenter.loadOrder(id)
    }

    //endregion

    //region Other methods

    override fun onSelectOrder(order: HistoryOrder) {
        // Selecting a row passes the whole HistoryOrder to getOrders.
        presenter.getOrders(order)
    }

    override fun showOrderDetailDialog(order: Order, currency: Currency) {
        // The action button reads help_order_select here. The tag matches the one HelpFragment
        // uses, but it is scoped to this fragment's child manager.
        HelpHistoryDetailsDialog.newInstance(order, currency, R.string.help_order_select)
            .show(childFragmentManager, "HelpOrderDetailDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates new instance of fragment.
         */
        fun newInstance(): HelpHistoryFragment {
            val fragment = HelpHistoryFragment()
            // Gives the fragment an empty arguments Bundle rather than null.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    //endregion
}
