package com.meltarix.portal.android.mail.tracking.helper

import javax.inject.Inject

/**
 * The wall clock, wrapped so that it can be replaced in tests.
 */
class TimeProvider @Inject constructor() {
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
