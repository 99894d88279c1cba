package com.redmadrobot.app.presentation.bankcard.dialog

import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * Вью управления картами.
 */
interface BankCardDialogView : MessageView
