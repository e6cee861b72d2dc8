package com.meltarix.portal.navigationDrawer.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds the NavigationDrawerFragmentViewModel; the saved state starts from the fragment's saved
 * instance state or arguments.
 */
class NavigationDrawerFragmentViewModelFactory(
    fragment: Fragment,
    savedInstanceState: Bundle?
) : AbstractSavedStateViewModelFactory(fragment, savedInstanceState) {

    @set:Inject
    lateinit var payMailManager: PayMailManager
    @set:Inject
    lateinit var preferences: Preferences
    @set:Inject
    lateinit var inAppUpdateHelper: InAppUpdateHelper
    @set:Inject
    lateinit var trackerHelper: MailModuleTracker
    @set:Inject
    lateinit var iapWrapper: IapWrapper
    @set:Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher
    @set:Inject
    lateinit var featureManager: FeatureManager
    @set:Inject
    lateinit var folderHelperWrapper: FolderHelperWrapper

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        NavigationDrawerFragmentViewModel(
            savedStateHandle = handle,
            preferences = preferences,
            trackerHelper = trackerHelper,
            iapWrapper = iapWrapper,
            folderHelperWrapper = folderHelperWrapper,
            backgroundDispatcher = backgroundDispatcher,
        ) as T
}
