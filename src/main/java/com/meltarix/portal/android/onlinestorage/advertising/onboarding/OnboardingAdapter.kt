/*
 * Feeds the onboarding pager three fixed pages, each an OnboardingPage built from an image and a
 * text resource. The behavior flag resumes only the page currently on screen.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.meltarix.portal.android.onlinestorage.module.R

class OnboardingAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pageModels = listOf(
            OnboardingPageModel(R.drawable.cloud_onboarding_step01, R.string.cloud_onboarding_page1),
            OnboardingPageModel(R.drawable.cloud_onboarding_step02, R.string.cloud_onboarding_page2),
            OnboardingPageModel(R.drawable.cloud_onboarding_step03, R.string.cloud_onboarding_page3)
    )

    /**
     * position must lie in 0 until getCount, here 0..2, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        return OnboardingPage.getInstance(pageModels[position])
    }

    override fun getCount(): Int {
        return pageModels.size
    }
}
