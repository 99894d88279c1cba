package com.redmadrobot.app.options

import ru.rutaxi.vezet.R

object OrderOptions {

  private val hints: HashMap<String, Int> = hashMapOf(
      Pair("default_order_comment", R.string.confirm_order_options_commentary_hint),
      Pair("pre_order", R.string.confirm_order_options_pre_order))

  /**
   * @return id String ресурса или 0, если ресурс отсутствует.
   * */
  fun getResId(key: String): Int {
    // Android never assigns 0 as a resource id, so callers can test for 0 before loading a string.
    return hints[key] ?: 0
  }

}
