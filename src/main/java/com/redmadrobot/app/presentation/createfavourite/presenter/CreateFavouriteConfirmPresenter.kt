/*
 * Presenter for confirming one point as a new favourite. The base class gets the point through
 * getViewFullInfoPoint and the favourites contract through interactor(). After an add it requests
 * a refresh and then opens favourites, while confirming or going back only closes.
 */
package com.redmadrobot.app.presentation.createfavourite.presenter

import com.redmadrobot.app.presentation.presenter.ExternalPromoView
import com.redmadrobot.app.presentation.di.AddFavoritePresenter
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.favorites.FavoritesPresenter
import com.redmadrobot.domain.favorites2.OrderStatusObserver

class CreateFavouriteConfirmPresenter(
        private val createFavouriteConfirmInteractor: FavoritesPresenter,
        private val resourceManager: StringResolver,
        private val favouriteUpdateInteractor: OrderStatusObserver
) : AddFavoritePresenter<ExternalPromoView>() {

    override fun getViewFullInfoPoint(): FullInfoPoint {
        return getFullInfoPoint()
    }

    override fun interactor(): FavoritesPresenter {
        return createFavouriteConfirmInteractor
    }

    /**
     * Override of the base hook for a finished add. The refresh request is issued before
     * openFavorites, so it goes out ahead of the navigation.
     */
    override fun onAddedToFavorite() {
        favouriteUpdateInteractor.requestRefresh()
        createFavouriteConfirmInteractor.openFavorites()
    }

    fun onFavouriteConfirmed() {
        // Closes the flow without any add or refresh. PointInfoFragment calls this on back press.
        createFavouriteConfirmInteractor.close()
    }
}
