/*
 * Wires an address-list screen built on BaseAddressListFragment to EditFromListPresenter. onCreate
 * has Dagger fill presenterProvider, then Moxy calls createPresenter and stores the result in
 * getBasePresenter, which basePresenter hands to the base class. setupViews adds the back-button
 * toolbar and sends map-button taps to refreshView, and a back press clears the presenter's
 * selected point.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseAddressListFragment
import com.redmadrobot.app.presentation.create_order.factory.EditFromListPresenter
import com.redmadrobot.app.presentation.create_order.view2.DeliveryView2
import com.redmadrobot.app.util.setupBackButtonToolbar
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_edit_from_list.*
import ru.rutaxi.vezet.R

/**
 * Pickup address list of the order flow, for changing where the order starts. The presenter comes
 * from the order graph.
 */
class EditFromListFragment : BaseAddressListFragment<DeliveryView2>(), DeliveryView2 {

    /**
     * Set by the inject call in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenterProvider: Provider<EditFromListPresenter>

    companion object Factory {
        // Arguments are set to an empty Bundle, so the fragment always has a non-null arguments
        // object.
        fun create(): EditFromListFragment = EditFromListFragment().apply { arguments = Bundle() }
    }

    @InjectPresenter
    lateinit var getBasePresenter: EditFromListPresenter

    @ProvidePresenter
    fun createPresenter(): EditFromListPresenter = presenterProvider.get()

    /**
     * The base class reaches the presenter only through this getter, which reads the lateinit
     * field that Moxy fills.
     */
    override val basePresenter: EditFromListPresenter
        get() = getBasePresenter

    override val layoutResId: Int
        get() = R.layout.fragment_edit_from_list

    override fun onCreate(savedInstanceState: Bundle?) {
        // The provider is read when Moxy creates the presenter in super.onCreate.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the same layout that layoutResId names; if one is changed the other must follow, or
     * the two would disagree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_edit_from_list, container, false)

    override fun setupViews() {
        super.setupViews()
        setupBackButtonToolbar(fragment_edit_from_list_toolbar, R.string.from_list_title)
        // The map button only asks the presenter to refresh the view and opens nothing itself.
        fragment_edit_from_list_fab_map.setOnClickListener { getBasePresenter.refreshView() }
    }

    override fun onBackPressedInternal(): Boolean {
        getBasePresenter.clearSelectedPoint()
        return true
    }
}
