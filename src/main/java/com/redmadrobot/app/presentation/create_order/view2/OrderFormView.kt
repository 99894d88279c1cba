/*
 * Declares no members; it is AddBankCardView under another name.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.addbankcard.mvp.AddBankCardView

interface OrderFormView : AddBankCardView
