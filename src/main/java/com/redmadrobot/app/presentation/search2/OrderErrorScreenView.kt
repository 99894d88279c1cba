/*
 * Marker view type extending AddBankCardView; it declares no members of its own.
 */
package com.redmadrobot.app.presentation.search2

import com.redmadrobot.app.presentation.addbankcard.mvp.AddBankCardView

interface OrderErrorScreenView : AddBankCardView
