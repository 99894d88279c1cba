package com.redmadrobot.domain.createorder.progress

import io.reactivex.Observable
import io.reactivex.Single

interface ProgressSource {
  /**
   * As a Single, this emits exactly one value or one error.
   */
  fun loadState(): Single<String>

  /**
   * Emits each time [notifyChanged] is called
   */
  fun observeChanges(): Observable<Unit>

  /**
   * Signals the subscribers of [observeChanges]
   */
  fun notifyChanged()
}
