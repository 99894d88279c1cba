/*
 * Address-list screen for editing one destination of a list order, identified by the "position"
 * integer that newInstance stores in its arguments. onCreate injects presenterProvider, and
 * createPresenter pulls a presenter from it and hands it that position. The base list class
 * reaches the presenter through basePresenter. UI events flow one way into the presenter: the
 * toolbar's map button, a tap on an OrderByTimeItem, confirming the by-time dialog and back
 * presses each call into it.
 */
package com.redmadrobot.app.presentation.listorder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.f.a.d_2
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseAddressListFragment
import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.create_order.adapter.OrderByTimeItem
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ByTimeConfirmListener
import com.redmadrobot.app.presentation.search2.BaseErrorDialogView
import com.redmadrobot.app.presentation.di2.EditToListPresenter
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.setupBackButtonToolbar
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class EditToListFragment : BaseAddressListFragment<BaseErrorDialogView>(), ByTimeConfirmListener, BaseErrorDialogView {
    @field:Inject
    lateinit var presenterProvider: Provider<EditToListPresenter>

    lateinit var presenter: EditToListPresenter

    fun createPresenter(): EditToListPresenter {
        // apply returns the same presenter after setListPosition, so it starts with the position
        // given to newInstance; for example, newInstance(2) leads to setListPosition(2).
        return presenterProvider.get().apply {
            setListPosition(arguments.getInt("position"))
        }
    }

    /**
     * Exposes the concrete presenter to BaseAddressListFragment under its generic type, by way of
     * requirePresenter.
     */
    override val basePresenter: AddressSearchPresenter<BaseErrorDialogView> get() {
        return requirePresenter()
    }

    override val layoutResId: Int get() {
        return arguments.getInt("position") + 1
    }

    fun requirePresenter(): EditToListPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_to_list, container, false)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.getDaggerConfiguration()
        return true
    }

    /**
     * The by-time availability reported by the presenter is mapped straight onto whether address
     * selection is enabled.
     */
    override fun setByTimeAvailable(isEnabled: Boolean) {
        setAddressSelectionEnabled(isEnabled)
    }

    fun hasToolbar(): Boolean {
        return true
    }

    override fun showConfirmByTimeDialog() {
        val dialog = ByTimeConfirmDialog()
        dialog.showIn(childFragmentManager)
    }

    /**
     * Base handling runs first for every item, and only OrderByTimeItem entries also notify the
     * presenter.
     */
    override fun onItemClick(item: d_2<*>, position: Int) {
        super.onItemClick(item, position)

        if (item is OrderByTimeItem) {
            presenter.getOrderStateNotifier()
        }
    }

    override fun onConfirmed() {
        presenter.getAddressInteractor()
    }

    override fun setupViews() {
        super.setupViews()
        // The view!! calls assume setupViews runs while the fragment has a view.
        val toolbar = view!!.findViewById<Toolbar>(R.id.fragment_edit_to_list_toolbar)
        setupBackButtonToolbar(toolbar, R.string.to_list_title)
        view!!.findViewById<ImageView>(R.id.fragment_edit_to_list_fab_map).setOnClickListener { presenter.refreshView() }
    }

    companion object {
        fun newInstance(position: Int): EditToListFragment {
            val fragment = EditToListFragment()

            // The position goes into the arguments bundle kept with the fragment, so
            // createPresenter can read it back later under the same key.
            val bundle = Bundle()
            bundle.putInt("position", position)

            fragment.arguments = bundle
            return fragment
        }
    }
}
