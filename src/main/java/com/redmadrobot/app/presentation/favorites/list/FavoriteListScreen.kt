/*
 * Declares a favourites list screen type that adds nothing to MessageView.
 */
package com.redmadrobot.app.presentation.favorites.list

import com.redmadrobot.app.presentation.base.view.MessageView

interface FavoriteListScreen : MessageView
