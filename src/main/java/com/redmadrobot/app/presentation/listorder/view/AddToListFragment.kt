/*
 * Address-list screen for adding an item at a given list position, built on
 * BaseAddressListFragment. The position travels in the arguments and is used twice: it is given to
 * the presenter through setListPosition, and it is exposed, plus one, as layoutResId. Injection
 * must happen before super.onCreate so the presenter provider is ready when Moxy builds the
 * presenter. UI events map onto presenter calls: the map button, back press, a click on an
 * order-by-time item and the by-time confirmation. The presenter in turn drives the view through
 * setByTimeAvailable and showConfirmByTimeDialog.
 */
package com.redmadrobot.app.presentation.listorder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.f.a.d_2
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseAddressListFragment
import com.redmadrobot.app.presentation.create_order.adapter.OrderByTimeItem
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmListener
import com.redmadrobot.app.presentation.search2.ErrorDialogView
import com.redmadrobot.app.presentation.di2.AddToListPresenter
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.setupBackButtonToolbar
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_add_to_list.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rutaxi.vezet.R

/**
 * The class implements several listener and view interfaces at once, which gives it many small
 * overrides.
 */
@Suppress("TooManyFunctions")
class AddToListFragment: BaseAddressListFragment<ErrorDialogView>(),
        ByTimeConfirmListener, ErrorDialogView {

    @Inject
    lateinit var presenterProvider: Provider<AddToListPresenter>

    companion object Factory {
        // Key used both for the arguments written by newInstance and for the reads in
        // providePresenter and layoutResId.
        private const val KEY_POSITION = "position"

        fun newInstance(position: Int): AddToListFragment {
            val fragment = AddToListFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_POSITION, position)
            }
            return fragment
        }
    }

    // region BaseOrderFragment
    // -----------------------------------------------------------------------------------------------------------------
    @InjectPresenter
    lateinit var presenter: AddToListPresenter

    @ProvidePresenter
    fun providePresenter(): AddToListPresenter = presenterProvider.get().apply {
        // Moxy runs this only when it creates the presenter, so the list position is set once,
        // before the presenter is used.
        setListPosition(arguments.getInt(KEY_POSITION))
    }

    /**
     * Lets the base list fragment reach the same Moxy-managed presenter instance.
     */
    override val basePresenter: AddToListPresenter
        get() = presenter
    // -----------------------------------------------------------------------------------------------------------------
    // endregion

    override fun onCreate(savedInstanceState: Bundle?){
        // Injection before super.onCreate makes presenterProvider available when the presenter is
        // created.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Adds one to the stored position, so position 0 yields 1 and position 4 yields 5.
     */
    override val layoutResId: Int
        get() = arguments.getInt(KEY_POSITION) + 1

    /**
     * Inflates fragment_add_to_list directly, whatever layoutResId returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_to_list, container, false)
    }

    override fun setupViews() {
        super.setupViews()
        // Sets up the toolbar with a back button and the to-list title.
        setupBackButtonToolbar(fragment_add_to_list_toolbar, R.string.to_list_title)
        fragment_add_to_list_fab_map.setOnClickListener {
            presenter.refreshView()
        }
    }

    /**
     * Always reports the geoposition as confirmed.
     */
    override fun onConfirmGeoposition(): Boolean =
        true

    /**
     * Back press calls getDaggerConfiguration on the presenter and always consumes the event.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.getDaggerConfiguration()
        return true
    }

    /**
     * The by-time availability reported by the presenter switches address selection on or off.
     */
    override fun setByTimeAvailable(value: Boolean) {
        setAddressSelectionEnabled(value)
    }

    // region RecyclerView.ItemListener
    // -----------------------------------------------------------------------------------------------------------------
    override fun onItemClick(item: d_2<*>, position: Int) {
        // The base handling runs for every item first. Only an OrderByTimeItem also triggers
        // getOrderStateNotifier.
        super.onItemClick(item, position)
        if(item is OrderByTimeItem) presenter.getOrderStateNotifier()
    }
    // -----------------------------------------------------------------------------------------------------------------
    // endregion

    // region OrderConfirmListener
    // -----------------------------------------------------------------------------------------------------------------
    override fun onConfirmed() {
        // Callback from the by-time confirmation, routed to the presenter's getAddressInteractor.
        presenter.getAddressInteractor()
    }
    // -----------------------------------------------------------------------------------------------------------------
    // endregion

    // region OrderByTimeDialog
    // -----------------------------------------------------------------------------------------------------------------
    override fun showConfirmByTimeDialog() {
        // Shown through childFragmentManager, so the dialog is managed as a child of this
        // fragment.
        ByTimeConfirmDialog().showIn(childFragmentManager)
    }
    // -----------------------------------------------------------------------------------------------------------------
    // endregion
}
