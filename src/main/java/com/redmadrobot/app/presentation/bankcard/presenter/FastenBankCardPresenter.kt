/*
 * Presents the list of linked bank cards, including deleting and selecting a card and an expanded
 * or collapsed mode. Updates from ProgressStateStore drive reloads: a true value reloads the list.
 * A successful delete publishes true, so the list refreshes, while a successful select publishes
 * false and does not. The expanded flag is kept here and passed to the view on every load and
 * every toggle.
 */
package com.redmadrobot.app.presentation.bankcard.presenter

import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardListView
import com.redmadrobot.app.presentation.bankcard.list.FastenBankCardListener
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.cards.contract.BankCardInteractor
import com.redmadrobot.domain.cards.contract.ProgressStateStore
import com.redmadrobot.domain.notifier.ActionNotifier
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import com.redmadrobot.model.order.card.BankCard
import f.a.a.f_2
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.IOException
import java.net.SocketTimeoutException
import ru.rutaxi.vezet.R

class FastenBankCardPresenter(
    private val fastenBankCardInteractor: BankCardInteractor,
    private val deleteBankCardInteractor : ActionNotifier,
    private val fastenBankCardUpdatesInteractor: ProgressStateStore,
    private val router: f_2
) : BasePresenter<BankCardListView>(), FastenBankCardListener {


    /**
     * Starts collapsed. Read by loadBankCards to choose between showEmptyState and hideEmptyState,
     * and by onCloseClicked to decide whether to collapse or leave.
     */
    private var expanded = false

    // Set after each load: true when no bank cards were returned
    var isCardListEmpty = false

    /**
     * The update subscription is made before the first load, so a true emitted during or after
     * that load starts another load.
     */
    init {
        subscribeToUpdates()
        viewState.setUpStub(fastenBankCardInteractor.isCardSelected(), fastenBankCardInteractor.cityName)
        loadBankCards()
    }

    override fun onDelete(bankCard: BankCard, position: Int) {
        viewState.onConfirmGeoposition()
        // Turns the Completable into a Single of true. The error is passed on unchanged, and the
        // filter on true yields a Maybe. doAfterTerminate shows the stub once, after either the
        // success or the error handler.
        addDisposable(
            fastenBankCardInteractor.deleteCard(bankCard.token)
                .ioToMain()
                .toSingleDefault(true)
                .onErrorResumeNext(Function<Throwable, Single<Boolean>> { Single.error(it) })
                .filter { x -> x }
                .doAfterTerminate {
                    viewState.showStub()
                }
                .subscribe({
                    // Publishing true makes subscribeToUpdates call loadBankCards, which refreshes
                    // the list after the removal.
                    fastenBankCardUpdatesInteractor.setProgress(true)
                    viewState.onDeleteSuccess(position)
                    deleteBankCardInteractor.emit()
                    viewState.showSuccess(R.string.bind_card_delete_success)
                }, { throwable ->
                    handleError(throwable)
                })
        )
    }

    override fun onSelect(bankCard: BankCard, position: Int) {
        viewState.onConfirmGeoposition()
        // Passes the card's token and expiryDate to renameCard. The stub is shown on both
        // outcomes.
        addDisposable(
            fastenBankCardInteractor.renameCard(bankCard.token, bankCard.expiryDate)
                .ioToMain()
                .subscribe({
                    // Publishing false does not trigger a reload, because subscribeToUpdates only
                    // reacts to true.
                    fastenBankCardUpdatesInteractor.setProgress(false)
                    viewState.onDefaultPaymentChanged(bankCard.token, position)
                    viewState.showStub()
                }, {
                    viewState.showStub()
                    handleError(it)
                })
        )
    }

    /**
     * A null list is treated the same as an empty one. isCardListEmpty is updated only on success,
     * so after a failed load it keeps its previous value.
     */
    fun loadBankCards() {
        viewState.showProgress()
        addDisposable(
            fastenBankCardInteractor.loadCardItems()
                .ioToMain()
                .subscribe({ list ->
                    if (list.isNullOrEmpty()) {
                        isCardListEmpty = true
                        viewState.hideProgress()
                        viewState.showContent()
                    } else {
                        isCardListEmpty = false
                        viewState.showBankCards(
                            list, fastenBankCardInteractor.isCardSelected(), fastenBankCardInteractor.cityName, expanded
                        )
                        // Collapsed mode shows the empty-state view next to the cards, and
                        // expanded mode hides it.
                        if (!expanded) {
                            viewState.showEmptyState()
                        } else {
                            viewState.hideEmptyState()
                        }
                    }
                }, {
                    // The exception order matters, because SocketTimeoutException is an
                    // IOException and would otherwise get the no-internet message.
                    when (it) {
                        is ForbiddenAccessServerException -> {
                            viewState.showNeedAuthDialog()
                        }
                        is SocketTimeoutException -> viewState.showLoadContentError(R.string.default_error_message)
                        is IOException -> viewState.showLoadContentError(R.string.no_internet_error_message)
                        else -> viewState.showLoadContentError(R.string.default_error_message)
                    }
                })
        )
    }

    private fun subscribeToUpdates() {
        addDisposable(
            fastenBankCardUpdatesInteractor.observeProgress()
                .ioToMain()
                .subscribe({ shouldProgress ->
                    if (shouldProgress) {
                        loadBankCards()
                    }
                })
        )
    }

    fun navigateToAddCard() {
        router.e(Screens.CatalogDetailScreen())
        // Calls openMenu on the interactor after handing the screen to the router.
        fastenBankCardInteractor.openMenu()
    }

    fun isExpanded() = expanded

    /**
     * While expanded, the close action only collapses. Only a second close, made when the view is
     * collapsed, goes to the router.
     */
    fun onCloseClicked() {
        if (isExpanded()) {
            collapse()
        } else {
            router.c()
        }
    }

    fun expand() {
        // The view is told about the change right away through setLoading, while the list itself
        // only changes with the next loadBankCards.
        expanded = true
        viewState.setLoading(expanded)
    }

    fun collapse() {
        expanded = false
        viewState.setLoading(expanded)
    }

}
