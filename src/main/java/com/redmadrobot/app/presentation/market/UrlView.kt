/*
 * Declares a view contract that can show messages and open a market URL.
 */
package com.redmadrobot.app.presentation.market

import com.redmadrobot.app.presentation.base.view.MessageView

interface UrlView : MessageView{
    fun openMarketUrl(url: String)
}
