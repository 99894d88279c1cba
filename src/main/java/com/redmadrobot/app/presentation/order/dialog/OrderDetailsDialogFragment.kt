/*
 * Full-screen card dialog that shows one order: its date, cancel badge, route, car, cost, tips,
 * review and properties, plus repeat, review, delete and close actions. create packs the order and
 * currency into arguments; onCreate injects the presenter provider and reads the currency, and
 * providePresenter hands the order to a new presenter. showContent and the other OrderDetailsView
 * callbacks fill the screen. Every bind step finds its views through requireView, so these
 * callbacks may run only while the view exists. Delete and repeat choices come back from child
 * bottom sheets through their listener interfaces and are passed on to the presenter.
 */
package com.redmadrobot.app.presentation.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.redmadrobot.app.extensions.toReadableFormat
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.history.presenter.OrderDetailPresenter
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.formatCarInfo
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.defaultInit
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.SimpleRatingBar
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.app.widgets.order_status.OrderPropertiesContainer
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.resources.ResourceIds.Id
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class OrderDetailsDialogFragment : BaseDialogFragment(), OrderDetailsView,
    DeleteOrderDialogFragment.OnDeleteConfirmedListener, RepeatOrderDialogFragment.OnRepeatOrderListener {
    /**
     * Filled by the inject call in onCreate; providePresenter reads it.
     */
    @Inject
    lateinit var presenterProvider: Provider<OrderDetailPresenter>

    lateinit var presenter: OrderDetailPresenter

    /**
     * Read from arguments in onCreate and used for every currency sign on this screen.
     */
    private lateinit var currency: Currency

    /**
     * Takes an instance from the provider and gives it the order stored by create before returning
     * it; the cast throws if the arguments lack an Order under "order".
     */
    fun providePresenter(): OrderDetailPresenter {
        val presenter = presenterProvider.get()
        presenter.showOrder(arguments.getSerializable("order") as Order)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterProvider is already set for the rest
        // of creation.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent
            .profileSubcomponentHolder.get().inject(this@OrderDetailsDialogFragment)
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for CardDialog to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CardDialog)
        currency = arguments.getSerializable("currency") as Currency
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width and height. This happens in onStart because
        // the window exists only once the dialog is created; it is skipped if there is no dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_history_details, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only once the view exists, because bindClickListeners looks views
        // up with requireView.
        bindClickListeners()
    }

    override fun showContent(order: Order, isReadOnly: Boolean) {
        // A missing creation date leaves the title empty rather than failing.
        requireView().findViewById<TextView>(Id.dialog_history_details_title).text =
            order.createdDate?.toReadableFormat() ?: ""
        requireView().findViewById<TextView>(Id.dialog_history_details_canceled).setVisible(order.isCanceled)
        requireView().findViewById<OrderRouteView>(Id.dialog_history_details_route).defaultInit(
            order.points,
            { point -> presenter.onPointSelected(point) },
            order.isHourlyOrder, isReadOnly
        )
        bindOrderDetails(order)
        // The create-review button shows only when there is no mark yet and the screen is
        // editable. For example, a review with mark 4 hides it, and so does isReadOnly being true.
        requireView().findViewById<FrameLayout>(Id.dialog_history_details_create_review)
            .setVisible(order.review?.mark == null && !isReadOnly)
        requireView().findViewById<OrderPropertiesContainer>(Id.dialog_history_details_properties)
            .bindOrder(order, currency)
    }

    override fun showDeleteConfirmDialog(order: Order) {
        // The sheet is shown through childFragmentManager, so this fragment becomes its
        // parentFragment; the sheet's listener cast relies on that to reach onDeleteConfirmed.
        DeleteOrderDialogFragment.create(order).showIn(childFragmentManager)
    }

    override fun showRepeatDialog(order: Order) {
        // The same child-manager placement lets the sheet call onRepeatForward or onRepeatBackward
        // on this fragment.
        RepeatOrderDialogFragment.create(order).showIn(childFragmentManager)
    }

    override fun showMessageOnReviewSuccess() {
        showSuccess(R.string.order_review_success_message)
    }

    override fun showProgress() {
        showLoadingDialog()
    }

    override fun hideProgress() {
        hideLoadingDialog()
    }

    override fun onOrderDeleted() {
        // Closes this dialog once the order has been deleted.
        dismiss()
    }

    override fun onDeleteConfirmed() {
        // Called by the confirm button of DeleteOrderDialogFragment after that sheet dismisses
        // itself.
        presenter.cancelOrder()
    }

    override fun onRepeatForward(order: Order) {
        presenter.onLikeOrder(order)
    }

    override fun onRepeatBackward(order: Order) {
        presenter.onDislikeOrder(order)
    }

    /**
     * Each bind step sets the visibility of its own section. The outer details block is then
     * hidden only when none of the four checks holds, so an order with no car info, cost, tips or
     * positive mark shows no details block at all.
     */
    private fun bindOrderDetails(order: Order) {
        bindCarInfo(order)
        bindCost(order)
        bindTips(order)
        bindReview(order)
        requireView().findViewById<LinearLayout>(Id.layout_order_main_details_layout).setVisible(
            hasCarInfo(order) || hasCost(order) || hasTips(order) || hasReview(order)
        )
    }

    private fun bindCost(order: Order) {
        // Fills the cost text with the currency sign; the whole cost row is hidden when cost is
        // null.
        requireView().findViewById<TextView>(Id.layout_order_main_details_cost).text =
            getString(R.string.history_details_cost_value, order.cost, currencySign(requireContext(), currency))
        requireView().findViewById<FrameLayout>(Id.layout_order_main_details_cost_layout)
            .setVisible(hasCost(order))
    }

    private fun bindTips(order: Order) {
        // The text is updated only when a tips message exists, but visibility comes from hasTips.
        // So a tips value of "0" still gets text while its row stays hidden.
        order.tipsMessage?.let {
            requireView().findViewById<TextView>(Id.layout_order_main_details_tips).text =
                getString(R.string.history_details_cost_value, it, currencySign(requireContext(), currency))
        }
        requireView().findViewById<FrameLayout>(Id.layout_order_main_details_tips_layout)
            .setVisible(hasTips(order))
    }

    private fun bindCarInfo(order: Order) {
        // Visibility and text both use formatCarInfo, so the line shows only when the formatted
        // string is not blank.
        requireView().findViewById<TextView>(Id.layout_order_main_details_car_info)
            .setVisible(hasCarInfo(order))
        requireView().findViewById<TextView>(Id.layout_order_main_details_car_info).text =
            formatCarInfo(requireContext(), order.carInfo)
    }

    private fun bindReview(order: Order) {
        order.review?.let {
            // A missing mark falls back to 1 for the rating bar, but hasReview then reports false
            // and the review layout stays hidden. A mark of 5 sets the bar to 5 and shows it.
            val rating = it.mark ?: 1
            requireView().findViewById<SimpleRatingBar>(Id.layout_order_main_details_review_rating).let {
                it.setRating(rating)
                it.setRatingCount(rating)
            }
            requireView().findViewById<TextView>(Id.layout_order_main_details_review_comment)
                .setVisible(it.comment.isNullOrBlank().not())
            requireView().findViewById<TextView>(Id.layout_order_main_details_review_comment).text = it.comment
        }
        requireView().findViewById<LinearLayout>(Id.layout_order_main_details_review_layout)
            .setVisible(hasReview(order))
    }

    private fun hasCost(order: Order) = order.cost != null

    private fun hasTips(order: Order): Boolean {
        // Tips count only when a cost exists and the message parses to a positive number: "50"
        // gives true, while "0", "abc" or a null message gives false.
        return hasCost(order) && (order.tipsMessage?.toFloatOrNull() ?: 0f) > 0f
    }

    private fun hasCarInfo(order: Order): Boolean {
        return formatCarInfo(requireContext(), order.carInfo).isBlank().not()
    }

    private fun hasReview(order: Order): Boolean {
        // A null, zero or negative mark counts as no review.
        return (order.review?.mark ?: 0) > 0
    }

    private fun bindClickListeners() {
        requireView().findViewById<FrameLayout>(Id.dialog_history_details_repeat).setOnClickListener {
            presenter.disposeAll()
        }
        requireView().findViewById<FrameLayout>(Id.dialog_history_details_create_review).setOnClickListener {
            presenter.openChat()
        }
        requireView().findViewById<FrameLayout>(Id.dialog_history_details_delete).setOnClickListener {
            presenter.onPrimaryAction()
        }
        // The close icon only dismisses, with no presenter call.
        requireView().findViewById<ImageView>(Id.dialog_history_details_close).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Stores order and currency as Serializable arguments under the keys that providePresenter
         * and onCreate read back.
         */
        fun create(order: Order, currency: Currency): OrderDetailsDialogFragment {
            val fragment = OrderDetailsDialogFragment()
            val args = Bundle()
            args.putSerializable("order", order)
            args.putSerializable("currency", currency)
            fragment.arguments = args
            return fragment
        }
    }
}
