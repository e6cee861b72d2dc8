package com.meltarix.portal.trackingcrashes

/**
 * The crash tracker the config selects; the names are the upper-case values of the config and
 * the preferences.
 */
enum class CrashTrackingType {
    NONE,
    SENTRY
}
