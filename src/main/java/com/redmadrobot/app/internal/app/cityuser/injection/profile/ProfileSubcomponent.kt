/*
 * Lists the profile screens this subcomponent can inject, plus a factory whose no-argument build
 * the city component exposes.
 */
package com.redmadrobot.app.internal.app.cityuser.injection.profile

import com.redmadrobot.app.presentation.order.dialog.OrderDetailsDialogFragment
import com.redmadrobot.app.presentation.history2.HistoryFragment

interface ProfileSubcomponent {

    fun inject(fragment: HistoryFragment)
    fun inject(dialog: OrderDetailsDialogFragment)

    interface Factory {
        fun build(): ProfileSubcomponent
    }
}
