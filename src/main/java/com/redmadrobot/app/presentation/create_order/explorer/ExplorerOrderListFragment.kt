/*
 * Address-picking screen for step 1, the destination: it injects an ExplorerOrderPresenter through
 * a Provider and hands it to the base class as the presenter. On top of the base wiring, it adds a
 * toolbar with a back button, shows the keyboard once after the first layout, and watches raw
 * edits in the search field to drive destination searches. The skipTextChange flag lets an insert
 * at the start of the text trigger reloadOrder only once, until a place is picked or the views are
 * set up again.
 */
package com.redmadrobot.app.presentation.create_order.explorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.create_order.adapter.ExplorerSearchItem
import com.redmadrobot.app.presentation.create_order.adapter.OrderByTimeItem
import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderPresenter
import com.redmadrobot.app.presentation.create_order.search.SearchFieldView
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.hideKeyboardThen
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.showKeyboard
import com.redmadrobot.app.widgets.ExplorerSearchView
import com.redmadrobot.resources.ResourceIds
import com.f.a.d_2 as Item
import ru.rutaxi.vezet.R
import javax.inject.Inject
import javax.inject.Provider

/**
 * Экран выбора адреса
 */
class ExplorerOrderListFragment : BaseExplorerOrderListFragment<SearchFieldView>(),
                                  SearchFieldView {

    /**
     * Only addressPage uses this, to build the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<ExplorerOrderPresenter>


    @InjectPresenter
    lateinit var presenter: ExplorerOrderPresenter

    /**
     * Hands the library whatever the injected provider returns.
     */
    @ProvidePresenter
    fun addressPage(): ExplorerOrderPresenter = presenterProvider.get()

    /**
     * The base class sends all of its presenter calls through this.
     */
    override fun onConfirmGeoposition() = presenter


    /**
     * Set after an insert at the start of the text has reloaded the order; cleared by initViews
     * and onPlaceSelected.
     */
    private var skipTextChange = false

    /**
     * Returns true straight away, so the back press counts as handled; cancelSearch runs only once
     * the keyboard is hidden.
     */
    override fun onBackPressedInternal(): Boolean {
        hideKeyboardThen(requireActivity()) {
            presenter.cancelSearch()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenterProvider is set whenever
        // addressPage is called.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_explorer_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButtonToolbar(requireView().findViewById<Toolbar>(ResourceIds.id.fragment_explorer_list_toolbar), R.string.to_list_title)

        val editText = requireView().findViewById<EditText>(ResourceIds.id.view_explorer_search_edit_text)

        // The keyboard is shown from the first global layout callback rather than directly here.
        editText.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        requireView().findViewById<EditText>(ResourceIds.id.view_explorer_search_edit_text)
                                .showKeyboard()
                        // Удаление слушателя сразу после выполнения для исключения повторных вызовов
                        editText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
    }

    override fun hideKeyboard() {
        hideKeyboardFrom(activity)
    }

    /**
     * Calls the empty base fallback, then resets the destination when an OrderByTimeItem, the type
     * that updateFavoriteSelection pins, is tapped.
     */
    override fun onItemClicked(item: Item<*>, position: Int) {
        super.onItemClicked(item, position)
        if(item is OrderByTimeItem){
            presenter.resetDestination()
        }
    }

    /**
     * Enabled pins the by-time item; disabled removes it.
     */
    override fun setByTimeAvailable(enabled: Boolean){
        updateFavoriteSelection(enabled)
    }

    /**
     * With 1, setupPointLetter sets the letter for 1 and gives the presenter stepIndex 1.
     */
    override val viewType: Int
        get() = 1

    override fun initViews() {
        super.initViews()
        // Sets the same letter that setupPointLetter already set, since viewType is also 1.
        requireView().findViewById<TextView>(ResourceIds.id.layout_explorer_order_list_point_letter_tv)
            .text = getCyrillicLetter(1)
        requireView()
            .findViewById<ExplorerSearchView>(ResourceIds.id.layout_explorer_order_search_view)
            .setHint(R.string.create_order_geo_search_hint_to)

        requireView()
            .findViewById<EditText>(ResourceIds.id.view_explorer_search_edit_text)
            .addTextChangedListener(object : SimpleTextWatcher() {

                // The edit replaced before characters at start with count new ones. One character
                // inserted at the very start, such as typing into an empty field (0, 0, 1),
                // reloads the order and searches when the flag is clear. A net one-character
                // deletion searches and reloads destinations. A net one-character insert only
                // searches, which also covers a start insert once the flag is set. Edits such as
                // pasting several characters match no branch.
                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                    when {

                        before == 0
                                && start == 0
                                && count == 1
                                && !skipTextChange -> {
                            presenter.reloadOrder()
                            presenter.searchDestinations(sequence.toString())
                            skipTextChange = true
                        }

                        before - count == 1 -> {
                            presenter.searchDestinations(sequence.toString())
                            presenter.reloadDestinations()
                        }

                        count - before == 1 -> presenter.searchDestinations(sequence.toString())
                    }
                }
            })
        // Cleared after the watcher is added, so the next insert at the start of the text triggers
        // reloadOrder again.
        skipTextChange = false
    }

    /**
     * Clears the flag so that typing after a pick reloads the order again. It then moves the
     * presenter to the step after the picked position (position 0 gives step 1) before the base
     * class records the SEARCH selection.
     */
    override fun onPlaceSelected(item: ExplorerSearchItem, position: Int) {
        skipTextChange = false
        presenter.onStepIndexChanged(position + 1)
        super.onPlaceSelected(item, position)
    }

    /**
     * Turns auto-selection on, so the base class loads the pager pages in onViewCreated.
     */
    override fun shouldAutoSelect() = true

    companion object Factory {

        fun create() = ExplorerOrderListFragment()
    }
}
