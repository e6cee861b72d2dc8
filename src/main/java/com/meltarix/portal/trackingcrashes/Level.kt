package com.meltarix.portal.trackingcrashes

/**
 * Severity of a breadcrumb.
 */
enum class Level {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    CRITICAL
}
