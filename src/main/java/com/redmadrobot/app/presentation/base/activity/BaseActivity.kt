/*
 * Base activity that keeps portrait orientation unless AppConfig allows rotation. It sends back
 * presses through a single registered BackPressHandler and connects Appboy in-app messages only
 * while the activity is resumed. Errors and successes are shown as long snackbars. Fragments
 * register themselves as the handler through setBackPressHandler when they resume and clear it
 * through onNavigationReady when they pause. Errors use the C5 background with C0 text, while
 * successes keep the default snackbar styling.
 */
package com.redmadrobot.app.presentation.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.registry.b_2
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.google.android.material.snackbar.Snackbar
import com.redmadrobot.app.presentation.base.navigation.BackPressHandler
import com.redmadrobot.app.presentation.base.navigation.NavigationView2
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.config.AppConfig
import ru.rutaxi.vezet.R

abstract class BaseActivity : b_2(), NavigationView2, MessageView {
    /**
     * Handler set by the currently resumed top-level fragment; while it is null, a back press
     * finishes the activity.
     */
    private var listener: BackPressHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppConfig.rotationEnabled) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun setBackPressHandler(listener: BackPressHandler) {
        this.listener = listener
    }

    /**
     * Called by the fragment when it pauses, so a paused fragment no longer receives back presses.
     */
    override fun onNavigationReady() {
        this.listener = null
    }

    /**
     * Final so every subclass goes through the handler chain. The activity finishes only when
     * there is no handler or the handler returns false. It calls finish() directly rather than
     * using the default back behaviour.
     */
    final override fun onBackPressed() {
        if (listener === null || !listener!!.handleBack()) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on resume and unregistered on pause, so in-app messages attach only to the
        // foreground activity.
        AppboyInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    override fun onPause() {
        super.onPause()
        AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun showError(message: String, view: View?) {
        showColoredSnackbar(message, view)
    }

    override fun showError(messageResId: Int, view: View?) {
        showColoredSnackbar(getString(messageResId), view)
    }

    private fun showColoredSnackbar(message: String, view: View?) {
        // With no anchor view, the snackbar is attached to the activity's content root.
        val mySnackbar = Snackbar.make(view ?: findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_LONG)
        val mySnackbarView = mySnackbar.view
        mySnackbarView.setBackgroundColor(ContextCompat.getColor(mySnackbarView.context, R.color.C5))
        // snackbar_text is the id of the message TextView inside the Material snackbar layout.
        val mainTextView = mySnackbarView.findViewById<TextView>(R.id.snackbar_text)
        mainTextView.setTextColor(ContextCompat.getColor(mainTextView.context, R.color.C0))
        mySnackbar.show()
    }

    override fun showSuccess(messageResId: Int, view: View?) {
        showSnackbar(getString(messageResId), view)
    }

    private fun showSnackbar(message: String, view: View?) {
        Snackbar.make(view ?: findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Does nothing at activity level.
     */
    override fun showNeedAuthDialog() {}
}
