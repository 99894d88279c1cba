/*
 * Shows the cargo service as a full-screen dialog. It finds the first cargo option offered by the
 * injected MapController. Then it wires the learn-more link and the action button to that option,
 * and fills the description with its fare. The action click reaches CargoPresenter, and the link
 * and the call go through the callPhone and openUrl helpers.
 */
package com.redmadrobot.app.presentation.cargo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.util.callPhone
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.openUrl
import com.redmadrobot.data.mapper.CentsConverter
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.geo.Service
import com.redmadrobot.geo.isCargo
import com.redmadrobot.resources.ResourceIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class CargoDialogFragment : BaseDialogFragment(), CargoView {

    companion object {

        fun create() = CargoDialogFragment()
    }

    @Inject
    lateinit var presenterProvider: Provider<CargoPresenter>

    lateinit var presenter: CargoPresenter

    @Inject
    lateinit var cityHolder: MapController

    fun createPresenter(): CargoPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so cityHolder and presenterProvider are set before
        // any later lifecycle callback reads them.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)

        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the CardDialog theme applies with the
        // normal style (0).
        setStyle(0, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only from onStart on; the layout is stretched to match the
        // parent on both axes.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cargo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backButton = requireView().findViewById<AppCompatImageView>(ResourceIds.ViewIds.back)
        backButton.setOnClickListener { dismiss() }

        // With null options or no cargo match, city is null, so no listeners are set and the
        // description keeps its layout text.
        val city = cityHolder.options
            ?.firstOrNull { cityItem ->
                cityItem.isCargo()
            }

        city?.let {
            val learnMoreTextView = requireView().findViewById<TextView>(ResourceIds.ViewIds.cargo_learn_more)
	        learnMoreTextView.setOnClickListener(LearnMoreClickListener(city, this))

            val actionButton = requireView().findViewById<AppCompatButton>(ResourceIds.ViewIds.actionButton)
	        actionButton.setOnClickListener(ActionClickListener(city, this))

            // The currency comes from the current order, not from the cargo option.
            val currencySign = currencySign(requireContext(), cityHolder.currentOrder.currency)
            // A null details or priority counts as 0; the fare reads as the converted number, a
            // space, then the currency sign.
            val fare = CentsConverter.toUnits(city.details?.priority ?: 0).toString() + " " + currencySign

            val descriptionTextView = requireView().findViewById<TextView>(ResourceIds.ViewIds.cargo_description)
            descriptionTextView.text = getString(R.string.cargo_coach_description, fare)
        }
    }

    /**
     * First records an analytics event through the presenter, then passes details.name, which may
     * be null, to callPhone.
     */
    private class ActionClickListener(private val service: Service, private val fragment: CargoDialogFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            fragment.presenter.getCompositeDisposable()
            val number = service.details?.name
	        callPhone(fragment.requireContext(), number)
        }
    }

    /**
     * Opens details.description as a URL, using an empty string when it is null; it does nothing
     * once the fragment has no activity.
     */
    private class LearnMoreClickListener(private val service: Service, private val fragment: CargoDialogFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            fragment.activity?.let {
                openUrl(it, service.details?.description
	            .orEmpty())
            }
        }
    }
}
