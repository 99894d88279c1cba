package com.redmadrobot.app.presentation.createfavourite.presenter

import com.redmadrobot.app.presentation.presenter.ExternalPromoView
import com.redmadrobot.app.presentation.di.AddFavoritePresenter
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.interactor.createfavourite.CreateFavouriteConfirmInteractor
import com.redmadrobot.domain.interactor.favourite.OrderStateNotifier
import com.redmadrobot.domain.manager.ResourceManager

class CreateFavouriteConfirmPresenter(
        private val createFavouriteConfirmInteractor: CreateFavouriteConfirmInteractor,
        private val resourceManager: ResourceManager,
        private val favouriteUpdateInteractor: OrderStateNotifier
) : AddFavoritePresenter<ExternalPromoView>() {

    /**
     * This is the point the base presenter holds. PointInfoFragment hands it in through initPoint
     * when the presenter is created.
     */
    override fun getFullInfoPoint(): FullInfoPoint {
        return viewFullInfoPoint
    }

    override fun getCompositeDisposable(): CreateFavouriteConfirmInteractor {
        return createFavouriteConfirmInteractor
    }

    override fun onAddedToFavorite() {
        // The refresh is requested before finish, so order state observers see the new favourite
        // before the flow ends.
        favouriteUpdateInteractor.requestRefresh()
        createFavouriteConfirmInteractor.finish()
    }

    fun onFavouriteConfirmed() {
        // Back press only closes the flow. No refresh is requested here.
        createFavouriteConfirmInteractor.close()
    }
}
