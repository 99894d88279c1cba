/*
 * A list screen for one position. The position comes from arguments and is given to the presenter
 * when it is created. It also sets viewType to one more than that position. Clicking an
 * OrderByTimeItem calls submit. The presenter can ask for a by-time confirmation dialog, and this
 * fragment, as a ByTimeConfirmListener, answers confirmation by calling saveList.
 */
package com.redmadrobot.app.presentation.create_order.explorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.f.a.d_2
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.create_order.adapter.OrderByTimeItem
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmListener
import com.redmadrobot.app.presentation.create_order.di2.AddToListPresenter
import com.redmadrobot.app.presentation.create_order.search.SearchLoadingView
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.setupBackButtonToolbar
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class PositionListFragment : BaseExplorerOrderListFragment<SearchLoadingView>(), ByTimeConfirmListener, SearchLoadingView {
	@ProvidePresenter
	fun getStubItem() = presenterProvider.get().apply { selectIndex(arguments.getInt("position")) }

	/**
	 * Offset by one from the stored position, so position 0 gives viewType 1.
	 */
	override val viewType get() = arguments.getInt("position") + 1

	@Inject lateinit var presenterProvider: Provider<AddToListPresenter>

	@InjectPresenter
	lateinit var presenter: AddToListPresenter

	override fun onConfirmGeoposition(): AddToListPresenter = presenter

	override fun onCreate(savedInstanceState: Bundle?) {
		// Must come before super.onCreate so the provider is set for getStubItem.
		AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_explorer_list, container, false)
	}

	override fun onBackPressedInternal(): Boolean {
		// Back cancels through the presenter and returns true, so the base class does nothing
		// more.
		presenter.cancel()
		return true
	}

	override fun setByTimeAvailable(visible: Boolean) {
		// The presenter's by-time availability is passed straight to updateFavoriteSelection.
		updateFavoriteSelection(visible)
	}

	override fun showConfirmByTimeDialog() {
		// The dialog is shown in this fragment's child manager. This fragment's onConfirmed then
		// calls saveList.
		ByTimeConfirmDialog().showIn(childFragmentManager)
	}

	override fun onItemClicked(item: d_2<*>, position: Int) {
		// The base click handling always runs first; only an OrderByTimeItem also triggers submit.
		super.onItemClicked(item, position)
		if (item is OrderByTimeItem) {
			presenter.submit()
		}
	}

	override fun onConfirmed() {
		presenter.saveList()
	}

	override fun initViews() {
		super.initViews()

		val toolbar = requireView().findViewById<Toolbar>(R.id.fragment_explorer_list_toolbar)
		setupBackButtonToolbar(toolbar, R.string.to_list_title)
	}

	override fun shouldAutoSelect(): Boolean {
		// Always true for this screen.
		return true
	}

	companion object Factory {

		fun newInstance(position: Int) = PositionListFragment().apply {
			arguments = Bundle().apply {
				// The same "position" key is read by getStubItem and viewType.
				putInt("position", position)
			}
		}
	}
}
