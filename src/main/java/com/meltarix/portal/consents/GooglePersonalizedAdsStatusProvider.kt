package com.meltarix.portal.consents

import android.os.Bundle
import dagger.Reusable

/**
 * Provides the personalized ads [Bundle].
 */
@Reusable
class GooglePersonalizedAdsStatusProvider(
    private val consentStatusProvider: ConsentStatusProvider,
    private val googleConsentStorage: GoogleConsentStorage,
) {

    /**
     * Returns the personalized ads bundle.
     */
    fun getPersonalizedAdsBundle(): Bundle {
        val personalizedAds = Bundle()
        // The npa extra is set only when no TC or AC string is stored; otherwise the ad SDK reads
        // the stored strings instead.
        if (!googleConsentStorage.hasConsentString()) {
            // Without stored TC/AC strings, "npa" is 1 if any user opted out of full consent.
            personalizedAds.putString(
                "npa",
                consentStatusProvider.hasAnyUserOptedOutInt(*TracoUserConsentStorage.fullConsent).toString()
            )
        }
        // With stored strings the bundle is empty.
        return personalizedAds
    }
}
