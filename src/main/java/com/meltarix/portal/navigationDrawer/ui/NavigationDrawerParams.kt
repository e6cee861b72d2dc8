/*
 * Bundles everything the navigation drawer UI needs, from its view model to a fragment callback,
 * into a single value passed as one argument.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.ui.pinlock.PinLockManager

data class NavigationDrawerParams(
    val viewModel: NavigationDrawerViewModel,
    val hostActivityApi: HostActivityApi,
    val accountUIEvents: AccountUiEvents,
    val trackerHelper: Lazy<MailModuleTracker>,
    var pinLockManager: PinLockManager,
    val saveAndRetrievePremiumFragment: (Int, Fragment) -> Unit
)
