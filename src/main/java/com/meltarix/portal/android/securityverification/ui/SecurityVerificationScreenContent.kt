/*
 * Picks which Compose screen fills a BoxWithConstraints area from a SecurityVerificationState. A
 * ChangePassword state shows ChangePasswordScreen with its URL. Every other state goes to
 * SecureVerificationScreen with the box's maximum height. The class is itself a composable lambda
 * over BoxWithConstraintsScope, so an instance can be passed directly as box content, and it only
 * forwards the callbacks.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.securityverification.type.SecuritySubtype

/**
 * Renders the actual UI of the Security Verification screen.
 */
internal class SecurityVerificationScreenContent(
    private val state: SecurityVerificationState,
    private val onGoToInboxClicked: () -> Unit,
    private val onErrorSubmittingPasswordChange: () -> Unit,
    private val securitySubtype: SecuritySubtype,
    private val onConfirmedClicked: () -> Unit,
    private val onBlockClicked: () -> Unit,
    private val onChangePasswordClicked: () -> Unit
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val maxHeight = scope.maxHeight
        if (state is SecurityVerificationState.ChangePassword) {
            val changePasswordUrl = state.changePasswordUrl
            ChangePasswordScreen(
                changePasswordUrl,
                onGoToInboxClicked,
                onErrorSubmittingPasswordChange,
            )
        } else {
            // Any state that is not ChangePassword must be a SecurityVerificationActionsState, or
            // this cast throws ClassCastException during composition.
            SecureVerificationScreen(
                maxHeight,
                state as SecurityVerificationActionsState,
                securitySubtype,
                onConfirmedClicked,
                onBlockClicked,
                onGoToInboxClicked,
                onChangePasswordClicked,
            )
        }
    }
}
