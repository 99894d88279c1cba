/*
 * Builds a support issue report from a selected issue and a typed comment, then sends it.
 * selectItem must be called before sendTicket, because sendTicket reads the stored issue. The
 * comment text in messageWatcher also drives updateSendEnabled. The report is sent through the
 * interactor on ioToMain, and success and failure each pass a different screen to the router.
 */
package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.feedback.LoadingView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.support.SupportItem
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.help.HelpOrderHistory
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.rx.InputSubject
import com.redmadrobot.taxi.support.IssueReport

class TicketPresenter(
    private val interactor: HelpOrderHistory,
    private val router: NavigationRouter
) : BasePresenter<LoadingView>() {

    val orderMessageWatcher: InputSubject = InputSubject()
    /**
     * Holds the typed comment; its text is read both by updateSendEnabled and as the report
     * comment.
     */
    val messageWatcher: InputSubject = InputSubject()
    private var selectedItem: SupportItem.SupportIssue? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        addDisposable(interactor.observeSelectedOrder()
            .subscribe { view.showState(it) })
    }

    fun updateSendEnabled() {
        // Empty or whitespace-only text gives false.
        view.setRefreshing(!messageWatcher.getText().isBlank())
    }

    fun selectItem(item: SupportItem.SupportIssue) {
        view.setCount(item.stringId)
        view.setVisible(item.commentRequired)
        // Stored so sendTicket can build the report from the last selected issue; a later call
        // replaces it.
        selectedItem = item
    }

    fun openHelp() = router.e(Screens.InfoScreens.InfoHelpScreen())

    fun sendTicket() {
        view.onConfirmGeoposition()
        val item = selectedItem!!
        val report = IssueReport(
            issueType = item.issueType,
            category = item.category,
            severity = (item as? SupportItem.ServiceRequestItem)?.typeServiceRequest,
            component = (item as? SupportItem.CategoryServiceRequestItem)?.categoryTypeServiceRequest,
            summary = item.summary,
            comment = messageWatcher.getText(),
            versionNumber = "1.42.0",
            urgent = item.commentRequired
        )

        addDisposable(interactor.sendIssueReport(report).ioToMain().subscribe({
            view.showLoading()
            router.e(Screens.InfoScreens.InfoAboutScreen())
        }, {
            view.showLoading()
            handleError(it)
            // On failure the error is handled first, and then the contact screen is passed to the
            // router.
            router.e(Screens.InfoScreens.InfoContactScreen())
        }))
    }

    fun onClose() = router.a()
}
