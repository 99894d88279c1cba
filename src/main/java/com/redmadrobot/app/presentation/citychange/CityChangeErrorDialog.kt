/*
 * Shows a full-screen card dialog with a searchable city list, acting as the Moxy view of
 * CityChangeErrorPresenter and built the same way as CityChangeDialog. Injection in onCreate
 * supplies presenterProvider, and setupListeners, run once the view exists, connects the close
 * icon, list adapter and search field. Query text goes to onQueryChanged, and the presenter
 * answers with showCities or showNoCities, which switch the fragment_city_change_error_container
 * state. A tapped city is passed back through selectCity and onCitySelected. The close icon and
 * showDialog dismiss the dialog. Unlike CityChangeDialog, it sends no GPS or permission state to
 * the presenter.
 */
package com.redmadrobot.app.presentation.citychange

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b_2
import com.f.a.i
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.city.list.BaseCityItem
import com.redmadrobot.app.presentation.city.list.CityItem
import com.redmadrobot.app.presentation.city.list.CurrentCityItem
import com.redmadrobot.app.presentation.city.list.GeopositionCityItem
import com.redmadrobot.app.presentation.city2.CityChangeErrorPresenter
import com.redmadrobot.app.presentation.cities.CitySetupListView
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.hideKeyboard
import com.redmadrobot.app.widgets.four_state.FourStateLoadingViewGroup
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.resources.ResourceIds
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rutaxi.vezet.R

class CityChangeErrorDialog : BaseDialogFragment(), CitySetupListView {

    /**
     * Set in onCreate and read only by providePresenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<CityChangeErrorPresenter>

    @InjectPresenter
    lateinit var presenter: CityChangeErrorPresenter

    /**
     * Assigned in setupListeners, so showCities before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listOfCitiesAdapter: b_2<i>

    override fun onCreate(savedInstanceState: Bundle?) {
        // This has to run before super.onCreate so that presenterProvider is ready when
        // providePresenter is called.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.get().injectCityChangeErrorDialog(this)
        super.onCreate(savedInstanceState)
        // setStyle is applied before the dialog is built, which DialogFragment does after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to fill the screen once started; when the fragment has no
        // dialog, nothing is resized.
        dialog?.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_city_change_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }


    /**
     * Item order is the geoposition city, if any, then the cities in list order. A city whose
     * regionId matches currentCity becomes CurrentCityItem. Example: currentCity regionId 2,
     * cities 1, 2 give CityItem, CurrentCityItem. With currentCity null, only a null regionId
     * matches.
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
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.layout_content_city_setup_list).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(ResourceIds.ViewIds.layout_content_city_setup_search_stub).visibility = View.GONE
        // Content is shown in this layout's own container id, not the one CityChangeDialog uses.
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_city_change_error_container).showContent()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showNoCities() {
        hideLoadingDialog()
        // The list and the empty-search stub are swapped the other way round from showCities.
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.layout_content_city_setup_list).visibility = View.GONE
        requireView().findViewById<LinearLayout>(ResourceIds.ViewIds.layout_content_city_setup_search_stub).visibility = View.VISIBLE
        requireView().findViewById<FourStateLoadingViewGroup>(ResourceIds.ViewIds.fragment_city_change_error_container).showContent()
    }

    override fun showDialog() {
        // This callback dismisses the dialog through closeSearch rather than opening another one.
        closeSearch()
    }

    @ProvidePresenter
    fun providePresenter() = presenterProvider.get()

    private fun setupListeners() {
        requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_city_change_error_icon_close).setOnClickListener { closeSearch() }
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.layout_content_city_setup_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        listOfCitiesAdapter = b_2()
        // Only BaseCityItem clicks reach the presenter, with selectCity called before
        // onCitySelected.
        listOfCitiesAdapter.a { item, _ ->
            if (item is BaseCityItem) {
                presenter.selectCity(item.viewType, item.city)
                presenter.onCitySelected(item.city)
            }
        }
        requireView().findViewById<RecyclerView>(ResourceIds.ViewIds.layout_content_city_setup_list).adapter = listOfCitiesAdapter
        requireView().findViewById<EditText>(ResourceIds.ViewIds.layout_content_city_setup_search).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Every edit is passed on as a string, an empty one included.
                presenter.onQueryChanged(s.toString())
            }
        })
    }

    //region private

    private fun closeSearch() {
        // The keyboard is hidden before dismiss, while the search field is still attached.
        hideKeyboard(requireView().findViewById<EditText>(ResourceIds.ViewIds.layout_content_city_setup_search))
        hideLoadingDialog()
        dismiss()
    }
    //endregion

    companion object {

        /**
         * The empty Bundle means the dialog takes no arguments.
         */
        fun newInstance(): CityChangeErrorDialog = CityChangeErrorDialog().also {
            it.arguments = Bundle()
        }
    }
}
