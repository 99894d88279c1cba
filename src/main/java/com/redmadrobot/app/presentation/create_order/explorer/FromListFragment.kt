/*
 * A search list screen for editing the starting point, built on BaseExplorerOrderListFragment and
 * driven by an injected EditFromListPresenter. onCreate fills the presenter fields before the base
 * lifecycle runs, and onConfirmGeoposition hands that same presenter to the base class. Pressing
 * back clears the presenter's selection, and updateSearchInput writes a chosen place's formatted
 * address into the search field.
 */
package com.redmadrobot.app.presentation.create_order.explorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.create_order.di2.BaseOrderListPresenter
import com.redmadrobot.app.presentation.create_order.di2.EditFromListPresenter
import com.redmadrobot.app.presentation.create_order.search.SearchSelectionView
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.tapEditText
import com.redmadrobot.model.point.FullInfoPoint
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class FromListFragment :
        BaseExplorerOrderListFragment<SearchSelectionView>(),
        SearchSelectionView {

    val stubItem: EditFromListPresenter
        get() = presenterProvider.get()

    override fun onConfirmGeoposition(): BaseOrderListPresenter<SearchSelectionView> = presenter

    /**
     * Always 0 here, while ToListFragment reports its position plus one, so its values start at 1.
     */
    override val viewType: Int get() = 0

    @Inject
    lateinit var presenterProvider: Provider<EditFromListPresenter>
    @Inject
    lateinit var presenter: EditFromListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter and presenterProvider are set before
        // base-class code can read them; reading a lateinit field before injection throws
        // UninitializedPropertyAccessException.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_explorer_list, container, false)

    override fun onBackPressedInternal(): Boolean {
        // Back never leaves through this path: it clears the selection and reports true every
        // time.
        presenter.clearSelection()
        return true
    }

    override fun updateSearchInput(place: FullInfoPoint?) {
        // A null place or a null point gives a null address, and TextView.setText(null) shows an
        // empty field.
        val address = place?.point?.formattedAddress
        with(requireView().findViewById<EditText>(R.id.view_explorer_search_edit_text)) {
            setText(address)
            tapEditText(this)
        }
    }

    override fun initViews() {
        super.initViews()
        val toolbar = requireView().findViewById<Toolbar>(R.id.fragment_explorer_list_toolbar)
        setupBackButtonToolbar(toolbar, R.string.from_list_title)
    }

    companion object Factory {
        /**
         * An empty Bundle is attached so that arguments is non-null even though nothing is stored
         * in it.
         */
        fun create() = FromListFragment().apply {
            arguments = Bundle()
        }
    }
}
