/*
 * Shows a dialog tied to an order status that can open GameWebPageActivity. The status arrives
 * through arguments and is passed to StatusActionPresenter at three points: showStatusInfo when
 * the view is created, showStatusHint when the close button is tapped, and showStatusDetails
 * before the web page activity starts. onCreate injects dependencies from the order status
 * subcomponent before the base class runs, and onStart sizes the window.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.order_status.actions.StatusActionPresenter
import com.redmadrobot.app.presentation.web_page.GameWebPageActivity
import com.redmadrobot.b.e.order.OrderStatus
import kotlinx.android.synthetic.main.dialog_web_game.*
import ru.rutaxi.vezet.R
import javax.inject.Inject
import javax.inject.Provider

class WebGameDialogFragment : BaseDialogFragment(), OrderStatusView {

    @Inject
    lateinit var presenterProvider: Provider<StatusActionPresenter>

    lateinit var presenter: StatusActionPresenter

    /**
     * Takes a presenter from the injected provider.
     */
    fun providePresenter(): StatusActionPresenter = presenterProvider.get()

    companion object {
        fun newInstance(status: OrderStatus): WebGameDialogFragment {
            val bundle = Bundle()
            val fragment = WebGameDialogFragment()
            bundle.putSerializable("order_status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterProvider is already set when the base
        // class's onCreate executes.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.orderStatusSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)

        setStyle(0, R.style.CardDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_web_game, container)
    }

    override fun onStart() {
        super.onStart()
        // Full width, with height following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable cast turns a missing argument into null; then every presenter call is
        // skipped and close only dismisses.
        val status = arguments?.getSerializable("order_status") as OrderStatus?
        status?.let { presenter.showStatusInfo(status) }

        web_game_button_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                status?.let { presenter.showStatusHint(status) }
                dismiss()
            }

        })
        web_game_button_link.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // If the fragment has no activity the tap does nothing, not even dismiss; inside
                // run, this is the activity used as the intent's context.
                activity?.run {
                    status?.let { presenter.showStatusDetails(status) }
                    val intent = Intent(this, GameWebPageActivity::class.java)
                    // The activity receives the same status under the same "order_status" key used
                    // in this fragment's arguments.
                    intent.putExtra("order_status", status)
                    startActivity(intent)
                    dismiss()
                }
            }

        })
    }
}
