/*
 * Runs the end-of-order screen as a full-screen dialog fragment where the user rates the order,
 * picks a tip, leaves a comment and can view, copy or share an external promo code. The presenter
 * drives the screen through the OrderStatusView2 callbacks. Order data fills the cost title and
 * the tips view, promo data fills and slides in the promo panel, and the other callbacks toggle
 * loaders or open child dialogs for details and custom tips. Input goes back the other way: the
 * close button sends tip, rating and comment to payTips, and a custom amount arrives through
 * onAmountSelected. Order and currency travel in the arguments bundle built by newInstance, and
 * every view is looked up by id on use, so view-touching methods need the view to exist. Shared
 * fade helpers pair alpha animators with the show and hide listeners so visibility flips at the
 * right end of each fade.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieAnimationView
import com.redmadrobot.app.extensions.share
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter2
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.hideKeyboard
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.PositionListener
import com.redmadrobot.app.widgets.SimpleRatingBar
import com.redmadrobot.app.widgets.order_status.OrderStatusTipsView
import com.redmadrobot.core_ui.keyboard.KeyboardObserver
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.taxi.feedback.ProblemDetails
import com.redmadrobot.resources.ResourceIds.ViewIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class OrderFinishedDialog : BaseDialogFragment(), CustomTipsDialogFragment.CustomTipsListener, OrderStatusView2 {

    /**
     * Read from the arguments in onCreate and used for the title's currency sign, the tips view
     * and both child dialogs; reading it before onCreate throws.
     */
    private lateinit var currency: Currency

    /**
     * Holds the last details dialog opened by showDestinationChanged; each call replaces it with a
     * fresh instance.
     */
    private var orderDetailDialog: OrderDetailsDialogFragment? = null

    /**
     * The parent fragment implements this to learn that an order was closed; showOperatorPhone
     * reaches it by casting parentFragment.
     */
    interface OrderCloseListener {

        fun onOrderClosed(orderId: String)
    }

    @Inject
    lateinit var presenterProvider: Provider<OrderStatusPresenter2>

    lateinit var presenter: OrderStatusPresenter2

    /**
     * Takes a new presenter from the provider and seeds it with the order stored under ORDER, so
     * it only works on instances made by newInstance.
     */
    fun providePresenter(): OrderStatusPresenter2 {
        val presenter = presenterProvider.get()
        presenter.updateOrder(arguments.getSerializable(ORDER) as Order)

        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is set before the rest of
        // creation proceeds.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.orderStatusSubcomponentHolder.get().inject(this)

        super.onCreate(savedInstanceState)

        // setStyle has to run in onCreate, before the dialog is built, for the style to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CardDialog)
        // The cast fails if CURRENCY is absent, which is another reason the fragment must come
        // from newInstance.
        currency = arguments.getSerializable(CURRENCY) as Currency
    }

    override fun onStart() {
        super.onStart()

        val dialog = getDialog()

        dialog?.let {
            val window = dialog.window

            // Stretches the dialog window to fill the screen; done in onStart because the dialog
            // and its window exist by then.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Clears any loading dialog left up by showPickupDialog.
        hideLoadingDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container, because the fragment machinery adds the
        // returned view itself.
        return LayoutInflater.from(context)
            .inflate(R.layout.dialog_order_finished_external_promo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listener setup needs the inflated view, since every lookup goes through requireView.
        setupListeners()
    }

    /**
     * Binds the promo texts and handlers, slides the promo panel in from the top over 600 ms, then
     * hides the promo loader through showCancelDialog.
     */
    override fun showStatus(externalPromo: ProblemDetails) {
        bindPromo(externalPromo)

        val promoTransition = androidx.transition.Slide(Gravity.TOP)
        promoTransition.setMode(1)
        promoTransition.addTarget(requireView().findViewById<ConstraintLayout>(ViewIds.promoPanel))
        promoTransition.setDuration(600L)

        // beginDelayedTransition must come before the visibility change so that change is captured
        // and animated by the slide.
        TransitionManager.beginDelayedTransition(view as ViewGroup, promoTransition)
        requireView().findViewById<ConstraintLayout>(ViewIds.promoPanel).setVisible(true)

        showCancelDialog()
    }

    /**
     * Refreshes the cost title and tips view for the given order and rebinds both footer click
     * listeners on every call.
     */
    override fun showOrderEditable(order: Order, show: Boolean) {
        bindTitle(order)
        updateTipsView(show, order)
        setupButtonListeners()
    }

    /**
     * Shows the promo loader with an automatic layout transition; showCancelDialog below is the
     * counterpart that hides it.
     */
    override fun updateCarInfo() {
        TransitionManager.beginDelayedTransition(view as ViewGroup)
        requireView().findViewById<LottieAnimationView>(ViewIds.promoLoader).setVisible(true)
    }

    override fun showCancelDialog() {
        TransitionManager.beginDelayedTransition(view as ViewGroup)
        requireView().findViewById<LottieAnimationView>(ViewIds.promoLoader).setVisible(false)
    }

    /**
     * This and showDestinationDialog only toggle the base class's loading dialog.
     */
    override fun showPickupDialog() {
        showLoadingDialog()
    }

    override fun showDestinationDialog() {
        hideLoadingDialog()
    }

    override fun showDestinationChanged() {
        // A new details dialog built with the current currency is shown as a child fragment under
        // a fixed tag.
        orderDetailDialog = OrderDetailsDialogFragment.Factory.newInstance(currency)
        orderDetailDialog?.show(childFragmentManager, "OrderDetailDialog")
    }

    /**
     * Opens the custom tips dialog with the two ints as its lower and upper bounds.
     */
    override fun showEtaMinutes(minTip: Int, maxTip: Int) {
        CustomTipsDialogFragment.newInstance(
            minTip, maxTip, currency
        ).show(childFragmentManager, "CustomTipsDialog")
    }

    /**
     * CustomTipsListener callback; the amount may be null and is passed to the presenter
     * unchanged.
     */
    override fun onAmountSelected(amount: Int?) {
        presenter.onTipAmountSelected(amount)
    }

    /**
     * Reports the order id to the parent fragment, which must implement OrderCloseListener or the
     * cast throws.
     */
    override fun showOperatorPhone(orderId: String) {
        (parentFragment as OrderCloseListener).onOrderClosed(orderId)
    }

    /**
     * setStatus gets the show flag, while visibility comes from bindTips, which also loads the tip
     * data.
     */
    private fun updateTipsView(show: Boolean, order: Order) {
        requireView().findViewById<OrderStatusTipsView>(ViewIds.dialog_order_finished_tips).setStatus(show)
        requireView().findViewById<OrderStatusTipsView>(ViewIds.dialog_order_finished_tips).setVisible(order.bindTips())
    }

    /**
     * Returns true only when the order has card payment, both autopay bounds exist and setData
     * succeeds; every other case, including an exception from setData, returns false and so hides
     * the tips view. A null cost becomes 0, and the conversion through Double to Int truncates
     * toward zero, so 149.9 gives 149.
     */
    private fun Order.bindTips(): Boolean {
        if (this.options?.hasCardPayment() == true) {
            this.tariff?.minCostAutoPay?.let { min ->
                this.tariff?.maxCostAutoPay?.let { max ->
                    try {
                        requireView().findViewById<OrderStatusTipsView>(ViewIds.dialog_order_finished_tips).setData(this.cost?.toDouble()?.toInt() ?: 0, min, max, currency)

                        return true
                    } catch (ex: Exception) {
                        // todo handle exception maybe
                    }

                    return false
                }
            }
        }

        return false
    }

    private fun setupListeners() {
        // letterSpacing exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val textSize = requireView().findViewById<AppCompatTextView>(ViewIds.title).textSize
            // letterSpacing is measured in ems, so dividing 0.5 by the size in sp keeps the
            // spacing near 0.5 sp at any text size; e.g. 60 px at scaledDensity 3 is 20 sp, giving
            // 0.025 em.
            val spacing = 0.5f / (textSize / resources.displayMetrics.scaledDensity)
            requireView().findViewById<AppCompatTextView>(ViewIds.title).letterSpacing = spacing
        }

        // The custom tips button asks the presenter for a tips range.
        requireView().findViewById<OrderStatusTipsView>(ViewIds.dialog_order_finished_tips)
            .setOnCustomTipsButtonClick { presenter.updateTipsRange() }

        requireView().findViewById<SimpleRatingBar>(ViewIds.view_order_status_rating_bar)
            .setOnRatingChangedListener(object : PositionListener {
                // Every rating change refreshes the close button label; the comment field shows
                // only while offset is above zero.
                override fun onPositionChanged(position: Float, offset: Float) {
                    updateCloseButtonText()
                    requireView().findViewById<EditText>(ViewIds.view_order_status_rating_comment).setVisible(offset > 0f)
                }
            })

        requireView().findViewById<OrderStatusTipsView>(ViewIds.dialog_order_finished_tips)
            .setOnTipsViewClick { updateCloseButtonText() }

        // The details link is visible only while the keyboard is closed.
        KeyboardObserver(this).setOnKeyboardChanged {
            requireView().findViewById<TextView>(ViewIds.dialog_order_finished_detail).setVisible(it == KeyboardObserver.KeyboardState.CLOSE)
        }
    }

    /**
     * Label priority: any tip beats a rating, which beats the plain close text; tip 50 with rating
     * 4 shows the tips title, tip 0 with rating 4 shows the rate title, and both zero shows close.
     */
    private fun updateCloseButtonText() {
        val rating = requireView().findViewById<SimpleRatingBar>(ViewIds.view_order_status_rating_bar).rating
        val tipsRate = requireView().findViewById<OrderStatusTipsView>(ViewIds.dialog_order_finished_tips).getTipsSize()

        requireView().findViewById<TextView>(ViewIds.dialog_order_finished_close).text =
            when {
                tipsRate != 0 -> getString(R.string.order_status_button_title_tips)
                rating != 0F -> getString(R.string.order_status_button_title_rate)
                else -> getString(R.string.order_status_button_title_close)
            }
    }

    private fun setupButtonListeners() {
        requireView().findViewById<TextView>(ViewIds.dialog_order_finished_close)
            .setOnClickListener(object : View.OnClickListener {
                // Hides the keyboard first, then sends the tip size, the rating truncated to Int
                // (4.5 becomes 4) and the comment text to payTips.
                override fun onClick(v: View?) {
                    hideKeyboardFrom(activity)
                    presenter.payTips(
                        requireView().findViewById<OrderStatusTipsView>(ViewIds.dialog_order_finished_tips).getTipsSize(),
                        requireView().findViewById<SimpleRatingBar>(ViewIds.view_order_status_rating_bar).rating.toInt(),
                        requireView().findViewById<EditText>(ViewIds.view_order_status_rating_comment).text.toString()
                    )
                }
            })

        requireView().findViewById<TextView>(ViewIds.dialog_order_finished_detail)
            .setOnClickListener(object : View.OnClickListener {
                // The details link asks the presenter to show the tips dialog.
                override fun onClick(v: View?) {
                    presenter.showTipsDialog()
                }
            })
    }

    /**
     * Fills the promo texts and wires four handlers: copying the code, dismissing the copy
     * overlay, and the more/back pair that switches between main and promo info.
     */
    private fun bindPromo(externalPromo: ProblemDetails) {
        requireView().findViewById<AppCompatTextView>(ViewIds.externalPromoTitle).text = externalPromo.title
        requireView().findViewById<AppCompatTextView>(ViewIds.promo).text = externalPromo.code
        requireView().findViewById<AppCompatTextView>(ViewIds.promoDescription).text = externalPromo.description

        requireView().findViewById<ConstraintLayout>(ViewIds.promoCodeContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Copies the code as plain text labelled with the promo title, fades in the copy
                // overlay and then calls disposeAll on the presenter.
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData
                    .newPlainText(externalPromo.title, externalPromo.code)
                clipboard.setPrimaryClip(clip)

                fadeIn(requireView().findViewById<FrameLayout>(ViewIds.promoCopyContainer)).start()

                presenter.disposeAll()
            }
        })

        // Tapping the overlay fades it out, and the hide listener hides it when the fade ends.
        requireView().findViewById<FrameLayout>(ViewIds.promoCopyContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                fadeOut(requireView().findViewById<FrameLayout>(ViewIds.promoCopyContainer)).start()
            }
        })

        requireView().findViewById<AppCompatTextView>(ViewIds.more).setOnClickListener {
            // The same button has two roles: in GENERAL it switches to DETAILS, relabels itself to
            // share, swaps the footer buttons and cross-fades to the promo info; in DETAILS it
            // shares the promo.
            if (presenter.viewMode == OrderStatusPresenter2.ViewMode.GENERAL) {
                presenter.viewMode = OrderStatusPresenter2.ViewMode.DETAILS
                requireView().findViewById<AppCompatTextView>(ViewIds.more).setText(R.string.external_promo_order_finish_share)
                requireView().findViewById<TextView>(ViewIds.dialog_order_finished_back).setVisible(true)
                requireView().findViewById<TextView>(ViewIds.dialog_order_finished_detail).setVisible(false)
                requireView().findViewById<TextView>(ViewIds.dialog_order_finished_close).setVisible(false)

                crossFade(requireView().findViewById<LinearLayout>(ViewIds.promoInfoContainer), requireView().findViewById<LinearLayout>(ViewIds.mainInfoContainer)).start()
                hideKeyboard(requireView().findViewById<EditText>(ViewIds.view_order_status_rating_comment))
            } else {
                externalPromo.share(requireContext())
            }
        }

        // Back restores GENERAL and reverses the label, footer and container changes made by the
        // more button.
        requireView().findViewById<TextView>(ViewIds.dialog_order_finished_back).setOnClickListener {
            presenter.viewMode = OrderStatusPresenter2.ViewMode.GENERAL
            requireView().findViewById<AppCompatTextView>(ViewIds.more).setText(R.string.external_promo_order_finish_more)
            requireView().findViewById<TextView>(ViewIds.dialog_order_finished_back).setVisible(false)
            requireView().findViewById<TextView>(ViewIds.dialog_order_finished_detail).setVisible(true)
            requireView().findViewById<TextView>(ViewIds.dialog_order_finished_close).setVisible(true)

            crossFade(requireView().findViewById<LinearLayout>(ViewIds.mainInfoContainer), requireView().findViewById<LinearLayout>(ViewIds.promoInfoContainer)).start()
        }
    }

    private fun bindTitle(order: Order) {
        // The promo cost wins over the plain cost; when both are null the title is hidden.
        val o = order.costWithPromo ?: order.cost
        requireView().findViewById<TextView>(ViewIds.dialog_order_finished_title).text = getString(R.string.order_status_cost, o, currencySign(requireContext(), currency))
        requireView().findViewById<TextView>(ViewIds.dialog_order_finished_title).setVisible(o != null)
    }

    /**
     * play(...).after(...) runs the fade-out of toHide first and the fade-in of toShow after it;
     * the set's 200 ms applies to each child, so the swap takes about 400 ms.
     */
    private fun crossFade(toShow: View, toHide: View): AnimatorSet {
        val animatorSet = AnimatorSet()
        animatorSet.duration = 200
        animatorSet.play(fadeIn(toShow))
            .after(fadeOut(toHide))

        return animatorSet
    }

    /**
     * Animates alpha from 0 to 1 over 200 ms; AnimationShowListener makes the view visible as it
     * starts, so a hidden view can fade in.
     */
    private fun fadeIn(view: View): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        animator.duration = 200
        animator.addListener(AnimationShowListener(view))

        return animator
    }

    /**
     * Animates alpha from 1 to 0 over 200 ms; AnimationHideListener hides the view once the fade
     * ends.
     */
    private fun fadeOut(view: View): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        animator.duration = 200
        animator.addListener(AnimationHideListener(view))

        return animator
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Argument keys shared by newInstance, onCreate and providePresenter.
         */
        private const val ORDER = "order"
        private const val CURRENCY = "currency"

        /**
         * The creation path that onCreate and providePresenter expect: both values go into the
         * arguments bundle as Serializable, so they are kept when the fragment is recreated.
         */
        fun newInstance(order: Order, currency: Currency) : OrderFinishedDialog {
            val fragment = OrderFinishedDialog()

            val args = Bundle()
            args.putSerializable(ORDER, order)
            args.putSerializable(CURRENCY, currency)

            fragment.arguments = args
            return fragment
        }
    }
}
