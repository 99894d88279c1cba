/*
 * Shows the address list for adding a destination at a given route index, which create stores
 * under "position" and which is read from the arguments when Moxy builds the AddToListPresenter.
 * Presenter callbacks drive the view: the by-time flag toggles address selection, and a
 * confirmation dialog opens in the child fragment manager. The dialog's confirmation, taps on
 * by-time items, the map button and back presses all go back to the same presenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.f.a.d_2
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseAddressListFragment
import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.create_order.adapter.OrderByTimeItem
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmListener
import com.redmadrobot.app.presentation.create_order.factory.AddToListPresenter
import com.redmadrobot.app.presentation.create_order.view2.OrderCostView
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.setupBackButtonToolbar
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_add_to_list.*
import ru.rutaxi.vezet.R

/**
 * Фрагмент экрана списка адресов назначения
 */
class AddToListFragment :
        BaseAddressListFragment<OrderCostView>(),
        ByTimeConfirmListener,
        OrderCostView {

    @Inject
    lateinit var presenterProvider: Provider<AddToListPresenter>

    @InjectPresenter
    lateinit var presenter: AddToListPresenter

    /**
     * Moxy calls this only when it has no stored presenter, so setQuantity receives the index once
     * per presenter rather than on every recreation of the fragment.
     */
    @ProvidePresenter
    fun addressPage(): AddToListPresenter {
        return presenterProvider.get()
                .apply { setQuantity(arguments.getInt("position")) }
    }

    override val basePresenter: AddressSearchPresenter<OrderCostView>
        get() = presenter

    override val layoutResId: Int
        get() = arguments.getInt("position") + 1

    override val screenName = "to_list"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_to_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because Moxy's delegate builds the presenter in
        // that call through addressPage, which reads the lateinit presenterProvider.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun setByTimeAvailable(isLoading: Boolean) {
        // The flag is passed straight through as the enabled state of address selection.
        setAddressSelectionEnabled(isLoading)
    }

    override fun showConfirmByTimeDialog() {
        // onConfirmed below receives this dialog's confirmation.
        ByTimeConfirmDialog()
                .showIn(childFragmentManager)
    }

    override fun onItemClick(item: d_2<*>, position: Int) {
        // The base handling runs first, and a click on an OrderByTimeItem is then also reported
        // through onAddressCleared.
        super.onItemClick(item, position)
        if (item is OrderByTimeItem) {
            presenter.onAddressCleared()
        }
    }

    override fun onConfirmed() {
        presenter.onNoAddressSelected()
    }

    override fun setupViews() {
        super.setupViews()
        setupBackButtonToolbar(fragment_add_to_list_toolbar, R.string.to_list_title)

        // The map button only asks the presenter to refresh the view.
        fragment_add_to_list_fab_map.setOnClickListener { presenter.refreshView() }
    }

    override fun onConfirmGeoposition() = true

    override fun onBackPressedInternal(): Boolean {
        // The presenter's result is discarded, so back is always reported as handled.
        return presenter.onCancelClicked().let { true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        /**
         * The index is stored under "position", the key read by addressPage and layoutResId, so
         * create(2) gives a bundle holding 2.
         */
        fun create(
                listIndex: Int
        ): AddToListFragment {
            val fragment = AddToListFragment()
            val args = Bundle()
            args.putInt("position", listIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
