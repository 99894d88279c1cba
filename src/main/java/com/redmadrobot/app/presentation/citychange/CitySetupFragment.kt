/*
 * Drives the city-selection screen that a presenter controls through the view and
 * selection-listener interfaces it implements. Screen data arrives as a serialized argument from
 * newInstance and seeds the presenter through createPresenter. The presenter then calls back into
 * showCities, showNoCities, setErrorState or showCityComparison, each of which swaps what the
 * shared container shows. A recycler list turns taps into presenter.selectCity and onCitySelected
 * calls. The search field reports each query to the presenter, and a sliding panel rescales the
 * title as it moves. Injection must happen before the presenter is used, and the list adapter must
 * be built in onViewCreated before any list call arrives.
 */
package com.redmadrobot.app.presentation.citychange

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.redmadrobot.app.App
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.city.list.BaseCityItem
import com.redmadrobot.app.presentation.city.list.CityItem
import com.redmadrobot.app.presentation.city.list.CurrentCityItem
import com.redmadrobot.app.presentation.city.list.GeopositionCityItem
import com.redmadrobot.app.presentation.city2.CitySetupPresenter
import com.redmadrobot.app.presentation.cities.CitySelectDialogFragment
import com.redmadrobot.app.presentation.cities.CitySelectionListener
import com.redmadrobot.app.presentation.cities.CitySetupPickerView
import com.redmadrobot.app.util.floatDpToPx
import com.redmadrobot.app.util.callPhone
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.lerpDimenRatio
import com.redmadrobot.app.util.lerpPixels
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.domain.order.OrderSnapshot as CitySetupScreenData
import kotlinx.android.synthetic.main.fragment_city_setup.*
import ru.rutaxi.vezet.R

import javax.inject.Inject
import javax.inject.Provider

import com.f.a.b_2
import com.f.a.i
import com.f.a.f_2
import com.f.a.d_2
import permissions.dispatcher.PermissionUtils

class CitySetupFragment : BaseFragment(), CitySetupPickerView, CitySelectionListener {

