/*
 * Builds OnboardingViewModel for ViewModelProvider, passing in the host API and PCL enqueuer it
 * holds and a NavigationStore made from its Context.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore

class OnboardingViewModelFactory(
    private val context: Context,
    private val hostApi: HostApi,
    private val localPclEnqueuer: LocalPclEnqueuer
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This matches when the requested class is OnboardingViewModel or a supertype of it, so
        // the cast to T holds; any other class reaches the RuntimeException below.
        return if (modelClass.isAssignableFrom(OnboardingViewModel::class.java)) {
            OnboardingViewModel(
                hostApi,
                NavigationStore(context),
                localPclEnqueuer
            ) as T
        } else {
            throw RuntimeException("${modelClass.canonicalName} is not assignable from OnboardingViewModel")
        }
    }
}
