/*
 * Drives a bank card management screen by loading cards from CardsPresenter, deleting them by mask
 * and pushing the results to BankCardManagementView. Every Rx call runs through ioToMain and is
 * registered with addDisposable, so results reach the view from the main thread. Each change
 * emitted by the ProgressSource triggers a full reload. A successful delete is announced through
 * the ActionNotifier. Navigation goes through the injected router.
 */
package com.redmadrobot.app.presentation.bankcard.presenter

import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardManagementView
import com.redmadrobot.app.presentation.bankcard.list.VezetBankCardListener
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.cards.contract.CardsPresenter
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.notifier.ActionNotifier
import com.redmadrobot.taxi.payment.BankCard
import f.a.a.f_2
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import java.io.IOException
import java.net.SocketTimeoutException
import ru.rutaxi.vezet.R

class BankCardListPresenter2(
    private val bankCardInteractor: CardsPresenter,
    private val baseAddBankCardInteractor: ProgressSource,
    private val deleteBankCardInteractor : ActionNotifier,
    private val router: f_2
) : BasePresenter<BankCardManagementView>(), VezetBankCardListener {

    /**
     * Subscribing to refresh events before the first load means any change emitted after
     * construction causes another load.
     */
    init {
        subscribeToRefresh()
        viewState.showError(bankCardInteractor.isCityLocked, bankCardInteractor.cityName)
        loadBankCards()
    }

    override fun onDelete(bankCard: BankCard, position: Int) {
        viewState.showDeleteConfirmation(bankCard, position)
    }

    override fun onChange(bankCard: BankCard, position: Int) {
        viewState.showChangeConfirmation(bankCard, position)
    }

    /**
     * The view is not told that the list is empty; it only has its progress hidden. A non-empty
     * list also gets the city lock flag and city name at the moment of the result.
     */
    fun loadBankCards() {
        viewState.showProgress()
        addDisposable(
            bankCardInteractor.loadCards()
                .ioToMain()
                .subscribe({ list ->
                        if (list.isEmpty()) {
                            viewState.hideProgress()
                        } else {
                            viewState.showBankCards(
                                list, bankCardInteractor.isCityLocked, bankCardInteractor.cityName
                            )
                        }
                }, {
                    // SocketTimeoutException must be tested before IOException because it is a
                    // subclass of it; in the reverse order a timeout would show the no-internet
                    // message instead of the default one.
                    when (it) {
                        is ForbiddenAccessServerException -> {
                            viewState.showNeedAuthDialog()
                        }
                        is SocketTimeoutException -> viewState.updateItem(R.string.default_error_message)
                        is IOException -> viewState.updateItem(R.string.no_internet_error_message)
                        else -> viewState.updateItem(R.string.default_error_message)
                    }
                })
        )
    }

    /**
     * The position comes from the view and is used as-is for removeItem, so it must still match
     * the card when the delete succeeds. The empty state is hidden on both success and failure.
     */
    fun deleteBankCard(bankCard: BankCard, position: Int) {
        viewState.onConfirmGeoposition()
        addDisposable(
            bankCardInteractor.deleteCard(bankCard.cardMask)
                .ioToMain()
                .subscribe({
                    viewState.hideEmptyState()
                    viewState.removeItem(position)
                    deleteBankCardInteractor.emit()
                }, { throwable ->
                    viewState.hideEmptyState()
                    handleError(throwable)
                })
        )
    }

    /**
     * Both arguments are ignored; it only delegates to navigateToAddCard.
     */
    fun onAddCard(bankCard: BankCard, position: Int) {
        navigateToAddCard()
    }

    fun navigateToAddCard() {
        router.e(Screens.CatalogGridScreen())
    }

    fun onBackPressed() {
        router.c()
    }

    /**
     * Emissions carry no data that is inspected, and a reload runs for every one of them.
     */
    private fun subscribeToRefresh() {
        addDisposable(
            baseAddBankCardInteractor.observeChanges()
                .ioToMain()
                .subscribe {
                    loadBankCards()
                }
        )
    }

}
