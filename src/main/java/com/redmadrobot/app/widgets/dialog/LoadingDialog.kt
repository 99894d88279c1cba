/*
 * Shows a blocking loading dialog through companion functions that keep at most one instance under
 * a fixed tag. These functions flush fragment transactions immediately, so the dialog's presence
 * matches the last call. When its view is created, a remote config JSON value decides whether the
 * default spinner or the new-year animation is visible.
 */
package com.redmadrobot.app.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.resources.ResourceIds.ViewIds
import org.json.JSONObject
import ru.rutaxi.vezet.R

class LoadingDialog : DialogFragment() {

    companion object{
        /**
         * Hiding first drops any earlier instance, and executing pending transactions makes the
         * new one findable by tag as soon as this returns.
         */
        fun show(fragmentManager: FragmentManager) {
            hide(fragmentManager)
            LoadingDialog().show(fragmentManager, "loading_dialog")
            fragmentManager.executePendingTransactions()
        }

        /**
         * Dismisses only a fragment under the tag that is a DialogFragment; when none is found,
         * this only flushes pending transactions.
         */
        fun hide(fragmentManager: FragmentManager) {
            val fragment = fragmentManager.findFragmentByTag("loading_dialog")
            fragment
                ?.let { it as? DialogFragment }
                ?.dismiss()
            fragmentManager.executePendingTransactions()
        }
    }

    /**
     * Fetches the shared instance on each access instead of holding it in a field.
     */
    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so only hide() removes it.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.SpinnerDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.spinner, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The remote config value is parsed as JSON; an empty value means false. When its "loader"
        // flag is true, the new-year animation replaces the default spinner.
        val newYearStyle = remoteConfig.getString("new_year_style_and")
        // getBoolean throws when the non-empty value lacks a "loader" key, and the JSONObject
        // constructor throws when the value is not valid JSON.
        val isEnabledLoader = newYearStyle.isNotEmpty() && JSONObject(newYearStyle).getBoolean("loader")
        if (isEnabledLoader) {
            val pbLoad = requireView().findViewById<LottieAnimationView>(ViewIds.spinner_load)
            pbLoad.makeGone()

            val pbNewYearLoad =
                requireView().findViewById<LottieAnimationView>(ViewIds.spinner_new_year_load)
            pbNewYearLoad.makeVisible()
        }
    }
}
