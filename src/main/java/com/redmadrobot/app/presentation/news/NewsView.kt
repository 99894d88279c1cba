/*
 * These are the callbacks NewsPresenter uses to push card lists and hide the drawer indicator.
 */
package com.redmadrobot.app.presentation.news

import com.redmadrobot.app.presentation.base.view.MessageView

interface NewsView : MessageView {
    fun onDataReady(newsCardList: List<com.appboy.e.a.c_2>?)

    fun removeNewsDrawerIndicator()
}
