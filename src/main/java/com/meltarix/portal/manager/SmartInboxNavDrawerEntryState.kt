package com.meltarix.portal.manager

/**
 * Whether a smart inbox entry shows in the navigation drawer.
 */
enum class SmartInboxNavDrawerEntryState {
    VISIBLE,
    GONE
}
