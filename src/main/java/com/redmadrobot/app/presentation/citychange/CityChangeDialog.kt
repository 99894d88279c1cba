/*
 * Shows a full-screen card dialog where the user picks a city from a searchable list, acting as
 * the Moxy view of CityChangePresenter. On creation it injects presenterProvider, from which
 * providePresenter builds the presenter. Once the view exists, the dialog reports GPS state to the
 * presenter and wires the close icon, list and search field. Search text goes to onQueryChanged,
 * and the presenter answers through callbacks such as showCities, showNoCities and setErrorState,
 * which switch the content of one FourStateLoadingViewGroup. A tapped city goes back to the
 * presenter, while the close icon and showConfirmDialog dismiss the dialog.
 */
package com.redmadrobot.app.presentation.citychange

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b_2
import com.f.a.i
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.presentation.city.list.BaseCityItem
import com.redmadrobot.app.presentation.city.list.CityItem
import com.redmadrobot.app.presentation.city.list.CurrentCityItem
import com.redmadrobot.app.presentation.city.list.GeopositionCityItem
import com.redmadrobot.app.presentation.city2.CityChangePresenter
import com.redmadrobot.app.presentation.cities.CitySetupDialogView
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.hideKeyboard
import com.redmadrobot.app.widgets.four_state.FourStateLoadingViewGroup
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.resources.ResourceIds
import permissions.dispatcher.PermissionUtils
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rutaxi.vezet.R

class CityChangeDialog : BaseDialogFragment(), CitySetupDialogView {

    /**
     * Filled by the city component in onCreate and read only by providePresenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<CityChangePresenter>

    @InjectPresenter
    lateinit var presenter: CityChangePresenter

    /**
     * Created in setupListeners, so any view callback that reaches it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listOfCitiesAdapter: b_2<i>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenterProvider is already set whenever
        // providePresenter is asked for a presenter.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.get().injectCityChangeDialog(this)
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, and DialogFragment builds it after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to MATCH_PARENT in both directions after super.onStart; when the
        // fragment has no dialog, the safe calls skip this.
        dialog?.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_city_change, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context!! throws if the fragment is detached, and a missing LocationManager makes
        // initialized false.
        val locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        presenter.initialized = (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false)
        setupListeners()
    }

    /**
     * The geoposition city, when present, is passed first. Then each city follows in list order,
     * tagged by regionId. Example: currentCity regionId 5, cities 3, 5, 7 give
     * GeopositionCityItem, CityItem, CurrentCityItem, CityItem. With currentCity null, a city is
     * marked current only if its regionId equals null. The geoposition city is not removed from
     * cities, so it can appear twice.
     */
    override fun showCities(cities: List<CityConfig>, geopositionCity: CityConfig?, currentCity: CityConfig?) {
        hideLoadingDialog()
        listOfCitiesAdapter.a()
        if (geopositionCity != null) {
            listOfCitiesAdapter.b(GeopositionCityItem(geopositionCity))
        }
        for (city in cities) {
            if (city.regionId == currentCity?.regionId) {
                listOfCitiesAdapter.b(CurrentCityItem(city))
            } else {
                listOfCitiesAdapter.b(CityItem(city))
            }
        }
        // The list is shown and the empty-search stub hidden, which is the reverse of
        // showNoCities.
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.layout_content_city_setup_list).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(ResourceIds.ViewIds.layout_content_city_setup_search_stub).visibility = View.GONE
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_city_change_container).showContent()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun setErrorState(onClick: (() -> Unit)?, @StringRes errorResId: Int, show: Boolean) {
        // The button text is always the retry string, and onClick may be null.
        showErrorWithAction(errorResId, R.string.city_setup_tariff_repeat, onClick)
    }

    override fun showNoCities() {
        hideLoadingDialog()
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.layout_content_city_setup_list).visibility = View.GONE
        requireView().findViewById<LinearLayout>(ResourceIds.ViewIds.layout_content_city_setup_search_stub).visibility = View.VISIBLE
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_city_change_container).showContent()
    }

    override fun showConfirmDialog() {
        // This callback does not show anything; it runs closeSearch, which dismisses this dialog.
        closeSearch()
    }

    override fun clearCityList() {
        // The permission result is stored on the presenter before the branch, so the presenter
        // sees the same value that picks enableLocation or disableLocation.
        presenter.locationEnabled = PermissionUtils.hasSelfPermissions(requireActivity(), ACCESS_FINE_LOCATION)
        if (presenter.locationEnabled) {
            presenter.enableLocation()
        } else {
            presenter.disableLocation()
        }
    }

    @ProvidePresenter
    fun providePresenter(): CityChangePresenter {
        val presenter = presenterProvider.get()
        // Every presenter built here gets onLocationToggled(true) before the view is attached.
        presenter.onLocationToggled(true)
        return presenter
    }

    private fun setupListeners() {
        requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_city_change_icon_close).setOnClickListener { closeSearch() }
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.layout_content_city_setup_list).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        listOfCitiesAdapter = b_2()
        // Clicks on items that are not BaseCityItem are ignored. For a city, selectCity runs
        // before onCitySelected, with the item's viewType and city.
        listOfCitiesAdapter.a { item, _ ->
            if (item is BaseCityItem) {
                presenter.selectCity(false, item.viewType, item.city, true)
                presenter.onCitySelected(item.city)
            }
        }
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.layout_content_city_setup_list).adapter = listOfCitiesAdapter
        requireView().findViewById<EditText>(ResourceIds.ViewIds.layout_content_city_setup_search).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Every edit is forwarded, including an empty query after the field is cleared.
                presenter.onQueryChanged(s.toString())
            }
        })
    }

    //region private

    private fun showErrorWithAction(@StringRes messageId: Int, @StringRes buttonTextId: Int, action: (() -> Unit)?) {
        // Clearing the loading dialog first keeps it from covering the error state that the last
        // line switches to.
        hideLoadingDialog()
        requireView().findViewById<ErrorCallToActionView>(ResourceIds.ViewIds.fragment_city_change_error).setText(messageId)
        requireView().findViewById<ErrorCallToActionView>(ResourceIds.ViewIds.fragment_city_change_error).setButtonText(buttonTextId)
        requireView().findViewById<ErrorCallToActionView>(ResourceIds.ViewIds.fragment_city_change_error).setAction(action)
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_city_change_container).showErrorState()
    }

    private fun closeSearch() {
        // The keyboard is hidden while the view is still attached, before dismiss tears it down.
        hideKeyboard(requireView().findViewById<EditText>(ResourceIds.ViewIds.layout_content_city_setup_search))
        hideLoadingDialog()
        dismiss()
    }
    //endregion

    companion object {

        /**
         * The Bundle is empty, so the dialog carries no arguments and gets all its data from the
         * presenter.
         */
        fun newInstance(): CityChangeDialog = CityChangeDialog().also { it.arguments = Bundle() }
    }
}
