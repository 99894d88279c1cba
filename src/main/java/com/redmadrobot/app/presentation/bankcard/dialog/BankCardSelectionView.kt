package com.redmadrobot.app.presentation.bankcard.dialog

import com.redmadrobot.app.presentation.addbankcard.mvp.AddBankCardView

/**
 * Вью выбора карты.
 */
interface BankCardSelectionView : AddBankCardView {

}
