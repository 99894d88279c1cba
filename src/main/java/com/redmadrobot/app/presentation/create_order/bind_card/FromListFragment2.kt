/*
 * A map-based screen that gets its Moxy presenter from an injected Dagger provider and passes back
 * presses, permission results and retry, clear and refresh actions to it. Injection runs in
 * onCreate before the base call, so the provider is set before the presenter factory method can
 * run.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.create_order.factory.EditFromMapPresenter
import com.redmadrobot.app.presentation.create_order.view2.ExplorerView
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class FromListFragment2 : BaseMapFragment<ExplorerView>(), ExplorerView {
	@Inject lateinit var presenterProvider: Provider<EditFromMapPresenter>

	@InjectPresenter
	lateinit var presenter: EditFromMapPresenter

	@ProvidePresenter
	fun startPinAnimation() = presenterProvider.get()

	override fun getTitleRes(): Int = R.string.from_list_title

	/**
	 * Returns 0, which is never a valid Android resource id.
	 */
	override fun getPinTextRes(): Int = 0

	override fun applyPendingPositions(): EditFromMapPresenter = presenter

	companion object Factory {

		fun newInstance() = FromListFragment2().apply {
			// An empty Bundle keeps arguments non-null even though this screen takes no
			// parameters.
			arguments = Bundle()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Must come before super.onCreate so presenterProvider is set when the presenter is
		// created.
		AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onBackPressedInternal(): Boolean {
		presenter.showEmptyState()
		// Returning true marks the back press as handled here, so the presenter alone decides what
		// follows.
		return true
	}

	override fun hideProgress() {
		// When the view is told to hide progress, it starts a location permission request.
		LocationPermissionHelper.requestLocationPermission(this)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// The base class sees the result first, then the helper handles it for this fragment.
		LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
	}

	fun onRetry() {
		presenter.retryLocationSettings()
	}

	fun onClearClick() {
		presenter.hideLocationControls()
	}

	fun onRefresh() {
		// Does the same as onClearClick.
		presenter.hideLocationControls()
	}

}
