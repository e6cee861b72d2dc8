/*
 * Defines three quota stages, each with a rescheduling timeout in days and a percentage band.
 */
package com.meltarix.portal.pcl.local

enum class StorageFullStage(
    val reschedulingTimeOutInDays: Long,
    val lowerLimitPercentage: Float,
    val upperLimitPercentage: Float,
) {
    INFORMATIVE(30, 80f, 90f),
    PUSHY(14, 90f, 100f),
    STRICT(0, 100f, 200f),
}
