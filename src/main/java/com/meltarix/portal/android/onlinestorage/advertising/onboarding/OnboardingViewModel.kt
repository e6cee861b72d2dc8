/*
 * Finishes onboarding by marking it as shown and queuing an auto-backup PCL message on an IO
 * thread, then opens the host's login activity flagged as the onboarding flow and closes the
 * current activity.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.annotation.SuppressLint

import androidx.core.app.ComponentActivity
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class OnboardingViewModel(
    private val hostApi: HostApi,
    private val navigationStore: NavigationStore,
    private val localPclEnqueuer: LocalPclEnqueuer
) : ViewModel() {

    @SuppressLint("CheckResult")
    fun endOnboarding(activity: ComponentActivity) {
        navigationStore.hasShowedOnboarding = true
        // This is not awaited, so the login screen opens at once; errors go to CrashInfo as
        // handled crashes.
        Completable.fromAction { localPclEnqueuer.enqueueAutoBackupAfterOnboardingPcl() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, CrashInfo::submitHandledCrash)
        activity.startActivity(hostApi.loginActivityIntent.apply {
            putExtra("IS_ONBOARDING_FLOW", true)
        })
        activity.finish()
    }
}
