/*
 * Edits a saved favorite address: it fills the form from an Address2, tracks the three edited
 * fields and switches the button between saving and going to the address. setFavoriteAddress must
 * be called before the view first attaches, because onFirstViewAttach and every later comparison
 * read the lateinit field. A save click with edits sends them through AddressSaver and copies them
 * into the address on success. Without edits, it looks up the nearest address and opens an order
 * screen. Nav points picked elsewhere arrive from FavoriteSearchState's stream and are sent along
 * with the edits.
 */
package com.redmadrobot.app.presentation.di

import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.checkout.AddFavoriteFragmentView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.model.Address2.AddressType.HOME
import com.redmadrobot.app.model.Address2.AddressType.USUAL
import com.redmadrobot.app.model.Address2.AddressType.WORK
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.favorites2.FavoriteSearchState
import com.redmadrobot.domain.trip.AddressSaver
import com.redmadrobot.domain.navigation.NavigationRouter
import ru.rutaxi.vezet.R

class EditFavoriteAddressPresenter constructor(
    private val interactor: FavoriteSearchState,
    private val favoriteInteractor: AddressSaver,
    private val router: NavigationRouter
) : BasePresenter<AddFavoriteFragmentView>() {

    /**
     * Holds the last nav point from the stream. It stays null until one is emitted and is passed
     * as is to saveAddressDetails.
     */
    private var addressEdit: NavPoint? = null

    private lateinit var favoriteAddress: Address2

    /**
     * Edited values reported by the view, compared in turn with apartment, addressText and
     * entrance.
     */
    private var title: String = ""
    private var address: String = ""
    private var comment: String = ""
    
    fun setFavoriteAddress(favoriteAddress: Address2) {
        this.favoriteAddress = favoriteAddress
    }
    
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        
        val apartment = favoriteAddress.apartment
        // The header falls back to the address text when the apartment is null or empty.
        if (apartment.isNullOrEmpty()) {
            view().setTitle(favoriteAddress.addressText)
        } else {
            view().setTitle(apartment)
        }
        view().setName(apartment ?: "")
        view().setAddress(favoriteAddress.addressText)
        view().setEnter(favoriteAddress.entrance ?: "")
        
        // Each emitted point replaces addressEdit and the address field text, so the latest pick
        // wins.
        addDisposable(interactor.navPointStream()
                .subscribe { navPoint ->
                    this.addressEdit = navPoint
                    view().setAddress(navPoint.formattedAddress)
                })
    }
    
    fun clearApartment() {
        view().setName("")
    }
    
    fun clearEntrance() {
        view().setEnter("")
    }
    
    fun setTitle(text: String) {
        title = text
        updateButtonText()
    }
    
    fun setAddress(text: String) {
        address = text
        updateButtonText()
    }
    
    fun setComment(text: String) {
        comment = text
        updateButtonText()
    }
    
    private fun updateButtonText() {
        // If any field differs from the stored address, the button becomes a save button; when all
        // three match, its text depends on the address type.
        if (title != favoriteAddress.apartment
            || address != favoriteAddress.addressText
            || comment != favoriteAddress.entrance
        ) {
            view().setButtonText(R.string.favorite_address_save)
        } else {
            // The when covers all three types, so adding an AddressType value would stop this from
            // compiling.
            view().setButtonText(when (favoriteAddress.addressType) {
                HOME  -> R.string.favorite_address_go_to_home
                WORK  -> R.string.favorite_address_go_to_work
                USUAL -> R.string.favorite_address_go_to
            })
        }
    }
    
    /**
     * Builds the FavoriteAddress handed to the address edit screen, chosen by the same type switch
     * as the button text.
     */
    private fun addressIcon(): FavoriteAddress = when (favoriteAddress.addressType) {
        HOME  -> FavoriteAddress.createHome(true)
        WORK  -> FavoriteAddress.createWork(true)
        USUAL -> FavoriteAddress.createUsual()
    }
    
    fun openOrderWithAddress() {
        router.navigateTo(Screens.AddressScreens.AddressEditScreen(favoriteAddress.addressText, addressIcon()))
    }
    
    fun onSaveClick() {
        val titleDidntChange = title == favoriteAddress.apartment
        val addressDidntChange = address == favoriteAddress.addressText
        val commentDidntChange = comment == favoriteAddress.entrance
        // True if at least one field differs; for example, changing only the comment still routes
        // to editAddress.
        val addressChanged = !(titleDidntChange && addressDidntChange && commentDidntChange)
        
        view().hideInputKeyboard()
        
        if (addressChanged) {
            editAddress()
        } else {
            saveNewAddress()
        }
    }
    
    private fun editAddress() {
        view().showLoading()
        
        addDisposable(favoriteInteractor.saveAddressDetails(favoriteAddress, title, address, comment, addressEdit)
                .ioToMain()
                .subscribe({
                    // Copying the saved values back means updateButtonText finds no difference, so
                    // the button returns to its go-to text.
                    favoriteAddress.apartment = title
                    favoriteAddress.addressText = address
                    favoriteAddress.entrance = comment
                    
                    updateButtonText()
                    
                    view().hideLoading()
                    view().showSuccess(R.string.add_favorite_address_edited)
                }, {
                    view().hideLoading()
                    
                    handleError(it)
                }))
    }
    
    private fun saveNewAddress() {
        view().showLoading()
        
        addDisposable(interactor.findNearestAddress(favoriteAddress)
                .ioToMain()
                .subscribe({
                    view().hideLoading()
                    
                    // The route depends on whether the interactor holds a current address after
                    // the lookup.
                    if (interactor.getCurrentAddress() != null) {
                        router.navigateTo(Screens.OrderScreens.OrderRouteScreen())
                    } else {
                        router.navigateTo(Screens.OrderScreens.OrderRouteScreens.OrderPickScreen())
                    }
                }, {
                    view().hideLoading()
                    
                    handleError(it)
                }))
    }
    
    fun deleteAddress() {
        view().showLoading()
        
        // Deletion goes through saveTrip with the address; on success, the deleted message is
        // shown and the whole flow closes.
        addDisposable(favoriteInteractor.saveTrip(favoriteAddress)
                .ioToMain()
                .subscribe({
                    view().hideLoading()
                    view().showSuccess(R.string.add_favorite_address_deleted)
                    
                    router.finishFlow()
                }, {
                    view().hideLoading()
                    
                    handleError(it)
                }))
    }
    
    fun closeScreen() {
        interactor.reset()
        router.finishFlow()
    }
    
}
