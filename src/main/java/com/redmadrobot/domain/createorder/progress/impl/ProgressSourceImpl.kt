/*
 * Loads the state string from the bank card repository's record id and passes change signals from
 * notifyChanged on to observeChanges subscribers.
 */
package com.redmadrobot.domain.createorder.progress.impl

import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.repository.records.RecordRepository as BankCardRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProgressSourceImpl(
    private val bankCardRepository: BankCardRepository,
) : ProgressSource {

  /**
   * A PublishSubject replays nothing, so only subscribers present at the moment notifyChanged runs
   * receive that signal.
   */
  private val updates = PublishSubject.create<Unit>()

  override fun loadState() = bankCardRepository.fetchRecordId()

  override fun notifyChanged() {
    updates.onNext(Unit)
  }

  override fun observeChanges(): Observable<Unit> = updates
}
