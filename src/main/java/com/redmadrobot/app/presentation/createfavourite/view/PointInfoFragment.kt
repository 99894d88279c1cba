/*
 * Confirmation screen for a single point about to become a favourite. newInstance stores the point
 * in the arguments under "point". providePresenter reads it back and gives it to the presenter as
 * soon as Moxy creates it, so the fragment must be built with its arguments set. Back press closes
 * without adding.
 */
package com.redmadrobot.app.presentation.createfavourite.view

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.presenter.ExternalPromoView
import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteConfirmPresenter
import com.redmadrobot.app.presentation.favorite.fragment.AddFavoriteFragmentBase
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.model.point.FullInfoPoint
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PointInfoFragment : AddFavoriteFragmentBase<ExternalPromoView>(), ExternalPromoView {

    @Inject
    lateinit var presenterProvider: Provider<CreateFavouriteConfirmPresenter>

    @InjectPresenter
    override lateinit var presenter: CreateFavouriteConfirmPresenter

    @ProvidePresenter
    fun providePresenter(): CreateFavouriteConfirmPresenter = presenterProvider.get().apply {
        // The value is cast to a non-null FullInfoPoint, so a missing or different value under
        // "point" throws here. The key must match the one used in newInstance.
        setFullInfoPoint(arguments.getSerializable("point") as FullInfoPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate, because providePresenter, run during Moxy's
        // presenter creation, reads the lateinit presenterProvider.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.sessionInjectorHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressedInternal(): Boolean {
        // Back press closes the flow without adding, and returning true reports it handled.
        presenter.onFavouriteConfirmed()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        fun newInstance(point: FullInfoPoint): PointInfoFragment {
            val args = Bundle()
            val fragment = PointInfoFragment()
            // The Serializable cast lets putSerializable take the point, and the key must equal
            // the one read in providePresenter.
            args.putSerializable("point", point as Serializable)
            fragment.arguments = args
            return fragment
        }
    }
}
