/*
 * Shows a fixed support error screen with close and call buttons that forward to the presenter.
 * After injection in onCreate and inflation, onViewCreated wires both buttons. showTitle dials
 * whatever number it is given, and back presses return false from onBackPressedInternal.
 */
package com.redmadrobot.app.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.help2.HelpTextPresenter
import com.redmadrobot.app.presentation.feedback.TitleView
import com.redmadrobot.app.util.callPhone
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class SupportErrorFragment : BaseFragment(),
        TitleView {

    @Inject
    lateinit var presenterProvider: Provider<HelpTextPresenter>

    lateinit var presenter: HelpTextPresenter

    fun getPresenterFromProvider(): HelpTextPresenter = this.presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so presenterProvider is set while the base class's
        // onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_support_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set only once the view exists, because the lookups use requireView.
        this.onConfirmGeoposition()
    }

    private fun onConfirmGeoposition() {
        this.requireView().findViewById<AppCompatButton>(R.id.close)
                .setOnClickListener { this.presenter.openProfileEdit() }
        // The call button does not dial itself; it calls showTripId on the presenter.
        this.requireView().findViewById<AppCompatButton>(R.id.call)
                .setOnClickListener { this.presenter.showTripId() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showTitle(phoneNumber: String) {
        // Unlike HelpResultFragment.showMessage, no error callback is passed to callPhone.
        val requireContext = this.requireContext()
        return callPhone(requireContext, phoneNumber)
    }

    override fun onBackPressedInternal(): Boolean {
        return false
    }

    companion object {

        /**
         * No arguments are set; the screen reads no input from a bundle.
         */
        fun newInstance() = SupportErrorFragment()
    }
}
