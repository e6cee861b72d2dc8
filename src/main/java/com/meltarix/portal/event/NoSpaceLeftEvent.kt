package com.meltarix.portal.event

/**
 * Posted (sticky) on the event bus when a write failed because the device has no storage left; a
 * screen shows it once and removes it.
 */
class NoSpaceLeftEvent
