package com.meltarix.portal.event.stream

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * The parts of an error message about a queued operation: how many items it hit, what they are and
 * what was done to them (plurals), what went wrong and what the user can do (strings).
 */
data class ErrorAppMessageTemplate(
    val numberOfAffected: Int,
    @PluralsRes val subject: Int,
    @PluralsRes val operation: Int,
    @StringRes val errorMessage: Int,
    @StringRes val userAction: Int
)
