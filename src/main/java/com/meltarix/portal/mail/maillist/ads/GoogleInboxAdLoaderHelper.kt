/*
 * Wraps the Google Mobile Ads SDK for inbox native ads. initMobileAds applies a request
 * configuration and starts the SDK. loadAd builds a fresh AdLoader per request and forwards its
 * native-ad, failure and click events, each tagged with the caller's uuid, to an
 * AdBuilderCallBack. Exceptions thrown while building or starting a load are reported to the
 * module adapter rather than propagated. The DAO, adapter and background dispatcher are handed to
 * every TrackInboxAdRead that provideInboxRead creates.
 */
package com.meltarix.portal.mail.maillist.ads

import android.annotation.SuppressLint
import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.mail.maillist.MailListModuleAdapter

import dagger.Reusable

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

@Reusable
class GoogleInboxAdLoaderHelper(
    private val context: Context,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val moduleAdapter: MailListModuleAdapter,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * Fetched once at construction and shared by every TrackInboxAdRead this helper creates.
     */
    private val inboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    @SuppressLint("MissingPermission")
    fun initMobileAds() {

        // Passed to setTestDeviceIds below, so ad requests from devices with these ids are served
        // as test ads.
        val testDeviceIds = listOf(
            "B3EEABB8EE11C2BE770B684D95219ECB",
            "C8F817C130EA3C94521E62B2A1F6A954",
            "77C4B2679C58A0B67C1ECD0D30F5B78A",
            "DE6DCFB860030E11D8144122CE024141",
            "6B8837538116CCD3F3502D93B73618C7",
            "7E9A44A2F2DEF85767B3CA1BEAD7CF19",
            "9D42C0A19F21A0A40EADE10F6D63C756",
            "B0BBF5C591B3F3A1577395EAFA695D8F",
            "2C0D02B8AB5AD7EB9BCF6B1938C8C95A"
        )

        val configuration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        // The configuration is set on the static MobileAds object, so it applies to the whole SDK
        // and not only to requests from this helper.
        MobileAds.setRequestConfiguration(configuration)


        // Print each adapter's initialization status to logcat.
        MobileAds.initialize(context) { initializationStatus ->
            val statusMap = initializationStatus.adapterStatusMap
            // Only logs one line per mediation adapter; nothing here records whether
            // initialization finished, and loadAd does not wait for it.
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                Timber.d(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status!!.description, status.latency
                )
            }
        }
    }


    /**
     * The SDK never sees uuid or ppid; they are only echoed back through the callback so the
     * caller can match results to its request.
     */
    fun loadAd(uuid: String, adUnitId: String, adRequest: AdManagerAdRequest, ppid: String, callback: AdBuilderCallBack) {

        try {
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { nativeAd ->
                    callback.onUnifiedAdLoaded(uuid, adUnitId, nativeAd, ppid)
                }
                .withAdListener(object : AdListener() {
                    // Only failure and click events are forwarded; the other AdListener events
                    // keep their default empty behaviour.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callback.onAdFailedToLoad(uuid, loadAdError)
                    }

                    override fun onAdClicked() {
                        callback.onAdClicked(uuid)
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setAdChoicesPlacement(1)
                        .build()
                )
                .build()
                .loadAd(adRequest)
        } catch (e: Exception) {
            // Only errors thrown synchronously while building or starting the load end up here;
            // failures such as no-fill arrive later through onAdFailedToLoad.
            moduleAdapter.submitHandledCrash(e, "Possibly Google Ads SDK init failed!")
        }
    }

    /**
     * Builds a new tracker on each call; nothing is cached per uuid.
     */
    internal fun provideInboxRead(uuid: String) = TrackInboxAdRead(moduleAdapter, inboxAdDao, uuid, backgroundDispatcher)


    /**
     * Implemented by the caller of loadAd; every method receives the uuid that was passed to that
     * call.
     */
    interface AdBuilderCallBack {
        fun onUnifiedAdLoaded(uuid: String, adUnitId: String, nativeAd: NativeAd, ppid: String)
        fun onAdFailedToLoad(uuid: String, loadAdError: LoadAdError)
        fun onAdClicked(uuid: String)
    }
}
