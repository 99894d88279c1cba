/*
 * Edits one favourite address through an injected presenter. onCreate injects the dependencies and
 * hands the presenter the address from the fragment arguments. onViewCreated wires the text fields
 * to presenter setters through InputSubject streams, and wires focus changes and clicks to
 * presenter actions. The presenter pushes text, button labels and loading state back through the
 * view methods. Injection must come before any presenter use, and the bindings need the inflated
 * layout.
 */
package com.redmadrobot.app.presentation.favorite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.di.EditFavoriteAddressPresenter
import com.redmadrobot.app.presentation.checkout.AddFavoriteFragmentView
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.model.Address2 as FavoriteAddress
import com.redmadrobot.domain.rx.InputSubject
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_add_favorite_from_list.*
import ru.rutaxi.vezet.R

class AddFavoriteFragment: BaseFragment(), AddFavoriteFragmentView {

    @Inject
    lateinit var presenterProvider: Provider<EditFavoriteAddressPresenter>

    @Inject
    lateinit var presenter: EditFavoriteAddressPresenter

    private val nameSubject = InputSubject()
    private val addressSubject = InputSubject()
    private val enterSubject = InputSubject()

    /**
     * Returns whatever the provider yields on this call. The listeners and view callbacks here all
     * use the injected presenter field, not this method.
     */
    fun getPresenterFromProvider(): EditFavoriteAddressPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the presenter is read on the lines below. Reading a lateinit field
        // before it is set throws UninitializedPropertyAccessException.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)

        super.onCreate(savedInstanceState)

        // Relies on newInstance having stored the address under FAVORITE_ADDRESS. A missing value,
        // or one of a different type, makes this cast throw.
        presenter.setFavoriteAddress(arguments.getSerializable(FAVORITE_ADDRESS) as FavoriteAddress)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_add_favorite_from_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This call is made here and not in onCreate because the synthetic view references only
        // resolve once the layout is inflated.
        bindInputs()
    }

    private fun bindInputs() {
        // The name field feeds setTitle, the address field feeds setAddress, and the enter field
        // feeds setComment.
        nameSubject.bind(name).subscribe {
            presenter.setTitle(it)
        }
        addressSubject.bind(address).subscribe {
            presenter.setAddress(it)
        }
        enterSubject.bind(enter).subscribe {
            presenter.setComment(it)
        }

        // Each clear button is visible only while its field has focus.
        name.setOnFocusChangeListener { _, hasFocus ->
            val correspondingClearButton = clearName
            correspondingClearButton.setVisible(hasFocus)
        }

        // The address is not edited in place; focusing it hands over to the presenter.
        address.setOnFocusChangeListener { _, hasFocus ->
            address.clearFocus()
            // clearFocus triggers a second callback with hasFocus false. That callback does not
            // reach the presenter, so only a gain of focus opens the address flow.
            if (hasFocus) {
                presenter.openOrderWithAddress()
            }

        }

        enter.setOnFocusChangeListener { _, hasFocus ->
            val correspondingClearButton = clearEnter
            correspondingClearButton.setVisible(hasFocus)
        }

        // These handlers do not clear the fields themselves; clearing is left to the presenter.
        clearName.setOnClickListener {
            presenter.clearApartment()
        }

        clearEnter.setOnClickListener {
            presenter.clearEntrance()
        }

        back.setOnClickListener {
            presenter.closeScreen()
        }

        actionButton.setOnClickListener {
            presenter.onSaveClick()
        }

        delete.setOnClickListener {
            presenter.deleteAddress()
        }
    }

    override fun setTitle(text: String) {
        title.text = text
    }

    override fun setName(text: String) {
        name.setText(text)
    }

    override fun setAddress(text: String) {
        address.setText(text)
    }

    override fun setEnter(text: String) {
        enter.setText(text)
    }

    override fun onBackPressedInternal(): Boolean {
        // Returning true reports the back press as handled, leaving the closing to the presenter.
        presenter.closeScreen()
        return true
    }

    /**
     * Shows the loading dialog that hideLoading later hides.
     */
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun hideInputKeyboard() {
        // requireActivity throws if the fragment is no longer attached.
        hideKeyboardFrom(requireActivity())
    }

    /**
     * The value is a string resource id, not literal text.
     */
    override fun setButtonText(text: Int) {
        actionButton.setText(text)
    }

    companion object {
        private const val FAVORITE_ADDRESS = "FAVORITE_ADDRESS"

        /**
         * This is how the address that onCreate casts from the arguments gets supplied.
         */
        fun newInstance(favoriteAddress: FavoriteAddress) = AddFavoriteFragment().apply {
            val args = Bundle()
            args.putSerializable(FAVORITE_ADDRESS, favoriteAddress)
            arguments = args
        }
    }
}
