/*
 * Bundles a debug flag, a language string and a time value as read-only properties.
 */
package com.meltarix.android.pcl.validation

class CocosPCLValidationTarget(val isDebug: Boolean, val language: String, val currentTime: Long)
