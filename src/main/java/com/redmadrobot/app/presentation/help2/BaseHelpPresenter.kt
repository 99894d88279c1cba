package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.feedback.ErrorMessageView
import com.redmadrobot.domain.help.ProblemReportInteractor
import f.a.a.f_2

/**
 * Base presenter for help problem screens.
 */
abstract class BaseHelpPresenter<VIEW : ErrorMessageView>(
    helpProblemInteractor: ProblemReportInteractor,
    private val router: f_2
) : BasePresenter<VIEW>() {

    fun getCompositeDisposable() {
        router.c()
    }

    init {
        // Runs during construction, so the view must already be usable when a subclass is built. The
        // name is the stored one.
        helpProblemInteractor.getUserName().let(view::fillUserName)
    }
}
