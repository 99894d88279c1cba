/*
 * Builds the app-problem help form on BaseHelpFragment. onCreate injects presenterProvider through
 * the settings component, and ScreenHotelInjector's binder fills presenter from
 * getPresenterFromProvider. initTexts sets the title and description and makes the button send the
 * typed name and description to sendAppProblem.
 */
package com.redmadrobot.app.presentation.help.view

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.feedback.RetryableErrorView
import com.redmadrobot.app.presentation.help.BaseHelpFragment
import com.redmadrobot.app.presentation.help2.HelpAppProblemPresenter
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

/**
 * Help form for a problem with the app itself: the name and description typed go to the presenter,
 * which sends them with no order.
 */
class HelpAppProblemFragment : BaseHelpFragment<RetryableErrorView>(), RetryableErrorView {

    @Inject
    lateinit var presenterProvider: Provider<HelpAppProblemPresenter>
    /**
     * Assigned by ScreenHotelInjector's binder, not by Dagger; reading it earlier throws
     * UninitializedPropertyAccessException, and requirePresenter reads it too.
     */
    lateinit var presenter: HelpAppProblemPresenter

    fun getPresenterFromProvider(): HelpAppProblemPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // presenterProvider must be injected before getPresenterFromProvider is first called, or
        // that call throws.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun requirePresenter(): HelpAppProblemPresenter = presenter

    override fun getLayoutId(): Int = R.layout.fragment_help_app_problem

    override fun initTexts() {
        requireView().findViewById<TextView>(R.id.layout_help_problem_title).text = getString(R.string.help_app_problem_title)
        // The description reuses the long order-problem message string.
        requireView().findViewById<TextView>(R.id.layout_help_problem_description).text = getString(R.string.help_order_problem_message_long)
        requireView().findViewById<Button>(R.id.fragment_help_problem_button).setOnClickListener {
            // The fields are read at the click, so what is sent is what is typed then.
            val name = requireView().findViewById<TextInputEditText>(R.id.layout_help_problem_name_edit_text)
            val description = requireView().findViewById<TextInputEditText>(R.id.layout_help_problem_description_edit_text)
            presenter.sendAppProblem(name.text.toString(), description.text.toString())
        }
    }

    companion object {
        /**
         * Starts with an empty argument Bundle.
         */
        fun newInstance() = HelpAppProblemFragment().apply { arguments = Bundle() }
    }
}
