/*
 * Gson reads the list key into NWBankCard items; the list stays null when that key is absent.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.bank_card.NWBankCard

class BankCardsResponse {
	@SerializedName("list")
	var list: List<NWBankCard>? = null
		private set
}
