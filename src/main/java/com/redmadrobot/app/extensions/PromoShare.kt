package com.redmadrobot.app.extensions

import android.content.Context
import com.redmadrobot.taxi.feedback.ProblemDetails
import ru.rutaxi.vezet.R

/**
 * Делится кодом и описанием промо через системный диалог
 */
fun ProblemDetails.share(context: Context) {
    val title = context.getString(R.string.external_promo_details_share)
    // The shared text is the code, a blank line, then the title.
    context.shareText(title, "${this.code}\n\n${this.title}")
}
