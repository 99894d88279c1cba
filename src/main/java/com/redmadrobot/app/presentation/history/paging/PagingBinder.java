/*
 * Provides one static setter that stores a CatalogRepository into the historyRepository field of a
 * PagingHistoryFragment, for any view type that extends PagedListView.
 */
package com.redmadrobot.app.presentation.history.paging;

import com.redmadrobot.app.presentation.paging.view.PagedListView;
import com.redmadrobot.domain.repository.catalog.CatalogRepository;

public final class PagingBinder <VIEW extends PagedListView> {

    public static <VIEW extends PagedListView> void setPagingParams(PagingHistoryFragment<VIEW> instance, CatalogRepository argument) {
        instance.historyRepository = argument;
    }
}
