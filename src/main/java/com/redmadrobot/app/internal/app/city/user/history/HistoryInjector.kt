/*
 * Declares member injection for the order-creation, confirmation, favourite-address, cargo and
 * tariff screens, with one inject overload per class. Overloads are resolved by the argument's
 * static type, so classes that share a simple name must stay distinguishable by import or full
 * qualification. HistoryComponentProvider builds instances through the nested Factory.
 */
package com.redmadrobot.app.internal.app.city.user.history

import com.redmadrobot.app.internal.app.factory.EditToPointComponent
import com.redmadrobot.app.presentation.cargo.CargoDialogFragment
import com.redmadrobot.app.presentation.create_order.bind_card.AddToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.BindCardFragment
import com.redmadrobot.app.presentation.create_order.bind_card.DeliveryDetailsFragment
import com.redmadrobot.app.presentation.create_order.bind_card.EditFromListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.FavoriteAddressFragment
import com.redmadrobot.app.presentation.create_order.bind_card.FromListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.FromListFragment2
import com.redmadrobot.app.presentation.create_order.bind_card.MapPickerFragment
import com.redmadrobot.app.presentation.create_order.bind_card.OrderFragment
import com.redmadrobot.app.presentation.create_order.bind_card.OrderStepFragment
import com.redmadrobot.app.presentation.create_order.bind_card.ToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.ToListFragment2
import com.redmadrobot.app.presentation.create_order.explorer.CreateOrderFragment
import com.redmadrobot.app.presentation.create_order.explorer.InsertedPointFragment
import com.redmadrobot.app.presentation.create_order.explorer.ExplorerOrderListFragment
import com.redmadrobot.app.presentation.create_order.explorer.FavoriteAddressExplorerFragment
import com.redmadrobot.app.presentation.create_order.explorer.PositionListFragment
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmOrderFragment
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmPaymentFragment
import com.redmadrobot.app.presentation.create_order.dialogs.SelectPreOrderTimeDialog
import com.redmadrobot.app.presentation.create_order.factory.CreateOrderPresenter
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmFragment
import com.redmadrobot.app.presentation.create_order.dialogs.ConfirmOrderOptionsDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ConfirmOrderOptionsDialog2
import com.redmadrobot.app.presentation.favorite.fragment.AddFavoriteFragment
import com.redmadrobot.app.presentation.favorite.address.FavoriteAddressPickFragment
import com.redmadrobot.app.presentation.favorite.address.FavoriteAddressTitleFragment
import com.redmadrobot.app.presentation.explorer.list.FavoriteAddressFragment as FavoriteAddressListFragment
import com.redmadrobot.app.presentation.explorer.list.FavoriteStubFragment
import com.redmadrobot.app.presentation.presenters.TariffPresenter

/**
 * Extending EditToPointComponent means every member that interface declares is part of this
 * injector and must be satisfied by whatever implements it.
 */
interface HistoryInjector : EditToPointComponent {

    fun inject(fragment: SelectPreOrderTimeDialog)

    fun inject(fragment: ConfirmOrderFragment)

    fun inject(fragment: ConfirmPaymentFragment)

    fun inject(fragment: ConfirmFragment)

    fun inject(fragment: ConfirmOrderOptionsDialog)

    fun inject(fragment: ConfirmOrderOptionsDialog2)

    fun inject(fragment: DeliveryDetailsFragment)

    fun inject(fragment: EditFromListFragment)

    fun inject(fragment: PositionListFragment)

    fun inject(fragment: FavoriteAddressExplorerFragment)

    fun inject(fragment: ExplorerOrderListFragment)

    fun inject(fragment: InsertedPointFragment)

    fun inject(fragment: CreateOrderFragment)

    fun inject(fragment: AddToListFragment)

    /**
     * This is the bind_card FavoriteAddressFragment; the explorer.list class with the same simple
     * name is imported under the alias FavoriteAddressListFragment and has its own overload below.
     */
    fun inject(fragment: FavoriteAddressFragment)

    fun inject(fragment: FromListFragment)

    fun inject(fragment: ToListFragment)

    fun inject(fragment: MapPickerFragment)

    fun inject(fragment: ToListFragment2)

    fun inject(fragment: OrderStepFragment)

    fun inject(fragment: OrderFragment)

    /**
     * This is the create_order.bind_card BindCardFragment, a different class from the bankcard
     * BindCardFragment handled by CreateOrderInjector.
     */
    fun inject(fragment: BindCardFragment)

    /**
     * Fully qualified because the bind_card FromListFragment is already imported under the same
     * simple name, and both classes need separate overloads.
     */
    fun inject(fragment: com.redmadrobot.app.presentation.create_order.explorer.FromListFragment)

    fun inject(fragment: FromListFragment2)

    /**
     * CreateOrderPresenter is a presenter injected through the same overload scheme, even though
     * the parameter is named fragment.
     */
    fun inject(fragment: CreateOrderPresenter)

    fun inject(fragment: FavoriteAddressListFragment)

    fun inject(fragment: FavoriteStubFragment)

    fun inject(fragment: FavoriteAddressTitleFragment)

    fun inject(fragment: FavoriteAddressPickFragment)

    fun inject(fragment: AddFavoriteFragment)

    fun inject(fragment: CargoDialogFragment)

    /**
     * TariffPresenter is another presenter injected here despite the parameter name.
     */
    fun inject(fragment: TariffPresenter)

    /**
     * HistoryComponentProvider obtains this through the city component's historyInjectorFactory()
     * and calls create() with no arguments.
     */
    interface Factory {
        fun create(): HistoryInjector
    }
}
