/*
 * A search list screen for editing a destination at a given position, stored in the arguments
 * under "position". That position sets viewType to position plus one and is pushed into a
 * provider-supplied presenter through setSelectedPosition. Back removes the item, and clicking an
 * OrderByTimeItem confirms the edit. The fragment also implements ByTimeConfirmListener, so
 * confirming the by-time dialog it shows leads to onConfirmed, which cancels the edit on the
 * injected presenter.
 */
package com.redmadrobot.app.presentation.create_order.explorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.f.a.d_2
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.create_order.adapter.OrderByTimeItem
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmListener
import com.redmadrobot.app.presentation.create_order.di2.BaseOrderListPresenter
import com.redmadrobot.app.presentation.create_order.di2.EditToListPresenter
import com.redmadrobot.app.presentation.create_order.search.SearchActionsView
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.tapEditText
import com.redmadrobot.model.point.FullInfoPoint
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class ToListFragment : BaseExplorerOrderListFragment<SearchActionsView>(), ByTimeConfirmListener,
    SearchActionsView {

    val stubItem: EditToListPresenter
        get() = presenterProvider.get().apply {
            setSelectedPosition(arguments.getInt("position"))
        }

    val addressPage: EditToListPresenter
        get() = presenter

    override fun onConfirmGeoposition(): BaseOrderListPresenter<SearchActionsView> = addressPage

    override val viewType: Int
        get() = arguments.getInt("position") + 1

    override fun shouldAutoSelect() = true

    @Inject
    lateinit var presenterProvider: Provider<EditToListPresenter>
    @Inject
    lateinit var presenter: EditToListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // This screen is injected from editToPointComponent rather than the history component, and
        // it is done before super.onCreate so that the lateinit presenters are set first.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.editToPointComponent.injectExplorer(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_explorer_list, container, false)

    override fun onBackPressedInternal(): Boolean {
        // Back removes the item being edited instead of clearing a selection, and it always
        // reports true.
        addressPage.removeItem()
        return true
    }

    override fun setByTimeAvailable(isEnable: Boolean) {
        // The presenter's by-time availability is passed straight to the base class's
        // favorite-selection state.
        updateFavoriteSelection(isEnable)
    }

    override fun showConfirmByTimeDialog() {
        val dialog = ByTimeConfirmDialog()
        // The dialog is shown in childFragmentManager, which makes it a child of this fragment.
        dialog.showIn(childFragmentManager)
    }

    override fun hideKeyboard() {
        hideKeyboardFrom(activity)
    }

    override fun onItemClicked(item: d_2<*>, position: Int) {
        // The base class handles every click first, and only an OrderByTimeItem then triggers
        // confirmEdit.
        super.onItemClicked(item, position)
        if (item is OrderByTimeItem) {
            addressPage.confirmEdit()
        }
    }

    override fun onConfirmed() {
        presenter.cancelEdit()
    }

    override fun initViews() {
        super.initViews()
        val toolbar = requireView().findViewById<Toolbar>(R.id.fragment_explorer_list_toolbar)
        setupBackButtonToolbar(toolbar, R.string.to_list_title)
    }

    override fun updateSearchInput(place: FullInfoPoint?) {
        // A null place or point leaves the field empty, because setText(null) shows no text.
        val address = place?.point?.formattedAddress
        with(requireView().findViewById<EditText>(R.id.view_explorer_search_edit_text)) {
            tapEditText(this)
            setText(address)
        }
    }

    companion object Factory {
        fun create(position: Int): ToListFragment {
            val fragment = ToListFragment()
            val args = Bundle()
            // "position" is the key that both stubItem and viewType read back.
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

}
