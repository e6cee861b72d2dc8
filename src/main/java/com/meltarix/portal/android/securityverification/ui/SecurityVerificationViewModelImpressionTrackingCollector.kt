package com.meltarix.portal.android.securityverification.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector used to track the impression event every time a state that requires actions is collected.
 */
internal class SecurityVerificationViewModelImpressionTrackingCollector(
    private val viewModel: SecurityVerificationViewModel
) : FlowCollector<SecurityVerificationState> {
    override suspend fun emit(value: SecurityVerificationState) {
        // States that are not SecurityVerificationActionsState carry no impression tracker, so
        // they are collected without tracking anything.
        if (value is SecurityVerificationActionsState) {
            viewModel.tracker.callTracker(
                viewModel.account.accountId.databaseId,
                value.impressionTracker,
                viewModel.trackingLabel
            )
        }
    }
}
