package com.meltarix.portal.android.onlinestorage.shares.list

/**
 * Where a share list is in its loading: first from the local database, then from the server.
 */
enum class LoadingState {
    DB_LOADING,
    DB_DONE,
    DB_ERROR,
    NETWORK_LOADING,
    NETWORK_DONE,
    NETWORK_ERROR
}
