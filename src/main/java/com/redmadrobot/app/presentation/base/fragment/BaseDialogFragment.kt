/*
 * Base for dialog fragments. It injects AuthService in onCreate and forwards error and success
 * messages to the host activity when that activity is a MessageView; otherwise the messages are
 * dropped. When no anchor view is given, messages are anchored to the dialog's own content view.
 * It also shows the need-auth dialog and manages a loading dialog kept in the child fragment
 * manager under the tag "loading_dialog".
 */
package com.redmadrobot.app.presentation.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.app.registry.c_2
import com.redmadrobot.app.App
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.logging.LeakWatcher
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.presentation.navdrawer.view.NeedAuthDialogFragment
import com.redmadrobot.app.presentation.navdrawer.view.NeedAuthListener
import com.redmadrobot.app.widgets.dialog.LoadingDialog
import com.redmadrobot.domain.contract.AuthService
import javax.inject.Inject

abstract class BaseDialogFragment : c_2(), MessageView, NeedAuthListener {

    @Inject
    lateinit var userHolder: AuthService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate; userHolder must not be read before this point.
        AppDependencies.getComponent().get().inject(this)
    }

    override fun onDestroy() {
        // The fragment is handed to LeakWatcher before the superclass tears it down.
        LeakWatcher.watch(this)
        super.onDestroy()
    }

    /**
     * When the fragment is detached, this returns the activity or App.appContext instead of null.
     */
    override fun getContext(): Context? {
        val context: Context? = super.getContext()
        if (context == null) {
            return activity ?: App.appContext
        }

        return context
    }

    override fun showError(message: String, view: View?) {
        val activity = activity
        if (activity is MessageView) {
            val messageView = activity as MessageView
            // The dialog's content view is preferred so the snackbar appears over the dialog. If
            // the dialog is null as well, BaseActivity falls back to its own content root.
            messageView.showError(message, view ?: dialog?.findViewById(android.R.id.content))
        }
    }

    override fun showError(messageResId: Int, view: View?) {
        val activity = activity
        if (activity is MessageView) {
            val messageView = activity as MessageView
            messageView.showError(messageResId, view ?: dialog?.findViewById(android.R.id.content))
        }
    }

    override fun showSuccess(messageResId: Int, view: View?) {
        val activity = activity
        if (activity is MessageView) {
            val messageView = activity as MessageView
            messageView.showSuccess(messageResId, view ?: dialog?.findViewById(android.R.id.content))
        }
    }

    override fun showNeedAuthDialog() {
        NeedAuthDialogFragment().showIn(childFragmentManager)
    }

    override fun onAuthRequired() {
        userHolder.clear()
    }

    /**
     * Any existing loading dialog is hidden first, so repeated calls aim to keep only one under
     * the tag.
     */
    fun showLoadingDialog() {
        hideLoadingDialog()
        LoadingDialog().show(childFragmentManager, "loading_dialog")
    }

    fun hideLoadingDialog() {
        val fragment = childFragmentManager.findFragmentByTag("loading_dialog")
        // The type check keeps a non-dialog fragment that shares the tag from being cast.
        if (fragment != null && fragment is DialogFragment) {
            fragment.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
