/*
 * Shows an order's details full-screen: cost, properties, car info, route and action rows, and
 * passes user actions to OrderStatusPresenter. The presenter drives it through OrderDetailsView.
 * Each showContent or showFastenContent call rebinds every view from the given Order, and each
 * bind helper finds its views by id and sets their visibility from the order's status and tariff.
 * The currency comes from the arguments written by newInstance and is read in onCreate. The
 * fragment also listens to the price change, destination change and operator child dialogs, and
 * turns their callbacks into presenter calls.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.snackbar.Snackbar
import com.redmadrobot.app.extensions.shareText
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter
import com.redmadrobot.app.presentation.order_status.dialog.DestinationChangeDialog
import com.redmadrobot.app.presentation.order_status.dialog.PriceChangeDialog
import com.redmadrobot.app.presentation.order_status.view.ChangeRouteOperatorDialogFragment
import com.redmadrobot.app.presentation.order_status.widgets.TextChangeAnimatedView
import com.redmadrobot.app.util.callPhone
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.formatCarInfo
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.fastenInit
import com.redmadrobot.app.util.defaultInit
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.dialog.LoadingDialog
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.app.widgets.order_status.CarInfoDetailView
import com.redmadrobot.app.widgets.order_status.OrderPropertiesContainer
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class OrderDetailsDialogFragment : BaseDialogFragment(), OrderDetailsView,
    DestinationChangeDialog.OnConfirmListener, PriceChangeDialog.OnContinueListener,
    ChangeRouteOperatorDialogFragment.ChangeRouteOperatorListener {

    companion object Factory {

        /**
         * For hourly orders in these statuses the sum uses the hourly string. For any order in
         * these statuses with a blank cost, the title switches to the taximeter title.
         */
        private val HOURLY_STATUSES = listOf(
            OrderStatus.STATUS_FIND_CAR,
            OrderStatus.STATUS_CAR_WAIT,
            OrderStatus.STATUS_CAR_RIDE
        )
        /**
         * bindShare shows the share row only while the order is in one of these statuses.
         */
        private val SHARE_STATUSES = listOf(
            OrderStatus.STATUS_CLIENT_IN_CAR,
            OrderStatus.STATUS_CAR_WAIT,
            OrderStatus.STATUS_CAR_RIDE
        )

        /**
         * onCreate casts the "currency" argument with no null check, so a fragment built without
         * this factory throws there.
         */
        fun newInstance(currency: Currency): OrderDetailsDialogFragment {
            return OrderDetailsDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("currency", currency)
                }
            }
        }
    }

    /**
     * bindCancel reaches this listener through a safe cast of parentFragment, so when the parent
     * does not implement it, the cancel tap does nothing.
     */
    interface CancelListener {

        fun onCancelRequested(orderId: String)
    }

    /**
     * providePresenter reads this lateinit field, so it must be filled before the presenter is
     * first requested.
     */
    @Inject
    lateinit var presenterProvider: Provider<OrderStatusPresenter>

    @ProvidePresenter
    fun providePresenter() = presenterProvider.get()

    @InjectPresenter
    lateinit var presenter: OrderStatusPresenter

    private lateinit var currency: Currency

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is set if the base
        // onCreate asks for the presenter.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.orderStatusSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so CardDialog applies to it.
        this.setStyle(STYLE_NORMAL, R.style.CardDialog)
        this.currency = arguments.getSerializable("currency") as Currency
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog has started. Setting MATCH_PARENT on both
        // axes overrides the style's size, and the null-safe calls skip this when no dialog is
        // present.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflaterH = LayoutInflater.from(context)
        return inflaterH.inflate(R.layout.dialog_order_details, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close icon is the in-layout way to dismiss the dialog.
        view.findViewById<ImageView>(R.id.dialog_order_details_close).setOnClickListener { dismiss() }
    }

    /**
     * The lambda is callPhone's failure callback and reports a generic error through the activity.
     */
    override fun makeCall(phone: String) = callPhone(requireContext(), phone) {
        showMessage(R.string.default_error_message)
    }

    /**
     * Full mode: the route uses the default setup with point clicks opening confirm info. The
     * operator and change-route rows are bound with their own visibility rules.
     */
    override fun showContent(order: Order) {
        bindOrder(order)
        view!!.findViewById<OrderRouteView>(R.id.dialog_order_details_route)
            .defaultInit(
                order.points,
                { point -> presenter.openConfirmInfo(point) },
                order.isHourlyOrder
            )
        bindOperator(order)
        bindChangeRoute(order)
    }

    private fun bindOrder(order: Order) {
        bindTitleAndSum(order)
        view!!.findViewById<OrderPropertiesContainer>(R.id.dialog_order_details_properties)
            .bindOrder(order, currency)
        bindCarInfo(order)
        bindButtons(order)
        bindShare(order)
        bindCancel(order)
    }

    /**
     * Fastened mode shares bindOrder with showContent but builds the route with fastenInit. The
     * edit handler and the editable flag are set on the route view before fastenInit runs.
     */
    override fun showFastenContent(order: Order, editable: Boolean) {
        bindOrder(order)

        view!!.findViewById<OrderRouteView>(R.id.dialog_order_details_route)
            .apply {
                setOnEditClick { point -> presenter.onPointReached(point) }
                setIsEditable(editable)
            }
            .fastenInit(
                order.points,
                { point -> presenter.openConfirmInfo(point) },
                order.isHourlyOrder
            )

        // In fastened mode the operator and change-route rows are always hidden, whatever the
        // tariff.
        view!!.findViewById<LinearLayout>(R.id.dialog_order_details_operator).setVisible(false)
        view!!.findViewById<LinearLayout>(R.id.dialog_order_details_change_route).setVisible(false)
    }

    /**
     * The buttons container is hidden only for pre-orders and shown for every other status.
     */
    private fun bindButtons(order: Order) {
        view!!.findViewById<LinearLayout>(R.id.dialog_order_details_buttons_container)
            .setVisible(!listOf(OrderStatus.STATUS_PRE_ORDER).contains(order.status))
    }

    /**
     * The operator dialog is added to childFragmentManager. Its callbacks arrive here because this
     * fragment implements ChangeRouteOperatorListener.
     */
    override fun showChangeRouteDialog(phone: String) {
        ChangeRouteOperatorDialogFragment.newInstance(phone)
            .show(childFragmentManager, "ChangeRouteOperatorDialogFragment")
    }

    // ChangeRouteOperatorDialogFragment.ChangeRouteOperatorListener
    override fun onCallOperator(phone: String) {
        makeCall(phone)
        // Sends the route change confirm event; the order stays as it is.
        presenter.cancelOrder()
    }

    /**
     * Called from the operator dialog's listener interface.
     */
    override fun onCancel() {
        presenter.finishOrder()
    }

    /**
     * Returns the car info view's call button to its idle state once the presenter is done with a
     * call.
     */
    override fun resetCallState() {
        view!!.findViewById<CarInfoDetailView>(R.id.dialog_order_details_car_info).resetCallButton()
    }

    /**
     * Cancel is visible only while the order is in progress. The click listener is replaced on
     * every bind, so it always carries the latest orderId.
     */
    private fun bindCancel(order: Order) {
        val container = view!!.findViewById<LinearLayout>(R.id.dialog_order_details_cancel_container)
        container.setVisible(order.isInProgress)

        view!!.findViewById<Button>(R.id.dialog_order_details_cancel)
            .setOnClickListener { (parentFragment as? CancelListener)?.onCancelRequested(order.orderId) }
    }

    private fun bindCarInfo(order: Order) {
        val phoneClickListener: (String) -> Unit = { presenter.getCompositeDisposable() }
        view!!.findViewById<CarInfoDetailView>(R.id.dialog_order_details_car_info)
            .bind(order.carInfo, order.tariff?.driverPhone, phoneClickListener, order.status)

        // Visibility is set after bind and decided by canShowCarInfo, not by whether carInfo is
        // null.
        view!!.findViewById<CarInfoDetailView>(R.id.dialog_order_details_car_info)
            .setVisible(canShowCarInfo(order))
    }

    /**
     * Either rule is enough. For example, CAR_WAIT with a driver phone gives true even with blank
     * car info, while ORDER_FINISHED with blank car info gives false.
     */
    private fun canShowCarInfo(order: Order): Boolean {
        val showOperatorCallbackButton =
            (order.tariff?.driverPhone != null) && (listOf(
                OrderStatus.STATUS_CAR_RIDE, OrderStatus.STATUS_CAR_WAIT
            ).contains(order.status))
        // A blank formatted string counts as having no car data to show.
        val containsCarInfo = formatCarInfo(requireContext(), order.carInfo).isNotBlank()
        val showDriverName =
            containsCarInfo &&
                    listOf(
                        OrderStatus.STATUS_CLIENT_IN_CAR,
                        OrderStatus.STATUS_CAR_WAIT,
                        OrderStatus.STATUS_CAR_RIDE,
                        OrderStatus.STATUS_ORDER_FINISHED,
                        OrderStatus.WAIT_FOR_RATING
                    ).contains(order.status)
        return showOperatorCallbackButton || showDriverName
    }

    private fun bindOperator(order: Order) {
        view!!.findViewById<LinearLayout>(R.id.dialog_order_details_operator)
            .setOnClickListener {
                presenter.disposeAll()
            }
        // The operator row is shown only when the order has a tariff price.
        view!!.findViewById<LinearLayout>(R.id.dialog_order_details_operator)
            .setVisible(order.hasTariffPrice())
    }

    private fun bindChangeRoute(order: Order) {
        view!!.findViewById<LinearLayout>(R.id.dialog_order_details_change_route)
            .setOnClickListener {
                presenter.openDriverChat()
            }
        // Change route needs a tariff price and is also hidden once the order has finished.
        view!!.findViewById<LinearLayout>(R.id.dialog_order_details_change_route)
            .setVisible(order.hasTariffPrice() && order.status != OrderStatus.STATUS_ORDER_FINISHED)
    }

    /**
     * The presenter builds the share text from the order and returns it through shareText.
     */
    private fun bindShare(order: Order) {
        view!!.findViewById<LinearLayout>(R.id.dialog_order_details_share)
            .also { it.setVisible(order.status in SHARE_STATUSES) }
            .setOnClickListener { presenter.shareOrder(order) }
    }

    override fun shareText(text: String) {
        // Opens the system share flow with the order text and a localized chooser title.
        requireContext().shareText(getString(R.string.share_order_dialog_title), text)
    }

    private fun bindTitleAndSum(order: Order) {
        // The promo cost wins when present. For example, costWithPromo "450" and cost "500" show
        // 450, and with no promo the plain cost is used.
        val payableSum = order.costWithPromo ?: order.cost

        // The title checks only for null, while the sum below also hides on a blank cost. With
        // cost "", the title is shown and the sum is hidden.
        view!!.findViewById<TextView>(R.id.dialog_order_details_title)
            .setVisible(order.cost != null)
        view!!.findViewById<TextView>(R.id.dialog_order_details_title).setText(getTitleRes(order))
        view!!.findViewById<TextChangeAnimatedView>(R.id.dialog_order_details_sum).setText(
            getString(
                getSumTextRes(order), payableSum, currencySign(requireContext(), currency)
            )
        )
        view!!.findViewById<TextChangeAnimatedView>(R.id.dialog_order_details_sum).setVisible(!order.cost.isNullOrBlank())
        // The sum change animates only for taximeter tariffs. A missing tariff counts as false.
        view!!.findViewById<TextChangeAnimatedView>(R.id.dialog_order_details_sum).needToAnimateTextChange =
            order.tariff?.taximeter ?: false

        // The paid label needs both a good payment and a non-null cost.
        val showPayedCost = order.hasGoodPayment() && order.cost != null
        view!!.findViewById<TextView>(R.id.dialog_order_details_cost_payed).setVisible(showPayedCost)
        // When the paid label shows, the fake view becomes INVISIBLE and keeps its layout space.
        // Otherwise it is GONE and takes none.
        view!!.findViewById<TextView>(R.id.dialog_order_details_cost_payed_fake).visibility =
            if (showPayedCost) View.INVISIBLE else View.GONE
    }

    /**
     * For example, an hourly order in CAR_RIDE gets the hourly string, while the same order in
     * CLIENT_IN_CAR gets the plain one.
     */
    private fun getSumTextRes(order: Order): Int =
        if (order.isHourlyOrder && order.status in HOURLY_STATUSES) {
            R.string.order_status_cost_sum_hourly
        } else {
            R.string.order_status_cost_sum
        }

    /**
     * Unlike getSumTextRes, this does not check isHourlyOrder. Any order in an hourly status with
     * a blank cost gets the taximeter title.
     */
    private fun getTitleRes(order: Order): Int =
        if (order.status in HOURLY_STATUSES && order.cost.isNullOrBlank()) {
            R.string.order_status_taximeter_cost
        } else {
            R.string.order_status_cost_title
        }

    /**
     * Errors go to the hosting activity only if it implements MessageView. Otherwise they are
     * dropped.
     */
    private fun showMessage(messageRes: Int) {
        (activity as? MessageView)?.showError(messageRes)
    }

    override fun showPriceChangeConfirmDialog() {
        // Choosing continue in this dialog calls back onContinue below.
        PriceChangeDialog.createInstance().showIn(childFragmentManager)
    }

    /**
     * Continuing past the price change warning opens the points screen.
     */
    override fun onContinue() = presenter.onPointsScreenRequested()

    override fun showLoading() {
        // Loading is a child dialog, so it belongs to this fragment's lifecycle.
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.hide(childFragmentManager)
    }

    override fun showDestinationChangedMessage() {
        // This needs the view to exist. The !! throws if the presenter calls it after the view is
        // destroyed.
        Snackbar.make(view!!, R.string.destination_change_success, Snackbar.LENGTH_LONG).show()
    }

    override fun showDestinationChangeError() {
        // A failed destination change shows a dialog whose confirm goes to onConfirm, which
        // applies the pending change.
        DestinationChangeDialog.createInstance().showIn(childFragmentManager)
    }

    override fun onConfirm() {
        presenter.applyPendingDestinationChange()
    }
}
