/*
 * Carries one account's id, capabilities, OneInbox flags and mail storage fill for PCL display
 * filter checks.
 */
package com.meltarix.portal.pcl

import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability

data class PclFilterValidatorAccount(
    val accountUuid: String,
    val capabilities: Set<Capability>,
    val isOneInboxSelected: Boolean,
    val hasUsedOneInbox: Boolean,
    val mailStorageFullPercentage: Float
)
