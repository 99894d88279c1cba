/*
 * Map screen for placing a favorite address, configured by three arguments: a serializable
 * favorite-address stub, a list index and an optional TripInfo. The stub supplies the title
 * resource and is handed to the presenter each time the view is created. The index and TripInfo
 * reach the presenter once, through setSelection, when Moxy builds it. Location permission
 * requests and their results are delegated to FavoriteAddressLocationPermissionHelper, and loading
 * state maps onto the base loading dialog.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.create_order.factory.FavoriteAddressPresenter
import com.redmadrobot.app.presentation.create_order.view2.SummaryView
import com.redmadrobot.domain.order.TripInfo
import javax.inject.Inject
import javax.inject.Provider

/**
 * Фрагмент добавления избранного адреса
 *
 * @see BaseMapOrderPresenter
 */
class FavoriteAddressFragment :
        BaseMapFragment<SummaryView>(),
        SummaryView {

    @Inject
    lateinit var presenterProvider: Provider<FavoriteAddressPresenter>

    @InjectPresenter
    lateinit var presenter: FavoriteAddressPresenter

    /**
     * Gives the base map fragment access to this screen's presenter.
     */
    override fun applyPendingPositions(): FavoriteAddressPresenter = presenter

    @ProvidePresenter
    fun startPinAnimation(): FavoriteAddressPresenter {
        return presenterProvider.get()
                .apply { setSelection(arguments?.getSerializable("event_data_key") as TripInfo?, arguments?.getInt("position")) }
    }

    /**
     * Throws if arguments are absent; otherwise it returns the raw index, e.g. 2 for create(stub,
     * 2, null).
     */
    override fun getPinTextRes() = arguments?.getInt("position")!!

    override fun getTitleRes(): Int {
        // The non-null cast throws if the stub was never stored, so the fragment must be built
        // through create.
        val stub = arguments?.getSerializable("favorite_address_stub") as FavoriteAddressStub
        return stub.titleRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so presenterProvider is set when Moxy builds the
        // presenter there.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stub is assigned after the base view setup on every view creation, so a recreated
        // view hands it to the presenter again.
        presenter.favoriteAddressStub = arguments?.getSerializable("favorite_address_stub") as FavoriteAddressStub
    }

    override fun onBackPressedInternal(): Boolean {
        // Back always returns true after notifying the presenter.
        return presenter.showEmptyState().let { true }
    }

    override fun hideProgress() {
        // This presenter callback starts the location permission request through the helper.
        FavoriteAddressLocationPermissionHelper.requestLocationPermission(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper receives the request code and grants to react to the permission outcome.
        FavoriteAddressLocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    fun onSearchClicked() {
        presenter.retryLocationSettings()
    }

    fun onMapClicked() {
        // Map clicks and current-location clicks make the same presenter call.
        presenter.hideLocationControls()
    }

    fun onCurrentLocationClicked() {
        presenter.hideLocationControls()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        /**
         * tripInfo may be null; putSerializable stores that null, and startPinAnimation reads it
         * back as TripInfo?.
         */
        fun create(
                favoriteAddressStub: FavoriteAddressStub,
                listIndex: Int,
                tripInfo: TripInfo?
        ): FavoriteAddressFragment {
            val fragment = FavoriteAddressFragment()
            val args = Bundle()
            args.putSerializable("favorite_address_stub", favoriteAddressStub)
            args.putInt("position", listIndex)
            args.putSerializable("event_data_key", tripInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
