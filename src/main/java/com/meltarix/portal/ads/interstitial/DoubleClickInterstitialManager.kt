/*
 * Requests a Google Ad Manager interstitial for an account and shows it on the calling Activity
 * once it loads. displayInterstitial stores the callback and a weak reference to the Activity. It
 * then starts an asynchronous load with this object as the load callback, and the SDK later calls
 * onAdLoaded or onAdFailedToLoad, which read those stored fields. Because of that shared state,
 * displayInterstitial must run before any SDK callback, and a second call overwrites the fields
 * set by the first.
 */
package com.meltarix.portal.ads.interstitial

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.admanager.AppEventListener
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdManagerBuilderExtension
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider
import com.meltarix.portal.debug.AdvertisementModule
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber

/**
 * This class implements all necessary logic to display interstitials based on DoubleClick ad units
 */
class DoubleClickInterstitialManager : AdManagerInterstitialAdLoadCallback(), AppEventListener {

    @Inject
    lateinit var advertisementModule: AdvertisementModule

    @Inject
    lateinit var googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider

    @Inject
    lateinit var adManagerBuilderExtension: AdManagerBuilderExtension

    @Inject
    lateinit var context: Context

    /**
     * Held weakly so a pending load does not keep the Activity alive; if the Activity is collected
     * before onAdLoaded, the ad is not shown.
     */
    private var interstitialActivity: WeakReference<Activity>? = null

    private var doubleClickInterstitialCallback: DoubleClickInterstitialCallback? = null

    /**
     * Injection runs at construction, so the lateinit fields below are set before
     * displayInterstitial can use them.
     */
    init {
        val applicationComponent = ComponentProvider.getApplicationComponent()
        applicationComponent.inject(this)
    }

    /**
     * Load interstitial ad
     */
    fun displayInterstitial(
        interstitialActivity: Activity,
        doubleClickInterstitialCallback: DoubleClickInterstitialCallback,
        adPlacement: AdPlacement,
        accountId: Long
    ) {
        val account = ComponentProvider.getApplicationComponent()
            .getPreferences().getAccount(accountId)

        this.doubleClickInterstitialCallback = doubleClickInterstitialCallback
        this.interstitialActivity = WeakReference(interstitialActivity)

        // When getAccount returns null or isMailcom() is false, nothing is loaded and no callback
        // fires, though the callback and Activity are still stored.
        account?.let {
            if (it.isMailcom()) {
                val adConfiguration = AdConfiguration()
                adConfiguration.probability = adPlacement.probability
                try {
                    val adUnitId = context.getString(R.string.dfp_interstitial_id)
                    val mBuilder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()
                    // The bundle from the personalized-ads status provider is attached as AdMob
                    // network extras on the request.
                    mBuilder.addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        googlePersonalizedAdsStatusProvider.getPersonalizedAdsBundle()
                    )
                    // Adds targeting built from the account UUID and the "interstitial" slot name;
                    // the returned builder is the one built into the request.
                    val targetedBuilder = adManagerBuilderExtension.addTargetMap(it.getUuid(), mBuilder, "interstitial")
                    AdManagerInterstitialAd.load(context, adUnitId, targetedBuilder.build(), this)
                } catch (e: Exception) {
                    Timber.d(e, "something happened while trying to display an interstitial")
                }
            }
        }
    }

    override fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {
        Timber.d("onAdLoaded %s", adManagerInterstitialAd)
        // Registers this object so that onAppEvent receives app events from the loaded ad.
        adManagerInterstitialAd.setAppEventListener(this)
        adManagerInterstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.i("The ad was dismissed.")
                // The callback is cleared after dismissal so it is not held once the ad is gone.
                doubleClickInterstitialCallback!!.onInterstitialDismiss()
                doubleClickInterstitialCallback = null
            }

            // A show failure is only logged, so the caller gets neither a display nor a dismiss
            // notification.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Timber.w("The ad failed to show. %s", adError)
            }

            override fun onAdShowedFullScreenContent() {
                Timber.i("The ad was shown.")
                doubleClickInterstitialCallback!!.onInterstitialDisplay()
            }
        }

        // Shows the ad as soon as it loads; if the Activity has already been collected, the loaded
        // ad is dropped.
        interstitialActivity!!.get()?.let { adManagerInterstitialAd.show(it) }
    }

    @SuppressLint("CheckResult")
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Timber.w("Error displaying a Doubleclick ad - %s", loadAdError)
        doubleClickInterstitialCallback!!.onInterstitialFailedToLoad()
    }

    /**
     * App events are not handled; every key and value pair is logged and ignored.
     */
    override fun onAppEvent(key: String, value: String) {
        Timber.w("Unknown event received, ignoring - $key - $value")
    }
}
