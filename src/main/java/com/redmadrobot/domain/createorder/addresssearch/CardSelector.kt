/*
 * Contract for choosing a corporate card and for clearing that choice.
 */
package com.redmadrobot.domain.createorder.addresssearch

import com.redmadrobot.model.corpcard.CorpCard

interface CardSelector {
  fun selectCard(corpCard: CorpCard)

  fun resetSelection()
}
