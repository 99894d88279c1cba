/*
 * A search list screen opened with an optional existing point, whose address is pre-filled into
 * the search field and reported to the presenter through trackPointSelected. Typing is forwarded
 * to the presenter by a text watcher that sorts each edit by its start, before and count values.
 * Picking a suggestion reports its one-based position as the suggest count, and back opens the
 * order screen. The factory stores the point under "inserted_point_key", and showEmptyState reads
 * it back from the same key.
 */
package com.redmadrobot.app.presentation.create_order.explorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.create_order.adapter.ExplorerSearchItem
import com.redmadrobot.app.presentation.create_order.di2.BaseOrderListPresenter
import com.redmadrobot.app.presentation.create_order.di2.PickupListPresenter
import com.redmadrobot.app.presentation.create_order.search.SearchViewMarker
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.tapEditText
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.model.point.getAddress
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class InsertedPointFragment : BaseExplorerOrderListFragment<SearchViewMarker>(), SearchViewMarker {

    /**
     * The text watcher goes through this getter, so typing reaches the same injected presenter
     * that handles back presses and selections.
     */
    val stubItem: PickupListPresenter
        get() = presenter

    val addressPage: PickupListPresenter
        get() = presenterProvider.get()

    override val screenName: String
        get() = "from_list"

    override fun onConfirmGeoposition(): BaseOrderListPresenter<SearchViewMarker> = presenter

    override val viewType: Int get() = 0

    @Inject
    lateinit var presenterProvider: Provider<PickupListPresenter>
    @Inject
    lateinit var presenter: PickupListPresenter

    /**
     * While true, the first-character branch of the watcher is skipped; initViews resets it to
     * false, so that branch fires at most once per initViews call.
     */
    private var suppressTextChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_explorer_list, container, false)

    override fun onBackPressedInternal(): Boolean {
        presenter.openOrderScreen()
        return true
    }

    override fun onPlaceSelected(item: ExplorerSearchItem, position: Int) {
        super.onPlaceSelected(item, position)
        // Positions are zero-based, so tapping the first suggestion reports a count of 1.
        presenter.setSuggestCount(position + 1)
    }

    override fun initViews() {
        super.initViews()
        val toolbar = requireView().findViewById<Toolbar>(R.id.fragment_explorer_list_toolbar)
        setupBackButtonToolbar(toolbar, R.string.from_list_title)
        showEmptyState()
        // The listener is attached after showEmptyState has filled in the address, so the
        // pre-filled text does not reach the presenter as typing.
        requireView().findViewById<EditText>(R.id.view_explorer_search_edit_text).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The first character typed into an empty field starts a new search once;
                // deleting a single character also drops the current selection.
                if (before == 0 && start == 0 && count == 1 && !suppressTextChange) {
                    stubItem.resetSuggestTimer()
                    stubItem.setSearchText(s.toString())
                    suppressTextChange = true
                } else if (before - count == 1) {
                    stubItem.setSearchText(s.toString())
                    stubItem.incrementSuggestCount()
                } else if (count - before == 1) {
                    stubItem.setSearchText(s.toString())
                }
            }
        })
        suppressTextChange = false
    }

    private fun showEmptyState() {
        // The as? cast gives null when the key is missing or holds another type, and the presenter
        // is then given null.
        val insertedPoint = arguments?.getSerializable("inserted_point_key") as? FullInfoPoint
        presenter.trackPointSelected(insertedPoint)

        // orEmpty turns a missing point or address into "", so the field starts empty.
        val address = insertedPoint?.getAddress().orEmpty()
        with(requireView().findViewById<EditText>(R.id.view_explorer_search_edit_text)) {
            tapEditText(this)
            setText(address)
        }
    }

    companion object Factory {

        fun create(origin: FullInfoPoint?): InsertedPointFragment {
            val fragment = InsertedPointFragment()
            val args = Bundle()
            // A null origin is stored as a null value and comes back as null in showEmptyState.
            args.putSerializable("inserted_point_key", origin)
            fragment.arguments = args
            return fragment
        }
    }
}
