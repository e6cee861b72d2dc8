/*
 * Wraps one settings request as a no-argument function that returns PPPSettings, capturing the
 * account, usecase, forced layer and user agent id.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.account.Account

class PermissionPlayOutLogicViewModelSettingsFetcher constructor(
        private val viewModel: PermissionPlayOutLogicViewModel,
        private val account: Account,
        private val usecase: Usecase,
        private val forcedLayer: String?,
        private val userAgentId: String?
) : () -> PPPSettings {
    /**
     * Starts the durationsinceaccesstoken timer on the view model's time tracker before fetching
     * settings through its helper.
     */
    override fun invoke(): PPPSettings {
        viewModel.timeTracker.trackStart("durationsinceaccesstoken")
        return viewModel.permissionPlayOutHelper.getPPPSettings(account, usecase, forcedLayer, userAgentId)
    }
}
