/*
 * Loads favorite addresses, orders them for display and routes item clicks to the matching
 * screens. The list is reordered so that home and work come first, and stub entries are built for
 * whichever of them is missing. Which view method receives stubs and addresses depends on whether
 * any usual address remains.
 */
package com.redmadrobot.app.presentation.di

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.create_order.adapter.FavoriteAddressItem
import com.redmadrobot.app.presentation.create_order.adapter.FavoriteAddressStubItem
import com.redmadrobot.app.presentation.checkout.ContentView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.model.Address2
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.favorites2.FavoritesLoader
import com.redmadrobot.domain.navigation.NavigationRouter

class FavoriteAddressListPresenter
(private val interactor: FavoritesLoader, private val router: NavigationRouter) : BasePresenter<ContentView>() {
    
    fun refresh() {
        loadFavorites()
    }
    
    fun loadFavorites() {
        view().showLoading()
        
        addDisposable(interactor.getFavorites()
                .ioToMain()
                .subscribe({
                    view().hideLoading()
                    
                    showAddressList(it)
                }, {
                    view().hideLoading()
                    // On failure, the view shows its empty-list error before the error is passed
                    // to handleError.
                    view().showEmptyError()
                    
                    handleError(it)
                }))
    }
    
    private fun showAddressList(list: List<Address2>) {
        if (list.isEmpty()) {
            // An empty result shows only the two stubs, home then work.
            view().showStub(listOf(FavoriteAddress.createHome(true), FavoriteAddress.createWork(true)))
        } else {
            // Only the first home entry and the first work entry are moved; any duplicates keep
            // their place.
            val home = list.firstOrNull { it.addressType == Address2.AddressType.HOME }
            val work = list.firstOrNull { it.addressType == Address2.AddressType.WORK }
            val stubs = ArrayList<FavoriteAddress>()
            val addresses = ArrayList(list)
            if (work != null) {
                addresses.remove(work)
                // Work moves to the front first and home goes in front of it, so the order is
                // home, work, then the rest. Stubs are inserted the same way and also end up home
                // before work.
                addresses.add(0, work)
            } else {
                stubs.add(0, FavoriteAddress.createWork(true))
            }
            if (home != null) {
                addresses.remove(home)
                addresses.add(0, home)
            } else {
                stubs.add(0, FavoriteAddress.createHome(true))
            }
            // Example: a list holding a usual address and a home address gives addresses [home,
            // usual] and stubs [work stub], and calls showStubWithContent.
            val usual = addresses.filter { it.addressType == Address2.AddressType.USUAL }
            if (usual.isEmpty()) {
                view().showContent(stubs, addresses)
            } else {
                view().showStubWithContent(stubs, addresses)
            }
        }
    }
    
    fun onAddClick() {
        router.navigateTo(Screens.AddressScreens
                .FavoriteStubScreen(FavoriteAddress.createUsual()))
    }
    
    fun onItemClick(item: d_2<i>) {
        // Items of any other type are ignored.
        if (item is FavoriteAddressStubItem) {
            router.navigateTo(Screens.AddressScreens
                    .FavoriteStubScreen(item.favoriteAddressStub))
        } else if (item is FavoriteAddressItem) {
            router.navigateTo(Screens.AddressScreens
                    .FavoriteAddressItemScreen(item.favoriteAddress))
        }
    }
    
    fun onBackPressed() {
        router.exit()
    }
    
}
