package com.meltarix.portal.android.mail.netid.timing

import javax.inject.Inject

/**
 * The wall clock, wrapped so the login timer can be driven by a fake clock in tests.
 */
class TimeProvider @Inject constructor() {
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