    /**
     * Supplies a fresh presenter each time get is called; createPresenter draws from it.
     */
    @Inject
    lateinit var presenterProvider: Provider<CitySetupPresenter>
    /**
     * Assigned outside the shown code; reading it before assignment throws
     * UninitializedPropertyAccessException, and onViewCreated already reads it.
     */
    lateinit var presenter: CitySetupPresenter
    private val exitAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.exit_down) }

    /**
     * Kept so that every later state change (list, empty list, error) can dismiss a comparison
     * dialog left open.
     */
    private var cityChangeDialog: ActionBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is filled before any
        // base-class code that might need it.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.get().injectCitySetupFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_city_setup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing LocationManager counts as GPS off, so initialized becomes false rather than
        // throwing.
        val locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        presenter.initialized = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false

        setupViews()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so setupSearch must not stack duplicate watchers.
        setupSearch()
    }

    private fun setupViews() {
        setupCityList()
        setupSlidingPanel()
        setupBackground()
        setupCallButtons()
    }

    private fun setupCallButtons() {
        layout_error_city_setup_call.setOnClickListener { presenter.showSelectedCity() }
        layout_error_city_setup_change_city.setOnClickListener { presenter.showCityList() }
    }

    private fun getScreenData(): CitySetupScreenData {
        // If the stored value is missing or of another type, the cast throws instead of yielding
        // null.
        return arguments.getSerializable(ARG_SCREEN_DATA) as CitySetupScreenData
    }

    fun createPresenter(): CitySetupPresenter {
        val ret = presenterProvider.get()

        // Starts the presenter from the screen data: isFixed becomes the location-enabled flag and
        // deepLinkOrder becomes the route.
        ret.start(locationEnabled = getScreenData().isFixed, route = getScreenData().deepLinkOrder)

        return ret
    }

    // Запрашивает разрешение на геолокацию и сообщает презентеру, выдано ли оно уже
    override fun clearCityList() {
        LocationPermissionHelper.requestLocationPermission(this)

        // Stores whether fine-location permission is already granted at the moment of the request,
        // before the user answers.
        presenter.geolocationPending =
            PermissionUtils.hasSelfPermissions(requireActivity(), *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))

        // When GPS is off (initialized false), setup is finished right away rather than waiting for a
        // city list.
        if (!presenter.initialized) {
            presenter.finishSetup()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the result to the helper that issued the request in clearCityList.
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }


    /**
     * Rebuilds the whole list and reveals it over the search stub; the title and gradient come
     * back because setErrorState hides them.
     */
    override fun showCities(listOfCities: List<CityConfig>, geopositionCity: CityConfig?, currentCity: CityConfig?) {
        fragment_city_setup_title_container.makeVisible()
        fragment_city_setup_gradient.makeVisible()

        hideLoadingDialog()
        cityChangeDialog?.dismiss()

        listOfCitiesAdapter.a()
        // The geoposition city goes first and may show again in the main list. For example, with
        // list [A, B, C], geoposition B and current C, the items are Geoposition(B), City(A),
        // City(B), Current(C).
        geopositionCity?.also {
            listOfCitiesAdapter.b(GeopositionCityItem(it))
        }

        // Only a city whose id matches currentCity's id becomes CurrentCityItem; with a null
        // currentCity, no city with a non-null id matches.
        listOfCities.forEach { city ->
            if (city.id == currentCity?.id)
                listOfCitiesAdapter.b(CurrentCityItem(city))
            else
                listOfCitiesAdapter.b(CityItem(city))
        }

        fragment_city_setup_title.visibility = View.VISIBLE
        layout_content_city_setup_list.visibility = View.VISIBLE
        layout_content_city_setup_search_stub.visibility = View.GONE
        fragment_city_setup_container.showContent()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    /**
     * Hides the title and gradient that showCities and showNoCities reveal, then shows the error
     * with a repeat button label.
     */
    override fun setErrorState(action: (() -> Unit)?, @StringRes messageRes: Int, visible: Boolean) {
        fragment_city_setup_title_container.makeGone()
        fragment_city_setup_gradient.makeGone()

        showErrorState(messageRes, R.string.city_setup_repeat, action, visible)
    }

    override fun showCityName(name: String) {
        layout_error_city_setup_city.text = name
    }

    /**
     * Same layout switch as showCities, but the list is hidden and the search stub shown instead.
     */
    override fun showNoCities() {
        hideLoadingDialog()
        cityChangeDialog?.dismiss()

        fragment_city_setup_title_container.makeVisible()
        fragment_city_setup_gradient.makeVisible()

        fragment_city_setup_title.visibility = View.VISIBLE
        layout_content_city_setup_list.visibility = View.GONE
        layout_content_city_setup_search_stub.visibility = View.VISIBLE
        fragment_city_setup_container.showContent()
    }

    override fun showCityComparison(geopositionCity: CityConfig, currentCity: CityConfig) {
        hideLoadingDialog()

        // Replaces the stored reference without dismissing an earlier dialog.
        cityChangeDialog =
            CitySelectDialogFragment.newInstance(currentCity.displayName, geopositionCity.displayName)
        cityChangeDialog?.showIn(childFragmentManager)
    }

    override fun showCityPicker() {
        // The fixed tag identifies this dialog in the child fragment manager.
        CityChangeErrorDialog.newInstance().show(childFragmentManager, "CityChangeErrorFragment")
    }

    private fun showErrorState(
        @StringRes text: Int,
        @StringRes buttonText: Int,
        onAction: (() -> Unit)?,
        visible: Boolean
    ) {
        hideLoadingDialog()
        // Closing the loading and comparison dialogs first keeps them from covering the error
        // view.
        cityChangeDialog?.dismiss()

        layout_error_city_setup_view.setText(text)
        layout_error_city_setup_view.setButtonText(buttonText)
        layout_error_city_setup_view.setAction(onAction)

        // One flag controls both the call button and the change-city button, so they are always
        // shown or hidden together.
        layout_error_city_setup_call.setVisible(visible)
        layout_error_city_setup_change_city.setVisible(visible)

        fragment_city_setup_container.showErrorState()
    }

    //#region CitySelectionListener
    override fun showCityOnMap(operatorPhone: String) {
        // A failed call attempt shows the default error message instead of propagating.
        callPhone(requireContext(), operatorPhone, { showError(R.string.default_error_message) })
    }

    override fun onConfirmGeoposition() {
        presenter.selectNearCity()
        App.showPendingInAppMessage()
    }

    override fun onConfirmCurrentCity() {
        presenter.loadCities()
        App.showPendingInAppMessage()
    }

    override fun onShowCityList() {
        // Switches the presenter to its error state before selecting the suggested city.
        presenter.showErrorState()
        presenter.selectSuggestedCity()
        App.showPendingInAppMessage()
    }

    /**
     * Assigned in setupCityList; showCities and showNoCities rely on it having been built in
     * onViewCreated first.
     */
    private lateinit var listOfCitiesAdapter: b_2<i>
    //#endregion

    //#region Расположение с дровером
    private fun setupCityList() {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        layout_content_city_setup_list.layoutManager = layoutManager
        listOfCitiesAdapter = b_2()
        listOfCitiesAdapter.a(object : f_2 {
            override fun a(item: d_2<i>, view: View) {
                // Taps on items that are not BaseCityItem are ignored.
                if (item is BaseCityItem) {
                    // The item's class chooses the search mode: a geoposition item gives NEAR, the
                    // current city gives EARLY_SELECTED, and any other city gives LIST.
                    val type = when (item) {
                        is GeopositionCityItem -> OrderSearchMode.NEAR
                        is CurrentCityItem -> OrderSearchMode.EARLY_SELECTED
                        else -> OrderSearchMode.LIST
                    }

                    // The first-launch flag marks the choice as a preset city, and isPersistent is
                    // always false from this list.
                    presenter.selectCity(
                        isPresetCity = presenter.firstLaunch,
                        selectType = type,
                        selectedCity = item.city,
                        isPersistent = false
                    )

                    // Called after selectCity, so the presenter has recorded the selection before
                    // it is told which city was picked.
                    presenter.onCitySelected(item.city)
                }
            }
        })

        layout_content_city_setup_list.adapter = listOfCitiesAdapter
    }

    /**
     * A single instance is kept in a field so that setupSearch can remove exactly the watcher it
     * added.
     */
    private val searchWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Sends the full current text on every edit, not just the changed part.
            presenter.onQueryChanged(s.toString())
        }
    }

    private fun setupSearch() {
        val searchView = layout_content_city_setup_search
        // Removing before adding keeps one watcher even though onStart runs after every return to
        // the foreground.
        searchView.removeTextChangedListener(searchWatcher)
        searchView.addTextChangedListener(searchWatcher)
    }

    /**
     * Слушатель сдвига шторки
     */
    private fun setupSlidingPanel() {
        fragment_city_setup_sliding_panel.addPanelSlideListener(object : SlidingUpPanelLayout.SimplePanelSlideListener() {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                applySlideOffset(slideOffset)
            }
        })

        // Pivoting at the top-left corner makes scaling shrink the title toward its start edge
        // instead of its centre.
        fragment_city_setup_title.pivotX = 0f
        fragment_city_setup_title.pivotY = 0f
    }

    private fun setupBackground(){
        // The background colour is set in code from the C8 resource rather than left to the
        // layout.
        fragment_city_setup_background.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.C8))
    }


    /**
     * Масштаб и отступы заголовка в зависимости от сдвига шторки
     */
    private fun applySlideOffset(slideOffset: Float){
        val scale = lerpDimenRatio(
            from = R.dimen.card_title_size_collapsed,
            to = R.dimen.card_title_size_expanded,
            value = slideOffset
        )
        val paddingTop = lerpPixels(
            from = resources.getDimensionPixelSize(R.dimen.card_title_padding_top_collapsed),
            to = resources.getDimensionPixelSize(R.dimen.card_title_padding_top_expanded),
            value = slideOffset,
            threshold = 0.7f
        ).toInt()
        val paddingBottom = lerpPixels(
            from = resources.getDimensionPixelSize(R.dimen.card_title_padding_bottom_collapsed),
            to = resources.getDimensionPixelSize(R.dimen.card_title_padding_bottom_expanded),
            value = slideOffset,
            threshold = 0.7f
        ).toInt()

        fragment_city_setup_title.scaleX = scale
        fragment_city_setup_title.scaleY = scale

        // Only top and bottom padding change; left and right keep their current values.
        fragment_city_setup_title_container.setPadding(
            fragment_city_setup_title_container.paddingLeft,
            paddingTop,
            fragment_city_setup_title_container.paddingRight,
            paddingBottom
        )
    }
    //#endregion

    override fun onBackPressedInternal(): Boolean = false

    fun onCityChangeRequested(){
        // Enables location before asking for geolocation, so the request runs with location on.
        presenter.enableLocation()
        presenter.requestGeolocation()
    }

    fun onCityRestored(){
        // The same request as onCityChangeRequested, but with location disabled first.
        presenter.disableLocation()
        presenter.requestGeolocation()
    }

    fun onCityListRequested(){
        // Unlike the other two handlers, this one makes no new geolocation request.
        presenter.disableLocation()
    }

    companion object {
        private const val ARG_SCREEN_DATA = "city_setup_screen_data"

        /**
         * Stores the screen data under ARG_SCREEN_DATA, where getScreenData reads it back.
         */
        fun newInstance(citySetupScreenData: CitySetupScreenData): CitySetupFragment {
            val ret = CitySetupFragment()
            val args = Bundle()
            args.putSerializable(ARG_SCREEN_DATA, citySetupScreenData)
            ret.arguments = args
            return ret
        }
    }
}
