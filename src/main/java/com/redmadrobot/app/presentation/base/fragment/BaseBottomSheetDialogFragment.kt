/*
 * Gives bottom-sheet dialog fragments a shared base: the dialog is a BottomSheetDialog, the
 * content comes from the subclass's layoutId, and initViews runs once that view exists. Message
 * calls go to the host activity when it implements MessageView, anchored to the dialog's content
 * view if no view is given.
 */
package com.redmadrobot.app.presentation.base.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.registry.RegistryDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.redmadrobot.app.App
import com.redmadrobot.app.logging.LeakWatcher
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.presentation.navdrawer.view.NeedAuthDialogFragment

abstract class BaseBottomSheetDialogFragment : RegistryDialogFragment(),
    MessageView {

    protected abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the view to the fragment machinery; the container only
        // supplies layout params.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs after inflation, so subclasses can look up their views there.
        initViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context, theme)
    }

    override fun onDestroy() {
        LeakWatcher.watch(this)
        super.onDestroy()
    }

    /**
     * Falls back from the attached context to the activity, then to the application context, so
     * onCreateDialog always gets a non-null Context.
     */
    override fun getContext(): Context = super.getContext()
        ?: activity
        ?: App.appContext

    override fun showError(message: String, view: View?) {
        (activity as? MessageView)?.showError(message, view ?: dialog?.findViewById(android.R.id.content))
    }

    override fun showError(message: Int, view: View?) {
        (activity as? MessageView)?.showError(message, view ?: dialog?.findViewById(android.R.id.content))
    }

    override fun showSuccess(message: Int, view: View?) {
        (activity as? MessageView)?.showSuccess(message, view ?: dialog?.findViewById(android.R.id.content))
    }

    override fun showNeedAuthDialog() {
        val dialogFragment = NeedAuthDialogFragment()
        dialogFragment.showIn(childFragmentManager)
    }

    protected abstract fun initViews()
}
