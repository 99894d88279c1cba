/*
 * Presents the list of favorite addresses: creating the presenter loads the list at once and then
 * reloads it each time the order-status observer emits a change. Each load runs on an IO thread
 * and reports back on the main thread, moving the view from loading to a stub, the content, or an
 * error. Removal calls the delete request and, on success, updates only the row at the given
 * position instead of reloading. Every subscription is handed to addDisposable so the base
 * presenter can dispose of it.
 */
package com.redmadrobot.app.presentation.di

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.internal.di.dagger.configuration.isOfflineConfiguration
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.checkout.FavoriteListView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.favorites2.FavoritesManager
import com.redmadrobot.domain.favorites2.OrderStatusObserver
import f.a.a.f_2

class FavoritePresenter(
    private val favoriteInteractor: FavoritesManager,
    private val favoriteUpdateInteractor: OrderStatusObserver,
    private val router: f_2,
    private val daggerConfiguration: ConfigurationType
) : BasePresenter<FavoriteListView>() {

    /**
     * Also runs from init and on each change event, so several loads can be in flight at once.
     */
    fun loadFavorites() {
        viewState.showLoading()
        addDisposable(
            favoriteInteractor
                .getFavoriteAddresses()
                .ioToMain()
                .subscribe(
                    { result ->
                        if (result.isEmpty()) {
                            viewState.showStub()
                        } else {
                            viewState.showContent(result)
                        }
                        // Runs after either branch, so the flag is true only when at least one
                        // address came back and false for an empty list.
                        favoriteInteractor.setCityChanged(result.isNotEmpty())
                    },
                    {
                        // A failure in the offline configuration shows the fasten stub instead of
                        // the generic error.
                        if (daggerConfiguration.isOfflineConfiguration) {
                            viewState.showFastenStub()
                        } else {
                            viewState.showError()
                        }
                    }
                )
        )
    }

    fun clearFavorites() {
        favoriteInteractor.onFavoriteSelected()
    }

    fun removeFavorite(fav: NamedPoint, position: Int) {
        viewState.showProgress()
        addDisposable(
            favoriteInteractor
                .deleteFavorite(fav.id)
                .ioToMain()
                .subscribe(
                    {
                        viewState.hideProgress()
                        // Removes the row by the caller's position rather than reloading, so the
                        // position must still match the list the view shows.
                        viewState.deleteSuccess(position)
                        viewState.showMessageOnDeleteSuccess()
                    },
                    { error ->
                        viewState.hideProgress()
                        // Progress is hidden before the error is handled, so the indicator does
                        // not stay on after a failed delete.
                        handleError(error)
                    }
                )
        )
    }

    fun goBack() {
        router.c()
    }

    fun openConfirmScreen() {
        router.e(Screens.ConfirmScreens.ConfirmMainScreen())
    }

    /**
     * The first load starts before the change subscription exists, so the initial list never waits
     * on an event.
     */
    init {
        loadFavorites()
        subscribeToUpdates()
    }

    private fun subscribeToUpdates() {
        addDisposable(
            favoriteUpdateInteractor
                .observeChanges()
                .ioToMain()
                .subscribe { loadFavorites() }
        )
    }
}
