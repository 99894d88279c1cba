/*
 * Keeps two row lists, one for favourites and history and one for search, and a searchMode flag
 * picks which one render() shows, with an optional by-time row on top. The presenter drives it
 * through the OrderHistoryView callbacks: the data calls replace a section, the mode calls switch
 * the flag, and both end in render(). Typing in either field starts a new search with the other
 * field's text.
 */
package com.redmadrobot.app.presentation.base_order.address

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView
import com.redmadrobot.app.presentation.create_order.adapter.FavoriteItem
import com.redmadrobot.app.presentation.create_order.adapter.HistoryFavouriteErrorItem
import com.redmadrobot.app.presentation.create_order.adapter.HistoryFavouriteLoadingItem
import com.redmadrobot.app.presentation.create_order.adapter.HistoryFavouriteStubItem
import com.redmadrobot.app.presentation.create_order.adapter.HistoryItem
import com.redmadrobot.app.presentation.create_order.adapter.OrderByTimeItem
import com.redmadrobot.app.presentation.create_order.adapter.SearchErrorItem
import com.redmadrobot.app.presentation.create_order.adapter.SearchItem
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.tapEditText
import com.redmadrobot.app.widgets.SearchEditText
import com.redmadrobot.model.point.FullInfoPoint
import ru.rutaxi.vezet.R

/**
 * Address list shared by the route screens: favourites and history until a query is typed, then
 * the search results. A subclass supplies the presenter, the index of the route point it edits and
 * its own layout, which holds the list and the street and house fields.
 */
abstract class BaseAddressListFragment<VIEW : OrderHistoryView> : BaseFragment(), OrderHistoryView {

    /**
     * Receives every search, selection and retry call from this list.
     */
    abstract val basePresenter: AddressSearchPresenter<VIEW>

    /**
     * Index of the route point this list edits; its letter labels the search field.
     */
    protected open val layoutResId: Int
        get() = 0

    /**
     * True where the search field is a route point field with a letter label.
     */
    protected open fun onConfirmGeoposition(): Boolean = false

