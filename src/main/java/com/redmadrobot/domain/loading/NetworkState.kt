/*
 * Three loading outcomes, carried as a LoadingState's networkState.
 */
package com.redmadrobot.domain.loading

enum class NetworkState {
    LOADING,
    LOADED,
    ERROR
}
