/*
 * Declares injection for the point-info and create-favourite list and map fragments, with one
 * overload per class. SessionComponentProvider builds instances through the nested Factory by
 * calling create() with no arguments.
 */
package com.redmadrobot.app.internal.app.city.user.session

import com.redmadrobot.app.presentation.createfavourite.view.CreateFavouriteListFragment
import com.redmadrobot.app.presentation.createfavourite.view.CreateFavouriteMapFragment
import com.redmadrobot.app.presentation.createfavourite.view.PointInfoFragment
import com.redmadrobot.app.presentation.fullinfopoint.fragment.FullInfoPointFragment

interface SessionInjector {

    fun inject(fragment: FullInfoPointFragment)

    fun inject(fragment: PointInfoFragment)

    fun inject(fragment: CreateFavouriteListFragment)

    fun inject(fragment: CreateFavouriteMapFragment)

    interface Factory {
        fun create(): SessionInjector
    }
}