    private val adapter = b_2<i>()
    /**
     * Each section is kept while the other one shows, so switching modes redraws the last rows
     * without asking the presenter again.
     */
    private var historyItems: List<d_2<*>> = emptyList()
    private var searchItems: List<d_2<*>> = emptyList()
    private var searchMode = false
    private var byTimeAvailable = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    protected open fun setupViews() {
        adapter.setOnItemClickListener { item, _ -> onItemClick(item, adapter.getAdapterPosition(item)) }
        view?.findViewById<RecyclerView>(R.id.layout_create_order_list_recycler)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        searchField()?.let { search ->
            search.setIsPoint(onConfirmGeoposition())
            search.findViewById<TextView>(R.id.view_search_edit_text_point_label).text = getCyrillicLetter(layoutResId)
            // Each edit of the street field searches with the current house text, or null when the
            // house field isn't found.
            search.addTextChangeWatcher(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    basePresenter.searchByQuery(s.toString(), houseField()?.text?.toString())
                }
            })
        }
        // Each edit of the house field searches again with the street text, empty instead of null.
        houseField()?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                basePresenter.searchByDestination(searchField()?.text?.toString().orEmpty(), s.toString())
            }
        })
    }

    /**
     * Pins the by-time item at the top of the list while ordering by time is available.
     */
    protected fun setAddressSelectionEnabled(enabled: Boolean) {
        byTimeAvailable = enabled
        render()
    }

    protected open fun onItemClick(item: d_2<*>, position: Int) {
        // Only search, history and favourite rows select a point; error, stub, loading and by-time
        // rows do nothing here.
        when (item) {
            is SearchItem -> handleSearchItemClick(item, position)
            is HistoryItem -> basePresenter.onPointSelected(item.fullInfoPoint)
            is FavoriteItem -> basePresenter.onPointSelected(item.favorite.point)
        }
    }

    /**
     * The cast holds because onItemClick passes only a SearchItem here; a subclass that calls it
     * directly must keep that.
     */
    protected open fun handleSearchItemClick(item: d_2<*>, position: Int) {
        basePresenter.onPointSelected((item as SearchItem).fullInfoPoint)
    }

    /**
     * Shows the last search results in place of favourites and history.
     */
    protected open fun showSearchResults() {
        searchMode = true
        render()
    }

    /**
     * The address is confirmed: the list work is done and the keyboard goes away.
     */
    protected open fun onAddressListFinished() {
        hideKeyboardFrom(activity)
    }

    override fun setSelectedItem(favourite: FullInfoPoint) {
        // A null name or house becomes an empty field; setting the house text fires its watcher,
        // so the presenter also receives a searchByDestination call.
        searchField()?.setText(favourite.point.name.orEmpty())
        houseField()?.setText(favourite.point.house.orEmpty())
    }

    override fun setSearch(orderResult: List<FullInfoPoint>, error: Int) {
        // An empty result becomes a single error row whose retry calls searchAgain and which shows
        // the given error.
        searchItems = if (orderResult.isEmpty()) {
            listOf(SearchErrorItem({ basePresenter.searchAgain() }, error))
        } else {
            orderResult.map { SearchItem(it) }
        }
        showSearchResults()
    }

    override fun setHistoryFavourite(history: List<FullInfoPoint>, favourites: List<NamedPoint>, isError: Boolean, error: Int, isAll: Boolean) {
        showAddressItems(history, favourites, isError, error, isAll)
    }

    /**
     * Fills the favourites and history section; a subclass may narrow what it shows.
     */
    protected open fun showAddressItems(history: List<FullInfoPoint>, favourites: List<NamedPoint>, isError: Boolean, error: Int, isAll: Boolean) {
        // An error wins over data, and with no error and nothing saved a stub row shows; otherwise
        // favourites come before history, so 2 favourites and 3 history points give 5 rows.
        historyItems = when {
            isError -> listOf(HistoryFavouriteErrorItem({ basePresenter.forceReload() }, error))
            history.isEmpty() && favourites.isEmpty() -> listOf(HistoryFavouriteStubItem())
            else -> favourites.map { FavoriteItem(it) } + history.map { HistoryItem(it) }
        }
        render()
    }

    override fun setHistoryFavouriteLoading() {
        // Only the history section is replaced, so this spinner stays hidden while search mode is
        // on.
        historyItems = listOf(HistoryFavouriteLoadingItem())
        render()
    }

    override fun setSearchLoading() {
        // Unlike history loading, this also switches to search mode so the spinner is visible.
        searchItems = listOf(HistoryFavouriteLoadingItem())
        showSearchResults()
    }

    override fun setDefaultMode() {
        // Search rows are kept, not cleared, and show again on the next setSearchMode.
        searchMode = false
        render()
    }

    override fun setSearchMode() {
        showSearchResults()
    }

    override fun setHouseMode() {
        houseField()?.let { tapEditText(it) }
    }

    override fun setSelectedMode() {
        searchMode = false
        render()
    }

    override fun setConfirmedMode() {
        onAddressListFinished()
    }

    override fun clearSearchEditTextFocus() {
        // Clears focus from whichever view in this fragment holds it, not only the search field.
        view?.findFocus()?.clearFocus()
    }

    override fun clearInput() {
        searchField()?.setText("")
        houseField()?.setText("")
    }

    private fun render() {
        // With search mode off, by-time enabled, 2 favourites and 3 history points, the adapter
        // gets 6 rows with the by-time row first.
        val items = if (searchMode) searchItems else historyItems
        adapter.update(if (byTimeAvailable) listOf(OrderByTimeItem()) + items else items)
    }

    /**
     * Looked up on each call, so these return null before the view exists or after it is
     * destroyed, and their callers then skip the work.
     */
    private fun searchField() = view?.findViewById<SearchEditText>(R.id.layout_create_order_list_edit_text_search)

    private fun houseField() = view?.findViewById<EditText>(R.id.layout_create_order_list_edit_text_house)
}
