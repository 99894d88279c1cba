/*
 * Shows an address search screen with two states of the same layout. The header state
 * (setHeaderState) summarises the from and to points, and the input state (setInputState) shows
 * the search field; each toggles the same three views in opposite ways. The presenter drives the
 * switch through the OrderDetailsView callbacks. showSearchResults and onAddressListFinished force
 * the input state without animation before the base class runs. Search-field edits, suggestion
 * clicks, the map button and back presses are forwarded to the presenter. Injection runs before
 * super.onCreate so that presenterProvider is set when addressPage() builds the presenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import com.redmadrobot.app.internal.AppDependencies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.presentation.base_order.address.BaseAddressListFragment
import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter as BaseAddressSearchPresenter
import com.redmadrobot.app.presentation.create_order.factory.AddressSearchPresenter
import com.redmadrobot.app.presentation.create_order.adapter.OrderByTimeItem
import com.redmadrobot.app.presentation.create_order.view2.OrderDetailsView
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.simulateTap
import com.redmadrobot.app.widgets.SearchEditText
import com.redmadrobot.model.point.FullInfoPoint
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class ToListFragment : BaseAddressListFragment<OrderDetailsView>(), OrderDetailsView {

    companion object {
        fun newInstance(): ToListFragment {
            val fragment = ToListFragment()
            // An empty Bundle is attached, so arguments is non-null for fragments made through
            // this factory.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<AddressSearchPresenter>

    @InjectPresenter
    lateinit var presenter: AddressSearchPresenter

    @ProvidePresenter
    fun addressPage(): AddressSearchPresenter = presenterProvider.get()

    override val basePresenter: BaseAddressSearchPresenter<OrderDetailsView>
        get() = presenter

    override fun showSearchResults() {
        setInputState(false)
        super.showSearchResults()
    }

    override fun setByTimeAvailable(isVisible: Boolean) {
        // Passes the flag unchanged to the base class's address selection switch.
        setAddressSelectionEnabled(isVisible)
    }

    override fun onItemClick(item: com.f.a.d_2<*>, position: Int) {
        super.onItemClick(item, position)
        // The base handling runs first, and only a click on an OrderByTimeItem also starts the
        // hourly order flow.
        if (item is OrderByTimeItem) {
            presenter.onHourlyOrderClicked()
        }
    }

    override fun onAddressListFinished() {
        setInputState(false)
        super.onAddressListFinished()
    }

    override val layoutResId: Int
        get() = 1

    override fun onConfirmGeoposition(): Boolean {
        // Returns true without doing anything else.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_to_list, container, false)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.onCloseClicked()
        // Returns true in every case after notifying the presenter.
        return true
    }

    /**
     * This is the inverse of setInputState: the header is shown while the point label and input
     * container are hidden.
     */
    override fun setHeaderState() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.fragment_to_list_toolbar)
        setupBackButtonToolbar(toolbar)
        requireView().findViewById<FrameLayout>(R.id.fragment_to_list_header).makeVisible()
        requireView().findViewById<TextView>(R.id.view_search_edit_text_point_label).makeGone()
        requireView().findViewById<LinearLayout>(R.id.layout_create_order_list_edit_container).makeGone()
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<TextView>(R.id.layout_create_order_to_list_header_text_to).setOnClickListener { presenter.onAddressInputStarted() }
        // The two header markers are filled from getCyrillicLetter with indices 0 and 1.
        requireView().findViewById<TextView>(R.id.layout_create_order_to_list_header_a).text = getCyrillicLetter(0)
        requireView().findViewById<TextView>(R.id.layout_create_order_to_list_header_b).text = getCyrillicLetter(1)

        requireView().findViewById<ImageView>(R.id.fragment_to_list_fab_map).setOnClickListener { presenter.onChooseOnMapClicked() }

        requireView().findViewById<SearchEditText>(R.id.layout_create_order_list_edit_text_search).addTextChangeWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The first character typed into an empty field restarts the search
                if (start == 0 && before == 0 && count == 1 && !typing) {
                    presenter.onSearchRetry()
                    presenter.onQueryChanged(charSequence.toString())
                    typing = true
                } else if (before - count == 1) {
                    presenter.onQueryChanged(charSequence.toString())
                    presenter.onSearchRetry()
                } else if (count - before == 1) {
                    presenter.onQueryChanged(charSequence.toString())
                }
            }
        })
        // This is armed again after every view setup, and handleSearchItemClick resets it as well.
        typing = false
    }

    override fun hideKeyboard() {
        hideKeyboardFrom(activity)
    }

    /**
     * While false, the next single character inserted at position 0 calls onSearchRetry before the
     * query is sent. The flag flips to true on that character.
     */
    private var typing: Boolean = false

    override fun handleSearchItemClick(item: com.f.a.d_2<*>, position: Int) {
        // Resetting here means the next single character inserted at the start after a suggestion
        // is picked triggers onSearchRetry again.
        typing = false
        // The presenter is told before the base class handles the click, using a one-based index:
        // position 2 arrives as 3.
        presenter.onSuggestionSelected(position + 1)
        super.handleSearchItemClick(item, position)
    }

    override fun setToPoint(point: FullInfoPoint) {
        val textTo = requireView().findViewById<TextView>(R.id.layout_create_order_to_list_header_text_to)
        // The title comes from getTitle with the current context, and requireContext throws if the
        // fragment is detached.
        textTo.text = point.getTitle(requireContext())
    }

    override fun setFromPoint(point: FullInfoPoint) {
        requireView().findViewById<TextView>(R.id.layout_create_order_to_list_header_text_from).text = point.getTitle(requireContext())
    }

    override fun setInputState(animation: Boolean) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.fragment_to_list_toolbar)
        setupBackButtonToolbar(toolbar, R.string.to_list_title)
        requireView().findViewById<FrameLayout>(R.id.fragment_to_list_header).makeGone()
        requireView().findViewById<TextView>(R.id.view_search_edit_text_point_label).makeVisible()
        requireView().findViewById<LinearLayout>(R.id.layout_create_order_list_edit_container).makeVisible()

        // The search field is tapped only when animation is requested and the presenter reports no
        // restore in progress. showSearchResults and onAddressListFinished pass false, so they
        // never cause a tap.
        if (animation && !presenter.isInRestoreState(this)) {
            simulateTap(requireView().findViewById<SearchEditText>(R.id.layout_create_order_list_edit_text_search))
        }
    }
}
