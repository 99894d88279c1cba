/*
 * Shows the code-entry step of phone authorization: it is built from an AuthCodeData via
 * newInstance, and its presenter gets the phone and new-user flag once, when the presenter is
 * first created. Digits typed into a hidden edit text are mirrored into a confirmation view, and
 * once that view is full the code goes to presenter.confirmCode. The presenter drives the screen
 * back through the AuthCodeView methods, which swap the repeat button and countdown, show error
 * dialogs and show or hide a loading dialog. The auth type argument is checked on each view setup,
 * and a phone-call type brings up an error.
 */
package com.redmadrobot.app.presentation.auth.screen

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.auth.presenter.AuthCodePresenter
import com.redmadrobot.app.presentation.auth.view.AuthCodeErrorDialogFragment
import com.redmadrobot.app.presentation.auth.view.AuthCodeView
import com.redmadrobot.app.presentation.auth.view.AuthPhoneErrorDialogFragment
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.disableCopyPaste
import com.redmadrobot.app.util.formatByMask
import com.redmadrobot.app.util.getBoolean
import com.redmadrobot.app.util.getStringOrEmpty
import com.redmadrobot.app.util.hideKeyboard
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.simulateTap
import com.redmadrobot.domain.order.AuthCodeData
import com.redmadrobot.taxi.contact.CommunicationType
import javax.a.a_2 as Provider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_auth_code.*
import ru.rutaxi.vezet.R

class AuthCodeFragment : BaseFragment(), AuthCodeView {

    companion object {
        private const val BUNDLE_ARG_PHONE = "phone"
        private const val BUNDLE_ARG_IS_NEW_USER = "is_new_user"
        private const val BUNDLE_ARG_AUTH_TYPE = "auth_type"

        /**
         * Stores the data as fragment arguments so it survives fragment recreation; the auth type
         * goes in as a Serializable and is read back in setupToolbarAndListeners.
         */
        fun newInstance(authCodeData: AuthCodeData): AuthCodeFragment {
            val fragment = AuthCodeFragment()
            fragment.arguments = Bundle().apply {
                putString(BUNDLE_ARG_PHONE, authCodeData.phone)
                putBoolean(BUNDLE_ARG_IS_NEW_USER, authCodeData.isNewUser)
                putSerializable(BUNDLE_ARG_AUTH_TYPE, authCodeData.authType)
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: @JvmSuppressWildcards Provider<AuthCodePresenter>

    @InjectPresenter
    lateinit var presenter: AuthCodePresenter

    @ProvidePresenter
    fun createPresenter() = presenterProvider.get().apply {
        onPhoneEntered(arguments.getStringOrEmpty(BUNDLE_ARG_PHONE), arguments.getBoolean(BUNDLE_ARG_IS_NEW_USER))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is set before the base class
        // may ask for the presenter.
        AppDependencies.getComponent().screenComponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_auth_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndListeners()
    }

    override fun showPhone(phone: String) {
        // The +7 prefix is added before masking, so phone is expected without a country code.
        val maskedPhone = "+7$phone".formatByMask(
                getString(R.string.phone_input_mask)
        )
        fragment_auth_code_status_text.text = getString(R.string.auth_code_phone_sent, maskedPhone)
    }

    override fun showIncorrectCode() {
        // Clearing the edit text fires the watcher below, which calls deleteLast on the
        // already-cleared view and resets previousText to empty, so the next digit appends from
        // the start.
        fragment_auth_code_confirmation_view.clear()
        fragment_auth_code_edit_text.text.clear()
    }

    override fun showPhoneError(message: String?) {
        AuthPhoneErrorDialogFragment.newInstance(message)
                .show(
                        childFragmentManager,
                        "AuthPhoneErrorDialogFragment"
                )
    }

    override fun showSmsError(message: String?) {
        AuthCodeErrorDialogFragment.newInstance(message)
                .show(childFragmentManager, "AuthCodeErrorDialogFragment")
    }

    override fun hideRepeatButton() {
        // Shows the countdown container and hides the repeat button; onConfirmGeoposition does the
        // reverse.
        fragment_auth_code_repeat_time_container.visibility = View.VISIBLE
        fragment_auth_code_repeat_button.visibility = View.GONE
    }

    override fun showCountdown(time: Long) {
        fragment_auth_code_time_till_repeat.text = time.toString()
    }

    override fun onConfirmGeoposition() {
        fragment_auth_code_repeat_time_container.visibility = View.GONE
        fragment_auth_code_repeat_button.visibility = View.VISIBLE
    }

    override fun showLoading() {
        showLoadingDialog()
        hideKeyboardFrom(activity)
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onStart() {
        super.onStart()

        // Paired with hideKeyboard in onStop, so the input is tapped each time the screen becomes
        // visible.
        simulateTap(fragment_auth_code_edit_text)
    }

    override fun onStop() {
        super.onStop()

        hideKeyboard(fragment_auth_code_edit_text)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.disposeAll()
        return true
    }

    private fun setupToolbarAndListeners() {
        setupBackButtonToolbar(toolbar, R.string.auth_code_toolbar_title)

        fragment_auth_code_repeat_button.setOnClickListener {
            presenter.requestCode()
        }

        // Fires with the full code once the confirmation view is filled; the keyboard is hidden
        // before the presenter checks the code.
        fragment_auth_code_confirmation_view.setOnFilledListener {
            hideKeyboard(fragment_auth_code_confirmation_view)
            presenter.confirmCode(it)
        }

        fragment_auth_code_edit_text.disableCopyPaste()
        // The hidden edit text feeds typed digits into the confirmation view one by one
        fragment_auth_code_edit_text.addTextChangedListener(object : SimpleTextWatcher() {

            private var previousText = ""

            override fun afterTextChanged(s: Editable) {
                // Longer text means a digit was added, e.g. "12" to "123" appends '3'; any other
                // change, shorter or the same length, removes the last digit from the confirmation
                // view.
                if (previousText.length < s.length) {
                    fragment_auth_code_confirmation_view.append(s.last())
                } else {
                    fragment_auth_code_confirmation_view.deleteLast()
                }

                // Kept after every change so the next call can compare lengths.
                previousText = s.toString()
            }
        })

        // A missing argument casts to null and shows nothing; this runs on every view creation, so
        // the error reappears after recreation.
        if (arguments?.getSerializable(BUNDLE_ARG_AUTH_TYPE) as CommunicationType? == CommunicationType.PHONE_CALL) {
            showError(getString(R.string.auth_type_phone_call_error))
        }
    }
}
