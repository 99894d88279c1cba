/*
 * Screen where the user rates an order, adds a comment and submits both through
 * ReviewOrderPresenter. newInstance stores the order id in the arguments, and providePresenter
 * reads it back into a fresh presenter. onCreate injects dependencies before the base class runs.
 * The submit button stays disabled until the rating bar reports a rating above zero, and a click
 * sends the rating as a whole number plus the comment text. The presenter drives the loading
 * dialog through the SplashView callbacks and handles back presses.
 */
package com.redmadrobot.app.presentation.review.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.review.presenter.ReviewOrderPresenter
import com.redmadrobot.app.presentation.feedback2.SplashView
import com.redmadrobot.app.util.getStringOrEmpty
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.widgets.PositionListener
import com.redmadrobot.app.widgets.SimpleRatingBar
import ru.rutaxi.vezet.R
import javax.inject.Inject
import javax.inject.Provider

class ReviewOrderFragment : BaseFragment(), SplashView {

    companion object {
        fun newInstance(orderId: String): ReviewOrderFragment {
            return ReviewOrderFragment().apply {
                // The key must match the one read in providePresenter; the id is stored as
                // Serializable and read back as a string.
                arguments = Bundle().apply { putSerializable("order_id", orderId) }
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ReviewOrderPresenter>

    lateinit var presenter: ReviewOrderPresenter

    // creates the presenter for the order passed in the arguments
    fun providePresenter(): ReviewOrderPresenter {
        return presenterProvider.get().apply {
            setOrderId(arguments.getStringOrEmpty("order_id"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so presenterProvider is already set when
        // base-class code in onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.get().injectReviewOrderFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_review_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Called by the presenter when submission starts; here it only shows the loading dialog.
     */
    override fun onConfirmGeoposition() {
        showLoadingDialog()
    }

    /**
     * Called by the presenter after both success and failure to hide the dialog again.
     */
    override fun requestPermissions() {
        hideLoadingDialog()
    }

    /**
     * Every back press is reported as handled, and the presenter navigates to the main screen.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun initViews() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.fragment_review_order_toolbar)
        setupBackButtonToolbar(toolbar, R.string.order_review_title)

        requireView().findViewById<SimpleRatingBar>(R.id.view_order_status_rating_bar)
                .setOnRatingChangedListener(object : PositionListener {
                    override fun onPositionChanged(previousRating: Float, rating: Float) {
                        // A change back to 0 disables the button again, for example a move from 3
                        // to 0 turns it off.
                        requireView().findViewById<Button>(R.id.fragment_review_order_button).isEnabled = rating > 0f
                    }
                })
        requireView().findViewById<EditText>(R.id.view_order_status_rating_comment).makeVisible()
        // Starts disabled until the rating listener above sees a value above zero.
        requireView().findViewById<Button>(R.id.fragment_review_order_button).isEnabled = false

        requireView().findViewById<Button>(R.id.fragment_review_order_button)
                .setOnClickListener {
                    // toInt truncates, so a fractional rating such as 3.5 is sent as 3.
                    val rating = requireView().findViewById<SimpleRatingBar>(R.id.view_order_status_rating_bar).rating.toInt()
                    val comment = requireView().findViewById<EditText>(R.id.view_order_status_rating_comment).text.toString()
                    presenter.submitReview(rating, comment)
                }
    }
}
