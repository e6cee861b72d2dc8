/*
 * Turns the status reports of a PagingRequestHelper into NetworkState values posted to LiveData,
 * so the UI can observe loading and errors.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Extracts the first error of the request status for simple error handling.
 */
private fun PagingRequestHelper.StatusReport.getError() = PagingRequestHelper.RequestType.values()
    .mapNotNull { type -> getErrorFor(type) }
    .first()

fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    addListener { report ->
        when {
            // A running request wins over an error, and an error wins over LOADED. postValue lets
            // the listener fire from background threads.
            report.hasRunning() -> liveData.postValue(NetworkState.LOADING)
            // The error shown comes from the first RequestType, in declaration order, that has
            // one.
            report.hasError() -> liveData.postValue(NetworkState.error(report.getError()))
            else -> liveData.postValue(NetworkState.LOADED)
        }
    }
    return liveData
}
