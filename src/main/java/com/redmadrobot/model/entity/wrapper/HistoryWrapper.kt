package com.redmadrobot.model.entity.wrapper

import com.redmadrobot.model.point.FullInfoPoint

/**
 * History as loaded for the search screen; null when the load failed.
 */
class HistoryWrapper(val history: List<FullInfoPoint>?)
