/*
 * Builds NetIdViewModel instances for the lifecycle ViewModel provider. Dagger injects the eight
 * collaborators into the constructor, and create passes them straight into a new NetIdViewModel.
 * The requested modelClass is not inspected, so this factory is only meant to be asked for
 * NetIdViewModel.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.netid.network.QueryParser
import com.meltarix.portal.android.mail.netid.timing.LoginTimer
import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Reusable
import javax.inject.Inject

@Reusable
class NetIdViewModelFactory @Inject constructor(
    private val moduleAdapter: NetIdModuleAdapter,
    private val textsProvider: NetIdTextsProvider,
    private val queryParser: QueryParser,
    private val followUriBuilder: FollowUriBuilder,
    private val netIdModuleNetworkCommunicatorProvider: NetIdModuleNetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val loginTimer: LoginTimer,
    private val tracker: Tracker
) : ViewModelProvider.Factory {

    /**
     * Type erasure means the cast to T cannot fail here, so a request for any other class only
     * fails later, where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NetIdViewModel(
        moduleAdapter = moduleAdapter,
        textsProvider = textsProvider,
        queryParser = queryParser,
        followUriBuilder = followUriBuilder,
        netIdModuleNetworkCommunicatorProvider = netIdModuleNetworkCommunicatorProvider,
        accountManager = accountManager,
        loginTimer = loginTimer,
        tracker = tracker
    ) as T
}
