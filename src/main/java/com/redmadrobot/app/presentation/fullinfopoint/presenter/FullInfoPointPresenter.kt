/*
 * Presenter for the full-info point screen. It provides a FavoritesView as the interactor for
 * AddFavoritePresenter's add-to-favorites flow. After a favorite is added, it asks the
 * OrderStatusObserver to refresh and then closes favorites.
 */
package com.redmadrobot.app.presentation.fullinfopoint.presenter

import com.redmadrobot.app.presentation.di.AddFavoritePresenter
import com.redmadrobot.app.presentation.fullinfopoint.view.FullInfoPointView
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.favorites2.OrderStatusObserver
import com.redmadrobot.domain.favorites.view.FavoritesView

class FullInfoPointPresenter(
    private val addFavoriteInteractor: FavoritesView,
    private val favouriteUpdateInteractor: OrderStatusObserver,
    private val resourceManager: StringResolver
) : AddFavoritePresenter<FullInfoPointView>() {
    override fun interactor(): FavoritesView {
        return addFavoriteInteractor
    }

    /**
     * Runs after a successful add; the refresh is requested before favorites are closed.
     */
    override fun onAddedToFavorite() {
        favouriteUpdateInteractor.requestRefresh()
        addFavoriteInteractor.closeFavorites()
    }

    /**
     * Called from the fragment on back press; it closes favorites without requesting a refresh.
     */
    fun clearFavourite() {
        addFavoriteInteractor.closeFavorites()
    }

    /**
     * Returns the point stored by setFullInfoPoint, which the fragment calls when the presenter is
     * created.
     */
    override fun getViewFullInfoPoint(): FullInfoPoint {
        return getFullInfoPoint()
    }
}
