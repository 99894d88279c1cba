/*
 * Base fragment that injects AuthService and FirebaseAnalytics, reports screenName to Firebase on
 * every resume, and takes part in a chain of back-press handlers. When it resumes, a fragment
 * registers itself with its parent fragment or with the activity, and it clears that registration
 * when it pauses. A back press therefore runs from the outermost level to the innermost, and each
 * level gives its registered child the first chance to handle it. Messages are forwarded to a
 * MessageView activity, and loading dialogs are delegated to LoadingDialog.
 */
package com.redmadrobot.app.presentation.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.app.registry.d_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.redmadrobot.app.App
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.logging.LeakWatcher
import com.redmadrobot.app.presentation.base.navigation.BackPressHandler
import com.redmadrobot.app.presentation.base.navigation.NavigationView2
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.presentation.navdrawer.view.NeedAuthDialogFragment
import com.redmadrobot.app.presentation.navdrawer.view.NeedAuthListener
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.widgets.dialog.LoadingDialog
import com.redmadrobot.domain.contract.AuthService
import javax.inject.Inject

abstract class BaseFragment : d_2(), NavigationView2, BackPressHandler, MessageView, NeedAuthListener {

    @Inject
    lateinit var userHolder: AuthService

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Subclasses override this; it is read only in onResume, so an overriding initializer has
     * already run by then.
     */
    protected open val screenName: String = "unlisted"

    /**
     * The resumed child fragment that gets back presses before this fragment's own handling.
     */
    private var listener: BackPressHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDependencies.getComponent().get().inject(this)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(requireActivity(), screenName, null)
        // A resumed fragment registers itself as back handler with its parent fragment, or with
        // the activity when it has no parent. The host must therefore implement NavigationView2,
        // or the cast throws.
        onConfirmGeoposition().setBackPressHandler(this)
    }

    override fun onPause() {
        super.onPause()
        // This clears the parent's handler without checking that this fragment is the one
        // registered.
        onConfirmGeoposition().onNavigationReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The soft keyboard is hidden whenever the view is destroyed.
        hideKeyboardFrom(activity)
    }

    override fun onDestroy() {
        LeakWatcher.watch(this)
        super.onDestroy()
    }

    override fun getContext(): Context? {
        val context = super.getContext()
        if (context == null) {
            return activity ?: App.appContext
        }
        return context
    }

    override fun setBackPressHandler(listener: BackPressHandler) {
        this.listener = listener
    }

    override fun onNavigationReady() {
        this.listener = null
    }

    /**
     * The ?: operator binds tighter than ||, so the child is asked first and onBackPressedInternal
     * runs only if the child does not consume the press. For example, with activity → P → C: the
     * activity calls P.handleBack, which calls C.handleBack. C has no child, so
     * C.onBackPressedInternal runs. If it returns false, P.onBackPressedInternal runs, and if that
     * is false too, the activity finishes.
     */
    final override fun handleBack(): Boolean {
        return this.listener?.handleBack() ?: false || onBackPressedInternal()
    }

    /**
     * Return true to consume the back press and stop parents and the activity from acting on it.
     */
    abstract fun onBackPressedInternal(): Boolean

    override fun showError(message: String, view: View?) {
        val activity = activity
        if (activity is MessageView) {
            val messageView = activity as MessageView
            // The view is passed through unchanged, so a null view makes BaseActivity use its
            // content root.
            messageView.showError(message, view)
        }
    }

    override fun showError(messageResId: Int, view: View?) {
        val activity = activity
        if (activity is MessageView) {
            val messageView = activity as MessageView
            messageView.showError(messageResId, view)
        }
    }

    override fun showSuccess(messageResId: Int, view: View?) {
        val activity = activity
        if (activity is MessageView) {
            val messageView = activity as MessageView
            messageView.showSuccess(messageResId, view)
        }
    }

    override fun showNeedAuthDialog() {
        NeedAuthDialogFragment().showIn(childFragmentManager)
    }

    override fun onAuthRequired() {
        userHolder.clear()
    }

    // The parent fragment handles back presses when present, otherwise the activity does.
    private fun onConfirmGeoposition(): NavigationView2 =
        getParentFragment()?.let { it as NavigationView2 } ?: activity as NavigationView2

    /**
     * Show and hide both go through LoadingDialog's companion functions on the child fragment
     * manager.
     */
    fun showLoadingDialog() {
        LoadingDialog.show(childFragmentManager)
    }

    fun hideLoadingDialog() {
        LoadingDialog.hide(childFragmentManager)
    }
}
