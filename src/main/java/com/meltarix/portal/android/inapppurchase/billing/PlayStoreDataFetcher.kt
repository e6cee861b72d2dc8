/*
 * Reads subscription data from Play Billing. Each method takes a fresh client from the provider,
 * connects through the mutex-guarded connect extension, runs its queries in order and ends the
 * connection in a finally block once connected. A failed connection and any exception thrown by
 * the queries both surface as PlayStoreDataException, the latter with the original exception as
 * cause.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

class PlayStoreDataFetcher(private val billingClientProvider: BillingClientProvider) {

    @Throws(PlayStoreDataException::class)
    suspend fun fetchPlayStoreData(productIds: List<String>): PlayStoreData {
        // Every id is queried as a subscription, so ["a", "b"] becomes two SUBS product entries.
        val skuList = productIds.map { productId ->
            Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val client = billingClientProvider.provideBillingClient()
        val billingResult = client.connect()
        // An already connected client also reports OK here, so only a real setup failure stops the
        // fetch.
        if (billingResult.responseCode != OK) {
            throw PlayStoreDataException("Unable to connect to the play store to fetch the data")
        }

        val productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(skuList).build()
        val purchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        return try {
            val productDetailsResponse = client.queryProductDetails(productDetailsParams)
            // A null list becomes empty, so unknown ids give no details instead of an error.
            val productDetails = productDetailsResponse.productDetailsList.orEmpty()
            // Purchases are queried only after the product details call has returned.
            val purchasesResponse = client.queryPurchasesAsync(purchasesParams)

            val purchasedProductIds = mutableListOf<String>()
            // One purchase can hold several products, so all are flattened: purchases [a] and [b,
            // c] give [a, b, c].
            purchasesResponse.purchasesList.forEach { purchase ->
                purchasedProductIds.addAll(purchase.products)
            }

            PlayStoreData(productDetails, purchasedProductIds)
        } catch (e: Exception) {
            throw PlayStoreDataException("An exception occurred while fetching the play store data", e)
        } finally {
            // Runs on success and on failure, releasing the client created by this call.
            client.endConnection()
        }
    }

    /**
     * Follows the same connect, query and release steps but skips the product details query.
     */
    @Throws(PlayStoreDataException::class)
    suspend fun fetchPurchasedProductIds(): List<String> {
        val client = billingClientProvider.provideBillingClient()
        val billingResult = client.connect()
        if (billingResult.responseCode != OK) {
            throw PlayStoreDataException("Cant IAP: Unable to connect to the play store to fetch the data")
        }

        return try {
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            val purchasesResponse = client.queryPurchasesAsync(params)

            mutableListOf<String>().apply {
                purchasesResponse.purchasesList.forEach { purchase ->
                    addAll(purchase.products)
                }
            }
        } catch (e: Exception) {
            throw PlayStoreDataException("Cant IAP: An exception occurred while fetching the play store data", e)
        } finally {
            client.endConnection()
        }
    }
}
