/*
 * Address-list screen for editing an entry taken from the list, built on BaseAddressListFragment.
 * Unlike the add screen, it takes no position and does no presenter setup. The factory gives it an
 * empty Bundle, and Moxy receives the injected presenter as it is. Dagger injection runs before
 * super.onCreate so the provider exists when Moxy builds the presenter. The map button and back
 * press both go to the presenter, and back press always consumes the event.
 */
package com.redmadrobot.app.presentation.listorder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseAddressListFragment
import com.redmadrobot.app.presentation.search2.ErrorScreenView
import com.redmadrobot.app.presentation.di2.EditFromListPresenter
import com.redmadrobot.app.util.setupBackButtonToolbar
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_edit_from_list.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rutaxi.vezet.R

class EditFromListFragment: BaseAddressListFragment<ErrorScreenView>(), ErrorScreenView {

    @Inject
    lateinit var presenterProvider: Provider<EditFromListPresenter>

    companion object Factory {
        // Sets an empty Bundle so that arguments is never null, even though no values are stored
        // in it.
        fun create(): EditFromListFragment {
            val fragment = EditFromListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    // region BaseOrderFragment
    // -----------------------------------------------------------------------------------------------------------------
    @InjectPresenter
    lateinit var presenter: EditFromListPresenter

    /**
     * Returns the injected presenter with no configuration from the arguments.
     */
    @ProvidePresenter
    fun providePresenter(): EditFromListPresenter = presenterProvider.get()

    /**
     * Gives the base list fragment the same presenter instance that Moxy manages.
     */
    override val basePresenter: EditFromListPresenter
        get() = presenter
    // -----------------------------------------------------------------------------------------------------------------
    // endregion

    override fun onCreate(savedInstanceState: Bundle?){
        // The injection has to come before super.onCreate, or presenterProvider would be unset
        // when the presenter is provided.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Reports a fixed 0, while onCreateView inflates fragment_edit_from_list directly.
     */
    override val layoutResId: Int
        get() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_from_list, container, false)
    }

    override fun setupViews() {
        super.setupViews()
        // Sets up the toolbar with a back button and the from-list title.
        setupBackButtonToolbar(fragment_edit_from_list_toolbar, R.string.from_list_title)
        // The map button asks the presenter to refresh the view.
        fragment_edit_from_list_fab_map.setOnClickListener {
            presenter.refreshView()
        }
    }

    // region Back button
    // -----------------------------------------------------------------------------------------------------------------
    override fun onBackPressedInternal(): Boolean {
        // Always consumes the press after calling getOrderStateNotifier.
        presenter.getOrderStateNotifier()
        return true
    }
    // -----------------------------------------------------------------------------------------------------------------
    // endregion
}
