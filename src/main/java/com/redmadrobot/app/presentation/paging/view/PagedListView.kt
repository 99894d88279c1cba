/*
 * View contract that PagedListPresenter drives. It receives each new paged list, and each loading
 * state together with the all-loaded flag and the latest orders.
 */
package com.redmadrobot.app.presentation.paging.view

import androidx.paging.PagedList
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.domain.loading.LoadingState
import com.redmadrobot.model.history.HistoryOrder

interface PagedListView : MessageView {
    fun updatePagedList(pagedList: PagedList<d_2<i>>)
    fun updateLoadingState(state: LoadingState, isAllLoaded: Boolean, orders: List<HistoryOrder>)
}
