package com.redmadrobot.model.entity.wrapper

import com.redmadrobot.app.model.NamedPoint

/**
 * Favourites as loaded for the search screen; null when the load failed.
 */
class FavouritesWrapper(val favourites: List<NamedPoint>?)
