/*
 * Declares the news screen and the news card dialog as injection targets, plus a no-argument
 * factory that builds the subcomponent.
 */
package com.redmadrobot.app.internal.app.di.city.user.news

import com.redmadrobot.app.presentation.news.NewsCardDialogFragment
import com.redmadrobot.app.presentation.news.NewsFragment

interface MapSubcomponent {
    fun inject(newsFragment: NewsFragment)
    fun inject(dialog: NewsCardDialogFragment)

    interface Factory {
        fun build(): MapSubcomponent
    }
}
