/*
 * Shows the address list for editing an existing destination, identified by the route index that
 * create stores under "position". When Moxy builds the EditToListPresenter, setSelectedIndex
 * receives that index. The fragment is injected from the edit-to-point component. It implements
 * PickupStepView, so the presenter can toggle address selection, open the by-time confirmation
 * dialog and hide the keyboard. Confirmation, by-time item clicks, the map button and back presses
 * are forwarded to the presenter.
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
import com.redmadrobot.app.presentation.create_order.factory.EditToListPresenter
import com.redmadrobot.app.presentation.create_order.view2.PickupStepView
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.setupBackButtonToolbar
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_edit_to_list.*
import ru.rutaxi.vezet.R

/**
 * Фрагмент редактирования адреса назначения из списка
 */
class EditToListFragment :
        BaseAddressListFragment<PickupStepView>(),
        ByTimeConfirmListener,
        PickupStepView {

    /**
     * Filled by editToPointComponent in onCreate before the presenter is built.
     */
    @Inject
    lateinit var presenterProvider: Provider<EditToListPresenter>

    @InjectPresenter
    lateinit var presenter: EditToListPresenter

    /**
     * Moxy uses this only when it has no stored presenter, so the selected index is applied once
     * per presenter.
     */
    @ProvidePresenter
    fun addressPage(): EditToListPresenter {
        return presenterProvider.get()
                .apply { setSelectedIndex(arguments.getInt("position")) }
    }

    override val basePresenter: AddressSearchPresenter<PickupStepView>
        get() = presenter

    override val layoutResId: Int
        get() = arguments.getInt("position") + 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_to_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate: Moxy creates the presenter there, and addressPage
        // dereferences the lateinit presenterProvider.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.editToPointComponent.injectEditToList(this)
        super.onCreate(savedInstanceState)
    }

    override fun setByTimeAvailable(isLoading: Boolean) {
        // Address selection is enabled or disabled directly from the received flag.
        setAddressSelectionEnabled(isLoading)
    }

    override fun showConfirmByTimeDialog() {
        // The dialog is shown in the child fragment manager, and its confirmation arrives in
        // onConfirmed.
        ByTimeConfirmDialog()
                .showIn(childFragmentManager)
    }

    /**
     * Убрать клавиатуру с экрана
     */
    override fun hideKeyboard() {
        // Uses the host activity, which is null while the fragment is detached.
        hideKeyboardFrom(activity)
    }

    override fun onItemClick(item: d_2<*>, position: Int) {
        // The base class processes every click, and only OrderByTimeItem clicks make the extra
        // presenter call.
        super.onItemClick(item, position)
        if (item is OrderByTimeItem) {
            presenter.getAddressInteractor()
        }
    }

    override fun onConfirmed() {
        presenter.getDaggerConfiguration()
    }

    override fun setupViews() {
        super.setupViews()
        setupBackButtonToolbar(fragment_edit_to_list_toolbar, R.string.to_list_title)

        // The map button triggers a presenter view refresh.
        fragment_edit_to_list_fab_map.setOnClickListener { presenter.refreshView() }
    }

    override fun onConfirmGeoposition() = true

    override fun onBackPressedInternal(): Boolean {
        // Whatever the presenter returns is ignored, and the press always counts as handled.
        return presenter.getOrderStateNotifier().let { true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        /**
         * The index goes under "position", so create(0) yields arguments that addressPage and
         * layoutResId read as index 0.
         */
        fun create(
                listIndex: Int
        ): EditToListFragment {
            val fragment = EditToListFragment()
            val args = Bundle()
            args.putInt("position", listIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
