package com.meltarix.portal.trackandtrace.ui.onboarding

/**
 * Runs block only when condition holds.
 */
internal inline fun ifTrue(condition: Boolean, block: () -> Unit) {
    if (condition) block()
}
