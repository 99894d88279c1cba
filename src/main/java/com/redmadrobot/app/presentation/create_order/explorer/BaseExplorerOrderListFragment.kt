/*
 * Base screen for picking one address point: it connects an AddressPager and an ExplorerSearchView
 * to a presenter obtained through onConfirmGeoposition, and implements SearchView so the presenter
 * can push history, search results, favorites and mode changes back into the pager's addressPage.
 * Typed text goes out through a text watcher to onSearchStringEntered. Taps on pager items go
 * through onAddressItemClick, which sets the presenter's orderSection before selecting a point.
 * Subclasses supply viewType and the presenter, and initViews runs at the end of onViewCreated,
 * after the pager is wired.
 */
package com.redmadrobot.app.presentation.create_order.explorer

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.create_order.adapter.ErrorItem
import com.redmadrobot.app.presentation.create_order.adapter.ExplorerSearchItem
import com.redmadrobot.app.presentation.create_order.adapter.ExplorerSearchStubItem
import com.redmadrobot.app.presentation.create_order.adapter.FavoriteAddressItem
import com.redmadrobot.app.presentation.create_order.adapter.FavoriteAddressStubItem
import com.redmadrobot.app.presentation.create_order.adapter.FavoriteItem
import com.redmadrobot.app.presentation.create_order.adapter.FavoriteMoreItem
import com.redmadrobot.app.presentation.create_order.adapter.FullInfoPointItem
import com.redmadrobot.app.presentation.create_order.adapter.OrderByTimeItem
import com.redmadrobot.app.presentation.create_order.di2.BaseOrderListPresenter
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPager
import com.redmadrobot.app.presentation.create_order.search.SearchView
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.app.util.hideKeyboardThen
import com.redmadrobot.app.util.tapEditText
import com.redmadrobot.app.widgets.ExplorerSearchView
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.resources.ResourceIds
import com.f.a.d_2 as Item
import ru.rutaxi.vezet.R

abstract class BaseExplorerOrderListFragment<VIEW : SearchView> : BaseFragment(), SearchView {

    /**
     * Item pinned at the top of the address page by updateFavoriteSelection; lazy, so the same
     * instance is reused for every pin.
     */
    private val itemnew : OrderByTimeItem by lazy { OrderByTimeItem() }
    /**
     * Returns the presenter that every call in this class goes to; each handler calls it again
     * rather than keeping a reference.
     */
    abstract fun onConfirmGeoposition(): BaseOrderListPresenter<VIEW>

    /**
     * Step number of this address; setupPointLetter turns it into the letter label and copies it
     * into the presenter's stepIndex.
     */
    abstract val viewType: Int

    /**
     * Defaults to autoSelectFirst, which starts false and is not changed in this class, so the
     * pager pages load in onViewCreated only if a subclass overrides this.
     */
    protected open fun shouldAutoSelect() = autoSelectFirst

    /**
     * Last text seen by the search watcher, kept so the empty-result stub can quote what was
     * typed.
     */
    private var searchQuery: String = ""

    /**
     * Called at the end of onViewCreated; overrides should call super so the point letter and the
     * search watcher are set up.
     */
    protected open fun initViews() {
        setupPointLetter()
        showEmptyState()
    }

    /**
     * Fallback for item types that onAddressItemClick does not handle itself; does nothing here.
     */
    protected open fun onItemClicked(item: Item<*>, position: Int) {
    }

    /**
     * The search is cleared only after the keyboard has been hidden.
     */
    protected open fun onMapButtonClick() {
        hideKeyboardThen(requireActivity()) {
            onConfirmGeoposition().clearSearch()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view.findViewById<AddressPager>(ResourceIds.id.fragment_explorer_list_address_pager)){
            // The fragment's MVP delegate is passed to the pager before any listener is set or any
            // page is loaded.
            attachParentDelegate(this@BaseExplorerOrderListFragment.mvpDelegate)
            onAddressItemClickListener = this@BaseExplorerOrderListFragment::onAddressItemClick
            onMapButtonClickListener = { onMapButtonClick() }
            onPublicPlaceClickListener = { onConfirmGeoposition().selectPublicPlace(it) }
            // Pages load here only when auto-selection is on; otherwise this method leaves the
            // pager unloaded.
            if(shouldAutoSelect()) {
                loadPages()
            }
        }
        // Runs after the pager is wired and the view exists, so initViews can look up its views.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Favorites are reloaded on every resume, not only on the first display.
        onConfirmGeoposition().reloadFavorites()
    }

    override fun setHistory(history: List<FullInfoPoint>) {
        // Each history point is wrapped in a FullInfoPointItem; tapping one later selects it with
        // orderSection HISTORY.
        addressPage.setHistoryItems(history.map { FullInfoPointItem(it) })
    }

    private fun setupPointLetter() {
        // Copied into a local so the letter and stepIndex get the same value.
        val viewType = this.viewType
        requireView().findViewById<TextView>(ResourceIds.id.layout_explorer_order_list_point_letter_tv).apply {
            text = getCyrillicLetter(viewType)
        }
        onConfirmGeoposition().stepIndex = viewType
    }

    private fun showEmptyState() {
        requireView().findViewById<ExplorerSearchView>(ResourceIds.id.layout_explorer_order_search_view).addTextChangeWatcher(
                object : SimpleTextWatcher() {

                    override fun afterTextChanged(s: Editable) {
                        // Stored so that a later empty result can quote this text in the stub.
                        searchQuery = s.toString()
                        onConfirmGeoposition().onSearchStringEntered(s.toString())
                    }
                })
        // When the search field's focus action fires, the pager goes back to its first page; view
        // can be null by then, so the lookup uses safe calls.
        requireView().findViewById<ExplorerSearchView>(ResourceIds.id.layout_explorer_order_search_view).setOnFocusChangeAction {
            view?.findViewById<AddressPager>(ResourceIds.id.fragment_explorer_list_address_pager)?.resetToFirstPage()
        }
    }

