/*
 * Shows a point and adds it to favorites through a FavoriteAdder that the subclass supplies, with
 * loading shown around the request. setFullInfoPoint must run before addToFavorite, because
 * reading the unset lateinit field throws. Subclasses choose which point the view displays and
 * what happens after a successful add.
 */
package com.redmadrobot.app.presentation.di

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.checkout.AddFavoriteView
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.exception.ErrorInSaveServerException
import com.redmadrobot.domain.favorites2.FavoriteAdder

abstract class AddFavoritePresenter<VIEW : AddFavoriteView> : BasePresenter<VIEW>() {
    
    private lateinit var fullInfoPoint: FullInfoPoint
    
    protected fun getFullInfoPoint(): FullInfoPoint = fullInfoPoint
    
    fun setFullInfoPoint(fullInfoPoint: FullInfoPoint) {
        this.fullInfoPoint = fullInfoPoint
        
        // The view gets getViewFullInfoPoint(), which may not be the argument, so the subclass
        // decides what is displayed.
        view().showPointInfo(getViewFullInfoPoint())
    }
    
    fun addToFavorite(title: String?, comment: String?) {
        val point = fullInfoPoint.point
        
        view().showLoading()
        
        addDisposable(interactor().add(point.id, point.house, comment, title).ioToMain()
                .subscribe({
                    view().hideLoading()
                    
                    onAddedToFavorite()
                }, { e ->
                    view().hideLoading()
                    
                    // A save error that carries a message is shown to the user as is; any other
                    // failure goes to the shared handleError.
                    if (e is ErrorInSaveServerException && e.message != null) {
                        view().showError(e.message!!)
                    } else {
                        handleError(e)
                    }
                }))
    }
    
    protected abstract fun interactor(): FavoriteAdder
    
    protected abstract fun onAddedToFavorite()
    
    protected abstract fun getViewFullInfoPoint(): FullInfoPoint
    
}
