/*
 * Runs the phone-entry step of authorization and passes user input to AuthPhonePresenter. A mask
 * on the edit text reports each change with a validity flag: valid numbers go to
 * onEnteredPhoneChanged and invalid ones make the presenter dispose its work, while the button
 * asks for a code and the auth type dialog callbacks request it by SMS or phone call. setupViews
 * must run before showRetryDialog, because it fills inputConstraintSet and inputTransition, which
 * showRetryDialog applies to switch the layout into its input form. The presenter drives the rest
 * through AuthPhoneView: the loading dialog, the button's enabled state and the error dialogs.
 */
package com.redmadrobot.app.presentation.auth.screen

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.auth.presenter.AuthPhonePresenter
import com.redmadrobot.app.presentation.auth.view.AuthCodeErrorDialogFragment
import com.redmadrobot.app.presentation.auth.view.AuthPhoneErrorDialogFragment
import com.redmadrobot.app.presentation.auth.view.AuthPhoneView
import com.redmadrobot.app.presentation.auth.view.AuthTypeDialogFragment
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.util.addMask
import com.redmadrobot.app.util.getStringOrDefault
import com.redmadrobot.taxi.contact.CommunicationType
import javax.a.a_2 as Provider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_auth_phone.*
import ru.rutaxi.vezet.R

class PhoneFragment : BaseFragment(), AuthPhoneView, AuthTypeDialogFragment.AuthTypeDialogListener {

    companion object {
        private const val BUNDLE_ARG_PHONE = "phone"

        /**
         * The phone may be null; it is read back with a null default when the presenter is
         * created.
         */
        fun newInstance(phone: String?) = PhoneFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_ARG_PHONE, phone)
            }
        }
    }

    @Inject
    lateinit var presenterProvider: @JvmSuppressWildcards Provider<AuthPhonePresenter>
    @InjectPresenter
    lateinit var presenter: AuthPhonePresenter

    @ProvidePresenter
    fun createPresenter(): AuthPhonePresenter =
            presenterProvider.get().apply {
                onPhoneChanged(arguments.getStringOrDefault(BUNDLE_ARG_PHONE, null))
            }

    /**
     * Both are set in setupViews and used by showRetryDialog; calling it before setup would hit an
     * uninitialized lateinit.
     */
    private lateinit var inputConstraintSet: ConstraintSet
    private lateinit var inputTransition: LayoutTransition

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().screenComponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? =
            inflater.inflate(R.layout.fragment_auth_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun showPhone(phone: String?) {
        fragment_auth_phone_edit_text.setText(phone)
    }

    override fun showRetryDialog() {
        // The target size is read in pixels, matching the COMPLEX_UNIT_PX unit used when it is
        // applied.
        val smallTitleSize = context!!
                .resources
                .getDimensionPixelSize(R.dimen.auth_phone_title_text_size_small)
                .toFloat()

        // Animate only on a fresh show; when restoring state the small title is applied at once
        if (!presenter.isInRestoreState(this)) {
            fragment_auth_phone_constraint_layout.layoutTransition = inputTransition
            // Animates from the current title size to the small one over 225 ms after a 225 ms
            // delay, while the layout transition animates the constraint change.
            ValueAnimator.ofFloat(fragment_auth_phone_title.textSize, smallTitleSize).apply {
                startDelay = 225
                duration = 225
                addUpdateListener {
                    // A safe call, because the title view may be gone if the fragment's view is
                    // destroyed while the animator still runs.
                    fragment_auth_phone_title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
                }
            }.start()
        } else {
            // Removing the transition makes the constraint change below take effect without
            // animation.
            fragment_auth_phone_constraint_layout.layoutTransition = null
            fragment_auth_phone_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTitleSize)
        }

        // Applied in both branches, so the layout always ends in its input form.
        inputConstraintSet.applyTo(fragment_auth_phone_constraint_layout)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun onConfirmGeoposition() {
        hideLoadingDialog()
    }

    override fun hideError() {
        fragment_auth_phone_button.isEnabled = true
    }

    override fun hideProgress() {
        fragment_auth_phone_button.isEnabled = false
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
                .show(childFragmentManager, "AuthPhoneErrorDialogFragment")
    }

    override fun onPhoneCallClicked() {
        presenter.requestCode(CommunicationType.PHONE_CALL)
    }

    override fun onSmsClicked() {
        presenter.requestCode(CommunicationType.SMS)
    }

    override fun showAuthTypeChoice() {
        AuthTypeDialogFragment.newInstance()
                .show(childFragmentManager, "AuthTypeDialogFragment")
    }

    override fun onBackPressedInternal(): Boolean = false

    private fun setupViews() {
        fragment_auth_phone_edit_text.addMask(
                getString(R.string.phone_input_mask),
                true
        ) { valid, value ->
            if (valid) {
                presenter.onEnteredPhoneChanged(value)
            } else {
                // An invalid or incomplete number makes the presenter dispose its running work
                // instead of getting the value.
                presenter.disposeAll()
            }
        }

        fragment_auth_phone_button.setOnClickListener {
            presenter.onRequestCodeClicked()
        }

        setupInputConstraints()

        // Wrap the existing focus listener so it keeps working
        val originalFocusListener = fragment_auth_phone_edit_text.onFocusChangeListener
        fragment_auth_phone_edit_text.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Gaining focus tells the presenter the request is finished; the original listener
                // then runs for both gaining and losing focus.
                presenter.onRequestFinished()
            }
            originalFocusListener.onFocusChange(v, hasFocus)
        }

        // Saved so showRetryDialog can put the transition back after a restore pass has set it to
        // null.
        inputTransition = fragment_auth_phone_constraint_layout.layoutTransition

        termsOfUse.movementMethod = LinkMovementMethod.getInstance()
        // Characters 53..81 of the text form the underlined, clickable link
        SpannableStringBuilder(getString(R.string.auth_phone_terms_of_use)).apply {
            // The end index is exclusive, so the span covers indices 53 to 80, and the string
            // resource must be at least 81 characters long or setSpan throws.
            setSpan(UnderlineSpan(), 53, 81, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View?) {
                            presenter.goBack()
                        }
                    },
                    53,
                    81,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let(termsOfUse::setText)
    }

    // Constraints for the layout while the phone is being entered
    private fun setupInputConstraints() {
        // Cloning first copies the layout's current constraints, so only the changes below differ
        // from it.
        inputConstraintSet = ConstraintSet().apply {
            clone(fragment_auth_phone_constraint_layout)

            val titleTopMargin =
                    resources.getDimensionPixelSize(R.dimen.auth_phone_input_mode_title_top_margin)
            val descriptionTopMargin =
                    resources.getDimensionPixelSize(R.dimen.auth_phone_input_mode_description_top_margin)

            // 3 is ConstraintSet.TOP and 0 is ConstraintSet.PARENT_ID, so the title's top is
            // pinned to the parent's top with the input-mode margin.
            connect(R.id.fragment_auth_phone_title, 3, 0, 3, titleTopMargin)
            setMargin(R.id.fragment_auth_phone_description, 3, descriptionTopMargin)

            // 0 is View.VISIBLE, so the button and terms are shown while the logo is removed from
            // the layout.
            setVisibility(R.id.fragment_auth_phone_button, 0)
            setVisibility(R.id.termsOfUse, 0)
            setVisibility(R.id.fragment_auth_phone_logo, View.GONE)
        }
    }
}
