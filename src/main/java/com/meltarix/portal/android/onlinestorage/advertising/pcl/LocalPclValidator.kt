package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.net.Uri

import com.meltarix.android.pcl.model.PCLMessage

class LocalPclValidator(val pclIapActionExecutor: PclIapActionExecutor) {

    /**
     * Both actions must pass. The check stops at the first failing action, and a null action
     * counts as valid.
     */
    suspend fun isValid(pcl: PCLMessage): Boolean =
        isValidIapAction(pcl.firstAction) && isValidIapAction(pcl.secondAction)

    /**
     * Checks if the provided action string is valid in the app context.
     * Returns true if the action is missing or is not an IAP action,
     * otherwise whether the IAP is allowed for the action's uri.
     */
    private suspend fun isValidIapAction(action: String?): Boolean {
        return if (action == null) {
            true
        } else {
            // Only actions the executor treats as IAP need permission for their uri. Any other
            // action is accepted.
            with (Uri.parse(action)) {
                if (pclIapActionExecutor.isIapAction(this))
                    pclIapActionExecutor.isIapAllowedForUri(this)
                else
                    true
            }
        }
    }
}
