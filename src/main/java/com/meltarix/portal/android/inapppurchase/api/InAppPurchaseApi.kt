package com.meltarix.portal.android.inapppurchase.api

import android.content.Context
import android.content.res.Resources

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.PeriodHelper
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataException
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.data.PricingPeriod
import com.meltarix.portal.android.inapppurchase.di.IAPScope
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRequestWorker
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductWithDetails
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

import javax.inject.Inject

import timber.log.Timber

/**
 * Public interface to communicate with the library.
 *
 * Used for querying information about purchases.
 */
@IAPScope
object InAppPurchaseApi {

    @Inject
    internal lateinit var playStoreDataFetcher: PlayStoreDataFetcher

    @Inject
    internal lateinit var database: ProductsDatabase

    init {
        // Injection runs once when the object is first touched, so the library component must
        // already be set up before any member here is used.
        InAppPurchaseLibInitializer.getInAppPurchaseComponent().inject(this)
    }

    /**
     * This function checks if a given entry point is available in the app.
     * An entry point is available if all its subscriptions are not yet bought or if it does not have any subscriptions.
     *
     * @param entryPointName The name used in the XML to identify the entry point.
     * @return True if the entry point is available to be shown to the user.
     */
    suspend fun isEntryPointAvailable(entryPointName: String): Boolean {
        try {
            // Purchases are fetched before the database read so a Play Store failure ends in the
            // catch below and reports the entry point as unavailable.
            val alreadyBoughtIds = playStoreDataFetcher.fetchPurchasedProductIds()
            val products = database.productsDao().getProductsForEntryPoint(entryPointName)?.productList

            if (products != null) {
                for (product in products) {
                    if (!isValidProduct(product, alreadyBoughtIds)) {
                        Timber.d("Cant IAP: contains invalid product")
                        return false
                    }
                }
            } else {
                // A missing product list is treated as unavailable rather than as an empty list,
                // which would have passed the loop and returned true.
                Timber.d("Cant IAP: product list is null, are you using withoutSuffix variant?")
                return false
            }
        } catch (exception: PlayStoreDataException) {
            Timber.i(exception, "Cant IAP: couldn't get the ProductIds")
            return false
        }

        return true
    }

    /**
     * This function provides the tracking information for a given entry point
     *
     * @param entryPointName The name used in the XML to identify the entry point.
     * @return The TrackingInfo of the entry point
     */
    suspend fun getTrackingInfoForEntryPoint(entryPointName: String): TrackingInfo {
        return database.entryPointDao().getTrackingInfoForEntryPoint(entryPointName)
    }

    private fun isValidProduct(
        productWithDetails: ProductWithDetails,
        purchasedProductIds: List<String>
    ): Boolean {
        // A product stays available while at least one of its ids is unbought, so only a product
        // whose ids are all purchased blocks the entry point; a product with no ids never blocks
        // it.
        return productWithDetails.productEntity.productIds.isEmpty() ||
            productWithDetails.productEntity
                .productIds.any { !purchasedProductIds.contains(it) }
    }

    /**
     * This function provides the cheapest pricing and the period of an entry point.
     *
     * @param resources A valid Resources.
     * @param entryPointName The name used in the XML to identify the entry point.
     * @return String with format "$3.99/month" or an empty String if null
     */
    suspend fun getCheapestPricingForEntryPoint(resources: Resources, entryPointName: String): String {
        // The cheapest product is chosen by price in micros, not by the formatted price string, so
        // "$10.99" ranks above "$3.99". A missing entry point or empty list yields an empty
        // string.
        return database.productsDao().getProductsForEntryPoint(entryPointName)?.productList?.minByOrNull {
            it.productEntity.priceAmountMicros
        }?.let {
            "${it.productEntity.price}/" +
                convertPricingPeriodToString(
                    resources,
                    PeriodHelper.toPricingPeriod(it.productEntity.subscriptionPeriod)
                )
        } ?: ""
    }

    /**
     * This function enqueues the IAP facade request worker.
     */
    fun startIAPFacadeRequest(context: Context) {
        // Only enqueues background work; the request itself does not run on the caller's thread.
        IAPFacadeRequestWorker.Enqueuer(context).enqueue()
    }

    private fun convertPricingPeriodToString(resources: Resources, pricingPeriod: PricingPeriod): String {
        return when (pricingPeriod) {
            PricingPeriod.WEEK -> resources.getString(R.string.iap_week)
            // Multi-unit periods prefix the count to the plural resource, e.g. WEEKS_4 gives "4 "
            // plus the weeks string, so a result reads like "$3.99/4 weeks".
            PricingPeriod.WEEKS_4 -> "4 " + resources.getString(R.string.iap_weeks)
            PricingPeriod.MONTH -> resources.getString(R.string.iap_month)
            PricingPeriod.YEAR -> resources.getString(R.string.iap_year)
            PricingPeriod.MONTH_3 -> "3 " + resources.getString(R.string.iap_months)
            PricingPeriod.MONTH_6 -> "6 " + resources.getString(R.string.iap_months)
        }
    }
}
