/*
 * Hosts the onboarding flow. show starts this activity from any activity. On a fresh start,
 * onCreate injects the tracker, sets the layout, reports the onboarding as shown and adds
 * OnboardingFragment to the root container.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

class OnboardingActivity : AppCompatActivity() {

    companion object {
        const val IS_ONBOARDING_FLOW_EXTRA = "IS_ONBOARDING_FLOW"

        @JvmStatic
        fun show(activity: Activity) {
            val intent = Intent(activity, OnboardingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    @Inject lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is a lateinit field, so injection must run before trackOnboarding uses it.
        inject()
        setContentView(R.layout.cloud_activity_onboarding)
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the fragment itself. Adding it again would stack a second copy and track the
        // same showing twice.
        if (savedInstanceState == null) {
            trackOnboarding()
            supportFragmentManager.beginTransaction().add(R.id.root, OnboardingFragment.getInstance(), OnboardingFragment::class.java.name).commit()
        }
    }

    private fun inject() {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    private fun trackOnboarding() {
        // Sends the resource value in the form "campaign=<value>".
        val campaignName = "campaign=${getString(R.string.cloud_onboarding_campaign_flow)}"
        tracker.callTracker(TrackerSection.ONBOARDING_SHOWN, campaignName)
    }
}
