/*
 * Severity of an app message; each subscriber names the categories it receives.
 */
package com.meltarix.portal.event.stream

enum class AppMessageCategory {
    INFO,
    ERROR
}
