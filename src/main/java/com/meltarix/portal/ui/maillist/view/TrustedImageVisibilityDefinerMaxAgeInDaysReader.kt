/*
 * Exposes the adapter's maximum age in days for trusted-image mails as a suspend function that
 * ignores its coroutine scope.
 */
package com.meltarix.portal.ui.maillist.view

import kotlinx.coroutines.CoroutineScope

internal class TrustedImageVisibilityDefinerMaxAgeInDaysReader(
    private val definer: TrustedImageVisibilityDefiner
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return definer.moduleAdapter.getMaxAgeInDaysTrustedImageMails()
    }
}
