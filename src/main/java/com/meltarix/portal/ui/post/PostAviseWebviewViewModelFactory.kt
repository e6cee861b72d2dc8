/*
 * Builds the view model for the PostAvise web view screen. The factory keeps every collaborator
 * passed to its constructor and hands them all, together with the IO dispatcher, to the view
 * model's constructor on each create call.
 */
package com.meltarix.portal.ui.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.webview.WebAppHeaderProvider
import kotlinx.coroutines.Dispatchers

class PostAviseWebviewViewModelFactory(
    private val postAviseWebpageUrlManager: PostAviseWebpageUrlManager,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val ottProvider: OTTProvider,
    private val tracker: Tracker,
    private val featureManager: FeatureManager,
    private val postAviseAccountBrandMatcher: PostAviseAccountBrandMatcher,
    private val identityRepo: IdentityRepo,
    private val webAppHeaderProvider: WebAppHeaderProvider
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is not looked at. Each call returns a new PostAviseWebviewViewModel
     * cast to T, with Dispatchers.IO fixed as its dispatcher.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PostAviseWebviewViewModel(
            postAviseWebpageUrlManager,
            preferences,
            mailCommunicatorProvider,
            ottProvider,
            Dispatchers.IO,
            tracker,
            featureManager,
            postAviseAccountBrandMatcher,
            identityRepo,
            webAppHeaderProvider
        ) as T
}
