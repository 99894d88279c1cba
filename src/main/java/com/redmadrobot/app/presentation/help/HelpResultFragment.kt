/*
 * Shows the outcome of a submitted request from flags passed in the arguments bundle, with call
 * and close buttons. newInstance stores the flags under a fixed key, and getResultData reads them
 * back on each use. isShared picks the success or failure image, title and message, and
 * isScheduled picks between the two failure messages. The buttons and the back key forward to the
 * presenter, and showMessage dials a given number.
 */
package com.redmadrobot.app.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.help2.HelpResultPresenter
import com.redmadrobot.app.presentation.feedback.MessageView
import com.redmadrobot.app.util.callPhone
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.domain.order.OrderFlags as HelpResultScreenData
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class HelpResultFragment : BaseFragment(),
        MessageView {

    @Inject
    lateinit var presenterProvider: Provider<HelpResultPresenter>
    lateinit var presenter: HelpResultPresenter

    fun getPresenterFromProvider(): HelpResultPresenter = this.presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so presenterProvider is set while the base class's
        // onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_help_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens here, after inflation, because every lookup uses requireView, which
        // throws while no view exists.
        this.onConfirmGeoposition()
    }

    /**
     * callPhone gets a callback that shows the default error message; callPhone decides when it
     * runs.
     */
    override fun showMessage(phone: String) {
        callPhone(this.requireContext(), phone) {
            this.showError(R.string.default_error_message)
        }
    }

    /**
     * Back is forwarded to presenter.close() and true is returned to the base class, unlike
     * SupportErrorFragment, which returns false.
     */
    override fun onBackPressedInternal(): Boolean {
        this.presenter.close()
        return true
    }

    private fun onConfirmGeoposition() {
        this.bindResultViews()
        this.requireView().findViewById<Button>(R.id.fragment_help_result_call)
                .setOnClickListener {
                    this.presenter.showCityName()
                }
        this.requireView().findViewById<Button>(R.id.fragment_help_result_close)
                .setOnClickListener {
                    this.presenter.openProfileEdit()
                }
    }

    private fun bindResultViews() {
        val imageView = this.requireView()
                .findViewById<ImageView>(R.id.fragment_help_result_image)
        // Worked case: isShared=false and isScheduled=true give the error image, the failed title,
        // the specific failure message and a visible call container. With isShared=true,
        // isScheduled is never read.
        imageView.setImageResource(if (this.getResultData().isShared) {
            R.drawable.img_message_success
        } else {
            R.drawable.img_message_error
        })
        val title = this.requireView().findViewById<TextView>(R.id.fragment_help_result_title)
        title.text = this.resources.getString(if (this.getResultData().isShared) {
            R.string.help_result_success_title
        } else {
            R.string.help_result_failed_title
        })
        val message = this.requireView().findViewById<TextView>(R.id.fragment_help_result_message)
        message.text = this.resources.getString(if (this.getResultData().isShared) {
            R.string.help_result_success_message
        } else if (this.getResultData().isScheduled) {
            R.string.help_result_failed_specific_message
        } else {
            R.string.help_result_failed_common_message
        })
        val container = this.requireView().findViewById<LinearLayout>(R.id.fragment_help_result_call_container)
        // The call container is visible only when the request was not shared.
        container.setVisible(!this.getResultData().isShared)
    }

    /**
     * The cast is to a non-null type, so it throws when arguments are null or the key is missing;
     * the fragment must be built with newInstance.
     */
    private fun getResultData(): HelpResultScreenData {
        return this.arguments
                ?.getSerializable("help_result_screen_data") as HelpResultScreenData
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(helpResultScreenData: HelpResultScreenData)
                = HelpResultFragment().apply {
            val bundle = Bundle()
            // This key must match the one getResultData reads.
            bundle.putSerializable("help_result_screen_data", helpResultScreenData)
            arguments = bundle
        }
    }
}
