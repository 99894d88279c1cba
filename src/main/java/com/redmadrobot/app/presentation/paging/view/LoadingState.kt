/*
 * Names the display states of a paged list screen.
 */
package com.redmadrobot.app.presentation.paging.view

enum class LoadingState {
    CONTENT,
    SHIMMER_LOADING,
    CONTENT_LOADING,
    STUB,
    ERROR,
    FASTEN_STUB
}
