/*
 * Fragment for the list's empty state, built on AbstractCorpCardFragment, which also serves as its
 * own StateAwareView. It declares only a factory and the overridden presenter field. No injection
 * or @ProvidePresenter method is declared, so the presenter's creation is left to how Moxy handles
 * the @InjectPresenter field.
 */
package com.redmadrobot.app.presentation.listorder.view

import android.os.Bundle
import com.redmadrobot.app.presentation.base_order.address.AbstractCorpCardFragment
import com.redmadrobot.app.presentation.search2.StateAwareView
import com.redmadrobot.app.presentation.di2.DependencyInjectedPresenter
import moxy.presenter.InjectPresenter

class EmptyStateFragment: AbstractCorpCardFragment<StateAwareView>(), StateAwareView {

    companion object Factory {
        /**
         * Sets an empty Bundle so that arguments is non-null, although nothing is stored in it.
         */
        fun create(): EmptyStateFragment {
            val fragment = EmptyStateFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    // region BaseOrderFragment
    // -----------------------------------------------------------------------------------------------------------------
    @InjectPresenter
    override lateinit var presenter: DependencyInjectedPresenter
    // -----------------------------------------------------------------------------------------------------------------
    // endregion
}