    private fun onAddressItemClick(item: Item<*>, position: Int) {
        // Branches that select a point set orderSection first, so the presenter knows where the
        // point came from; for example, a FullInfoPointItem sets HISTORY and then calls
        // onPointSelected. Stub, more and unknown items set no section.
        when (item) {
            is ExplorerSearchItem -> onPlaceSelected(item, position)
            is FavoriteItem -> {
                onConfirmGeoposition().orderSection = AddressSource.FAVORITE
                onConfirmGeoposition().onPointSelected(item.favorite.point)
            }
            is FullInfoPointItem -> {
                onConfirmGeoposition().orderSection = AddressSource.HISTORY
                onConfirmGeoposition().onPointSelected(item.fullInfoPoint)
            }
            is FavoriteAddressStubItem -> onConfirmGeoposition().addFavorite(item.favoriteAddressStub)
            is FavoriteAddressItem -> {
                onConfirmGeoposition().orderSection = AddressSource.FAVORITE
                onConfirmGeoposition().selectFavorite(item.favoriteAddress)
            }
            is FavoriteMoreItem -> onConfirmGeoposition().showFavorites()
            else -> onItemClicked(item, position)
        }
    }
    /**
     * Pins itemnew at the top of the address page when selected is true, and removes the pin when
     * it is false.
     */
    protected fun updateFavoriteSelection(selected:Boolean){
        if(selected){
            addressPage.setPinnedItem(itemnew)
        } else {
            addressPage.setPinnedItem(null)
        }
    }

    /**
     * Open so that subclasses can act first; overrides should call super to keep the SEARCH
     * section and the selection.
     */
    open fun onPlaceSelected(item: ExplorerSearchItem, position: Int) {
        onConfirmGeoposition().orderSection = AddressSource.SEARCH
        onConfirmGeoposition().onPointSelected(item.fullInfoPoint)
    }

    /**
     * Three cases: a null list shows one retry item for position, an empty list shows the
     * no-results stub, and any other list is wrapped as ExplorerSearchItem entries with the query.
     * For example, list null and position 2 give a single ErrorItem for position 2.
     */
    override fun setSearch(list: List<FullInfoPoint>?, position: Int, query: String?) {
        list?.let {
            if (list.isEmpty()) {
                showEmptyStub()
            } else {
                addressPage.setFavoriteItems(list.map { ExplorerSearchItem(it, query) })
            }
        } ?: showNextPageButton(position)
    }

    override fun setConfirmedMode() {
        addressPage.showSearch()
    }

    override fun setDefaultMode() {
        addressPage.showCombined()
    }

    override fun setSearchMode() {
        addressPage.showFavorites()
    }

    private fun showNextPageButton(position: Int) {
        // The single ErrorItem carries the position and a callback that asks the presenter to
        // restore the search.
        val errorData = listOf(ErrorItem({ onConfirmGeoposition().restoreSearch() }, position))
        addressPage.setFavoriteItems(errorData)
    }

    private fun showEmptyStub() {
        // The stub quotes searchQuery, the last typed text, not the query that was passed to
        // setSearch.
        val stubText = getString(R.string.item_search_explorer_stub_text, searchQuery)
        val emptyItem = ExplorerSearchStubItem(stubText)
        val data = listOf<Item<*>>(emptyItem)
        addressPage.setFavoriteItems(data)
    }


    override fun setFavorite(favoriteAddressStub: List<FavoriteAddress>,
                                   favoriteAddressResult: List<Address2>,
                                   showMore : Boolean,
                                   isFrom: Boolean
    ) {
        val favorite: List<FavoriteAddressItem> = favoriteAddressResult.map { FavoriteAddressItem(it, isFrom) }
        val stub: List<FavoriteAddressStubItem> = favoriteAddressStub.map { FavoriteAddressStubItem(it) }
        // Stub entries come first, then saved addresses, then one FavoriteMoreItem if showMore is
        // set; for example, 2 stubs, 3 addresses and showMore true give 6 items.
        val items: List<Item<*>> = stub + favorite
        val list = if(showMore) { items + FavoriteMoreItem() } else { items }
        addressPage.setNearbyItems(list)
        // Scrolls to the top after each update so that the first entry is visible.
        addressPage.scrollToTop()
    }

    override fun setSelectedItem(selectedItem: FullInfoPoint) {
        // Gives "name, house", or "name, " with a trailing comma and space when house is null or
        // blank; for example, name Main and house 5 give "Main, 5".
        val text = selectedItem.point.run { "$name${if (house.isNullOrBlank()) ", " else ", $house"}" }

        requireView().findViewById<ExplorerSearchView>(ResourceIds.id.layout_explorer_order_search_view).setText(text)

        requireView().findViewById<EditText>(ResourceIds.id.view_explorer_search_edit_text).let { edit ->
            tapEditText(edit)
        }
    }

    override fun clearInput() {
        requireView().findViewById<ExplorerSearchView>(ResourceIds.id.layout_explorer_order_search_view).setText("")
        requireView().findViewById<ExplorerSearchView>(ResourceIds.id.layout_explorer_order_search_view).setText("")
    }

    /**
     * Read only by shouldAutoSelect.
     */
    private var autoSelectFirst = false

    /**
     * Looked up again on every access through requireView, so it can only be used while the
     * fragment has a view.
     */
    private val addressPage
        get() = requireView().findViewById<AddressPager>(ResourceIds.id.fragment_explorer_list_address_pager).addressPage
}
