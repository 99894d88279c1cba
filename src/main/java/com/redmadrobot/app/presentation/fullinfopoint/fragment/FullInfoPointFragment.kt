/*
 * Fragment that shows a FullInfoPoint passed in its arguments under the key "point". It injects a
 * presenter provider from the session injector before the superclass's onCreate. createPresenter
 * takes a new presenter from that provider and gives it the point. On a back press it closes
 * favorites and always consumes the event.
 */
package com.redmadrobot.app.presentation.fullinfopoint.fragment

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.favorite.fragment.AddFavoriteFragmentBase
import com.redmadrobot.app.presentation.fullinfopoint.presenter.FullInfoPointPresenter
import com.redmadrobot.app.presentation.fullinfopoint.view.FullInfoPointView
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.model.point.FullInfoPoint
import javax.inject.Inject
import javax.inject.Provider

class FullInfoPointFragment : AddFavoriteFragmentBase<FullInfoPointView>(), FullInfoPointView {
    @Inject
    lateinit var presenterProvider: Provider<FullInfoPointPresenter>

    /**
     * This must be assigned before onBackPressedInternal runs; otherwise, accessing it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: FullInfoPointPresenter


    fun createPresenter(): FullInfoPointPresenter {
        // Each call produces a separate presenter instance. The cast throws if the "point"
        // argument is missing.
        return presenterProvider.get().also { it.setFullInfoPoint(arguments.getSerializable("point") as FullInfoPoint) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so presenterProvider is already set while the
        // superclass's onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.sessionInjectorHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.clearFavourite()
        // Always returning true means neither the parent fragments nor the activity react to a
        // back press while this fragment is registered.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The key "point" must match the key read in createPresenter.
         */
        fun newInstance(point: FullInfoPoint): FullInfoPointFragment {
            val fragment = FullInfoPointFragment()

            val bundle = Bundle()
            bundle.putSerializable("point", point)
            fragment.arguments = bundle

            return fragment
        }
    }
}
