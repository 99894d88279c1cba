/*
 * A screen for entering a favourite address. It reads a FavoriteAddress stub, a list position and
 * an optional TripInfo from arguments that newInstance writes. The presenter is built from an
 * injected provider and seeded with the TripInfo. onViewCreated then gives the presenter the stub,
 * sets the toolbar title by favourite type and taps the search field. The map and back actions
 * hide the keyboard and then pass control to the presenter. The argument keys used in newInstance
 * must match the ones read here.
 */
package com.redmadrobot.app.presentation.create_order.explorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.data.FavoriteType
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.create_order.di2.SaveAddressPresenter
import com.redmadrobot.app.presentation.create_order.search.SearchMessageView
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.hideKeyboardThen
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.simulateTap
import com.redmadrobot.app.widgets.ExplorerSearchView
import com.redmadrobot.domain.order.TripInfo
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class FavoriteAddressExplorerFragment : BaseExplorerOrderListFragment<SearchMessageView>(), SearchMessageView {
	/**
	 * Uses the raw position, unlike PositionListFragment, which adds one. The !! throws if the
	 * fragment was created without arguments.
	 */
	override val viewType get() = arguments!!.getInt("position")

	override fun onConfirmGeoposition(): SaveAddressPresenter = presenter

	@Inject lateinit var presenterProvider: Provider<SaveAddressPresenter>

	@InjectPresenter
	lateinit var presenter: SaveAddressPresenter

	@ProvidePresenter
	fun addressPage() = presenterProvider.get().apply {
		// The cast is to a nullable TripInfo, so a null eventData passed to newInstance reaches
		// setOrderState as null.
		setOrderState(arguments?.getSerializable("event_data_key") as TripInfo?)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection comes before super.onCreate so presenterProvider is ready when Moxy calls
		// addressPage.
		AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_explorer_list, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The cast is to a non-null type, so a missing stub throws here instead of failing later.
		val address = arguments.getSerializable(FAVORITE_ADDRESS_STUB_KEY) as FavoriteAddressStub

		val favoriteType = address.type

		// This is a when expression with no else branch, so it must cover every FavoriteType;
		// adding a type means adding a title here.
		val titleRes = when (favoriteType) {
			FavoriteType.HOME -> R.string.favorite_address_stub_home_title_from
			FavoriteType.WORK -> R.string.favorite_address_stub_job_title_from
			FavoriteType.USUAL -> R.string.favorite_address_stub_usual_title
		}

		val toolbar = requireView().findViewById<Toolbar>(R.id.fragment_explorer_list_toolbar)
		setupBackButtonToolbar(toolbar, titleRes)

		// The presenter gets the stub only here, after the view exists, not when it is created.
		presenter.favoriteAddressStub = address
		val text: EditText = requireView().findViewById(R.id.view_explorer_search_edit_text)
		simulateTap(text)
	}

	override fun initViews() {
		super.initViews()
		// The letter text is cleared so only the stub's icon, set as the background below, marks
		// the point.
		requireView().findViewById<TextView>(R.id.layout_explorer_order_list_point_letter_tv).text = ""

		val address = arguments.getSerializable(FAVORITE_ADDRESS_STUB_KEY) as FavoriteAddressStub
		requireView().findViewById<TextView>(R.id.layout_explorer_order_list_point_letter_tv)
				.setBackgroundResource(address.iconRedRes)

		requireView().findViewById<ExplorerSearchView>(R.id.layout_explorer_order_search_view)
				.setHint(R.string.favorite_address_enter_address)
	}

	override fun onMapButtonClick() {
		hideKeyboardThen(activity) {
			// If there are no arguments, the editor is not opened. Otherwise the presenter gets
			// the same position used for viewType.
			val args = arguments ?: return@hideKeyboardThen
			presenter.openAddressEditor(args.getInt("position"))
		}
	}

	override fun showLoading() {
		showLoadingDialog()
	}

	override fun hideLoading() {
		hideLoadingDialog()
	}

	override fun onBackPressedInternal(): Boolean {
		// The keyboard is hidden before the presenter navigates back. Returning true stops the
		// base class from handling the press.
		hideKeyboardFrom(activity)
		presenter.goBack()
		return true
	}

	companion object {
		/**
		 * Only this key is a constant; "position" and "event_data_key" are repeated as literals in
		 * the readers above.
		 */
		private const val FAVORITE_ADDRESS_STUB_KEY = "favorite_address_stub"

		fun newInstance(favoriteAddressStub: FavoriteAddressStub, position: Int, eventData: TripInfo?) =
				FavoriteAddressExplorerFragment().apply {
					arguments = Bundle().apply {
						putSerializable(FAVORITE_ADDRESS_STUB_KEY, favoriteAddressStub)
						putInt("position", position)
						putSerializable("event_data_key", eventData)
					}
				}
	}
}
