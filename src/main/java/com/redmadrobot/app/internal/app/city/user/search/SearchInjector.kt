/*
 * Declares injection for the favourite explorer and favourite list fragments;
 * SearchComponentProvider builds instances through the nested Factory with no arguments.
 */
package com.redmadrobot.app.internal.app.city.user.search

import com.redmadrobot.app.presentation.favorite.fragment.FavoriteExplorerFragment
import com.redmadrobot.app.presentation.favorite.fragment.FavoriteVezetFragment

interface SearchInjector {

    fun inject(fragment: FavoriteExplorerFragment)

    fun inject(fragment: FavoriteVezetFragment)

    interface Factory {
        fun create(): SearchInjector
    }
}
