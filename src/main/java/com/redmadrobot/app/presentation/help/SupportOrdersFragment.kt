/*
 * Shows the support screen inside a navigation drawer, driven by an OrderSelectionPresenter
 * through OrderHistoryView callbacks. The screen holds the last order's card, a list of support
 * items, and buttons that lead to help or to the selected item. onViewCreated first installs the
 * drawer fragment and runs that transaction at once, then sets up the toolbar against it, and only
 * then wires the recycler and the click handlers. Among the presenter callbacks, showRetry and
 * showState switch between an error block and the order card. showItems refills the list adapter,
 * and setLoading toggles a group of order views. The adapter is a field made with the fragment,
 * and onDestroyView detaches it from the recycler.
 */
package com.redmadrobot.app.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.extensions.toReadableFormat
import com.redmadrobot.app.factory.SupportOrdersAdapterFactory
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersItemListener
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersPresenterImpl
import com.redmadrobot.app.presentation.help2.OrderSelectionPresenter
import com.redmadrobot.app.presentation.feedback.OrderHistoryView
import com.redmadrobot.app.support.SupportItem
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.resources.ResourceIds.ViewIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class SupportOrdersFragment : BaseFragment(), OrderHistoryView {

    @Inject lateinit var presenterProvider: Provider<OrderSelectionPresenter>
    lateinit var presenter: OrderSelectionPresenter
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the recycler.
     */
    private val adapter = com.f.a.b_2<com.f.a.i>()

    /**
     * Depends on the injection in onCreate having filled presenterProvider; before that, the
     * lateinit read throws.
     */
    fun createPresenter(): OrderSelectionPresenter {
        return presenterProvider.get()
    }

    companion object Factory {
        /**
         * Takes no arguments, so no bundle is set; everything shown comes from the presenter.
         */
        fun newInstance(): SupportOrdersFragment {
            return SupportOrdersFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the provider is already set while base-class
        // creation runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_support)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new drawer fragment is created on every view creation, and it replaces whatever
        // nav_fragment held.
        val container = NavigationDrawerFragment.create()
        // Puts the navigation drawer into its container and runs the transaction right away
        childFragmentManager.beginTransaction()
                .replace(R.id.nav_fragment, container)
                .commit()
        // commit alone is asynchronous, so without this call the drawer fragment would still be
        // unattached when it is passed to setupNavDrawerToolbar below.
        childFragmentManager.executePendingTransactions()
        val navDrawer = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setupNavDrawerToolbar(container, navDrawer, R.string.support_title)
        onConfirmGeoposition()
    }

    /**
     * Each call reattaches the same adapter. setOnClickListener replaces any earlier listener, so
     * repeated calls do not stack handlers.
     */
    fun onConfirmGeoposition() {
        val contentRecycler = requireView().findViewById<RecyclerView>(ViewIds.contentRecycler)
        contentRecycler.adapter = adapter
        contentRecycler.isNestedScrollingEnabled = false

        requireView().findViewById<AppCompatTextView>(ViewIds.allOrdersButton)
            .setOnClickListener {
                presenter.openHelp()
            }

        // Here the shared history button is labelled as an order problem and opens the selected
        // item, unlike the form screen, where it reopens help.
        requireView().findViewById<TextView>(ViewIds.layout_help_history_content_button)
            .text = resources.getString(R.string.help_order_problem_button)

        requireView().findViewById<TextView>(ViewIds.layout_help_history_content_button)
            .setOnClickListener {
                presenter.openSelectedItem()
            }

        // The retry control asks the presenter to load the last order again.
        requireView().findViewById<TextView>(ViewIds.tryAgain)
            .setOnClickListener {presenter.loadLastOrder()}
    }

    override fun showLoadingIndicator() {
        showLoadingDialog()
    }

    override fun hideLoadingIndicator() {
        hideLoadingDialog()
    }

    /**
     * Shows the error block and hides the order card; showState does the reverse.
     */
    override fun showRetry() {
        requireView().findViewById<LinearLayout>(ViewIds.orderErrorContainer)
                .run {
                    this.makeVisible()
                }

        requireView().findViewById<FrameLayout>(ViewIds.orderInfoContainer)
                .run {
                    this.makeGone()
                }
    }

    /**
     * Both casts assume the presenter from presenterProvider also implements
     * SupportOrdersPresenterImpl and SupportOrdersItemListener. If it does not, a
     * ClassCastException is thrown here.
     */
    override fun showItems(items: ArrayList<SupportItem>) {
        adapter.a()
        adapter.b(SupportOrdersAdapterFactory.createItems(items,
            (presenter as SupportOrdersPresenterImpl),
            (presenter as SupportOrdersItemListener)))
    }

    override fun showState(order: HistoryOrder) {
        requireView().findViewById<LinearLayout>(ViewIds.orderErrorContainer)
                .run {
                    this.makeGone()
                }
        requireView().findViewById<FrameLayout>(ViewIds.orderInfoContainer)
                .run {
                    this.makeVisible()
                }
        // For points [A, B, C] the route is A to [B, C]; a single point gives an empty destination
        // list. Null points pass null for both, while an empty list passes a null origin and no
        // destinations.
        val fromAddress = order.points?.firstOrNull()
        val toAddresses = order.points?.drop(1)

        val orderInfoRoute = requireView().findViewById<OrderRouteView>(ViewIds.layout_help_history_content_route)
        orderInfoRoute.setRoute(fromAddress, toAddresses, false)

        // The time is shown only when the date exists and toReadableFormat gives a value;
        // otherwise the view is removed with makeGone.
        order.createdDate?.toReadableFormat()?.let {
            val orderInfoTime = requireView().findViewById<TextView>(ViewIds.layout_help_history_content_time)
            orderInfoTime.text = it
            orderInfoTime.makeVisible()
        } ?: run {
            val orderInfoTime = requireView().findViewById<TextView>(ViewIds.layout_help_history_content_time)
            orderInfoTime.makeGone()
        }
        // The current label is visible only when order.isPlaceholder is true.
        requireView().findViewById<TextView>(ViewIds.layout_help_history_content_current)
                .run {
                    setVisible(order.isPlaceholder)
                }
    }

    /**
     * true shows every view referenced by the orderViews group and false hides them together.
     */
    override fun setLoading(needVisible: Boolean) {
        requireView().findViewById<Group>(ViewIds.orderViews)
                .run {
                    this.setVisible(needVisible)
                }
    }

    /**
     * Back presses go to presenter.onBack, and the method always reports true.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.onBack()

        return true
    }

    override fun onDestroyView() {
        // The adapter field lives longer than the view, so it is detached before the view is torn
        // down. The safe calls allow for the view already being gone.
        view?.findViewById<RecyclerView>(ViewIds.contentRecycler)?.adapter = null
        super.onDestroyView()
    }

}
