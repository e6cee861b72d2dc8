package com.meltarix.portal.android.remotelogger

import retrofit2.Response

sealed class RemoteLoggerResult {
    data class Success(val response: Response<RemoteLoggerResponse>) : RemoteLoggerResult()
    data class Error(val exception: Exception) : RemoteLoggerResult()
}
