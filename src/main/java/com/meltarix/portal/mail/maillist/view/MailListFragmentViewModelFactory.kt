/*
 * Builds the mail list screen's view model with saved state support. On construction the factory
 * asks the mail list injection component to fill its injected fields. The framework later calls
 * create with a SavedStateHandle, and create passes that handle into a new
 * MailListFragmentViewModel along with every injected dependency, an IO dispatcher and two values
 * read from the app resources. Injection in init therefore has to finish before create runs.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.android.mail.mailutils.R
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.util.MailListTimeProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Here, it's a single point responsible of providing all dependencies when calling create.
 *
 */
internal class MailListFragmentViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Context used only inside create, to read the resources handed to the view model and the
     * ads-in-spam-and-trash flag.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var mailListRepo: MailListRepository

    @Inject
    lateinit var coCosConfigModuleAdapter: CoCosConfigModuleAdapter

    @Inject
    lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject
    lateinit var endlessScrollDecider: EndlessScrollDecider

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    @Inject
    lateinit var inboxAdsRepository: InboxAdsRepository

    @Inject
    lateinit var timeProvider: MailListTimeProvider

    @Inject
    lateinit var programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper

    @Inject
    lateinit var notificationCanceler: NotificationCanceler

    @Inject
    lateinit var oneInboxHeaderStateRepository: OneInboxHeaderStateRepository

    @Inject
    lateinit var collectMailListUseCase: CollectMailListUseCase

    @Inject
    lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter

    /**
     * Kotlin runs this after the superclass constructor, so every lateinit field below is set
     * before any create call; reading a field that was not injected would throw
     * UninitializedPropertyAccessException.
     */
    init {
        MailListModule.mailListInjectionComponent.inject(this)
    }

    /**
     * Neither key nor modelClass is read: the same view model type is built for any request and
     * cast to T, which is why the unchecked-cast warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Background work goes to Dispatchers.IO, and the ad flag is read from a boolean resource
        // on every call, so it resolves against the current configuration.
        return MailListFragmentViewModel(
            savedStateHandle = handle,
            backgroundDispatcher = Dispatchers.IO,
            mailListRepo = mailListRepo,
            contactBadgeHelper = contactBadgeHelper,
            endlessScrollDecider = endlessScrollDecider,
            mailListModuleAdapter = mailListModuleAdapter,
            trackerHelper = trackerHelper,
            inboxAdsRepository = inboxAdsRepository,
            timeProvider = timeProvider,
            programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper,
            areAdsAllowedInTrashOrSpam = context.resources.getBoolean(R.bool.ads_in_spam_and_trash),
            notificationCanceler = notificationCanceler,
            resources = context.resources,
            oneInboxHeaderStateRepository = oneInboxHeaderStateRepository,
            collectMailListUseCase = collectMailListUseCase,
            cocosConfigModuleAdapter = coCosConfigModuleAdapter,
            featureManagerModuleAdapter = featureManagerModuleAdapter,
        ) as T
    }
}
