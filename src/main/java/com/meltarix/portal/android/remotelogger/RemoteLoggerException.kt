package com.meltarix.portal.android.remotelogger

class RemoteLoggerException(message: String) : Exception(message)
