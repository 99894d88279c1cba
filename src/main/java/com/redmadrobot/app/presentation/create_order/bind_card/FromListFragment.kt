/*
 * Shows an address search list. The fragment inflates fragment_from_list itself, injects its
 * dependencies from the city-level history component before super.onCreate, and builds its
 * presenter through the provider in addressPage(). Each setupViews call passes the point stored in
 * the arguments to the presenter. It also attaches a watcher that turns one-character edits of the
 * search field into presenter search calls, using the typing flag to pick out the first insertion.
 * Suggestion clicks, focus requests and back presses are forwarded to the presenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseAddressListFragment
import com.redmadrobot.app.presentation.create_order.factory.FromListPresenter
import com.redmadrobot.app.presentation.create_order.view2.SearchView
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.simulateTap
import com.redmadrobot.app.util.tapEditText
import com.redmadrobot.app.widgets.SearchEditText
import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.model.point.FullInfoPoint
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class FromListFragment : BaseAddressListFragment<com.redmadrobot.app.presentation.create_order.view2.SearchView>(),
        com.redmadrobot.app.presentation.create_order.view2.SearchView {

    companion object {
        /**
         * The inserted point may be null, and insertedPoint() then yields null when it reads it
         * back. Both values are stored as Serializable entries under fixed string keys.
         */
        fun newInstance(insertedPoint: FullInfoPoint?, eventData: TripInfo): FromListFragment {
            return FromListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("inserted_point_key", insertedPoint as Serializable?)
                    putSerializable("event_data_key", eventData as Serializable)
                }
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<FromListPresenter>

    @InjectPresenter
    lateinit var presenter: FromListPresenter

    /**
     * Set to true once a single character is inserted at position 0, and reset only in setupViews.
     * While the view lives, later insertions of that kind go through the plain one-character
     * branch.
     */
    private var typing = false

    @ProvidePresenter
    fun addressPage(): FromListPresenter = presenterProvider.get()

    override val basePresenter: FromListPresenter
        get() = presenter

    override val layoutResId: Int
        get() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject before super.onCreate. The presenter is built through addressPage(), which
        // reads presenterProvider; an uninitialised lateinit would throw.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_from_list, container, false)
    }

    override fun setupViews() {
        super.setupViews()
        val toolbar = requireView().findViewById<Toolbar>(R.id.fragment_from_list_toolbar)
        setupBackButtonToolbar(toolbar, R.string.from_list_title)
        restoreInsertedPoint()

        requireView().findViewById<SearchEditText>(R.id.layout_create_order_list_edit_text_search).addTextChangeWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The first character typed into an empty field restarts the search
                if (before == 0 && start == 0 && count == 1 && !typing) {
                    presenter.getAddressInteractor()
                    presenter.search(charSequence.toString())
                    typing = true
                } else if (before - count == 1) {
                    presenter.search(charSequence.toString())
                    presenter.getAddressInteractor()
                } else if (count - before == 1) {
                    presenter.search(charSequence.toString())
                }
            }
        })
        // This runs after the watcher is attached, so each view setup arms the first-character
        // branch again.
        typing = false
    }

    override fun setKeyBoardFocus() {
        val searchEditText = requireView().findViewById<SearchEditText>(R.id.layout_create_order_list_edit_text_search)
        // A blank query taps the search field; otherwise focus goes to the house field.
        if (searchEditText.text.toString().isBlank()) {
            simulateTap(searchEditText)
        } else {
            val editText = requireView().findViewById<EditText>(R.id.layout_create_order_list_edit_text_house)
            tapEditText(editText)
        }
    }

    override fun handleSearchItemClick(item: com.f.a.d_2<*>, position: Int) {
        super.handleSearchItemClick(item, position)
        // The presenter receives the position shifted by one, so the first row (position 0)
        // arrives as 1.
        presenter.onItemSelected(position + 1)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.getDaggerConfiguration()
        // Returns true in every case after notifying the presenter.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun restoreInsertedPoint() {
        presenter.updateSelectedPoint(insertedPoint())
    }

    /**
     * The safe cast returns null when the key is absent or holds something other than a
     * FullInfoPoint.
     */
    private fun insertedPoint() = arguments?.getSerializable("inserted_point_key") as? FullInfoPoint

}
