/*
 * Turns CoCos product configuration into purchasable offers by matching it against Play Store
 * data. filterOutAndValidateProducts first drops non-free products whose ProductIds have no Play
 * Store counterpart and narrows the rest to the matching ids. It then resolves each product either
 * to a free detail from FreeProductsProvider or to the first Play Store subscription the user has
 * not yet bought. Before that pick, every matched Play Store entry of one product must be an
 * identical subscription, otherwise an IllegalStateException stops the whole mapping.
 * filterOutInvalidEntryPoints keeps only entry points whose products all lie in a given set of
 * valid cocosIds, such as the keys of that result.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreData
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.cocos.entities.isFreeProduct

class ConfigValidator(
    private val freeProductProvider: FreeProductsProvider
) {

    /**
     * Keys the result by cocosId; if two products share a cocosId, associate keeps the later one.
     * Any failing product throws, so no partial map is returned.
     */
    @Throws(IllegalStateException::class, NoAvailableProductIdException::class)
    fun filterOutAndValidateProducts(
        cocosProducts: List<CocosProduct>,
        playStoreData: PlayStoreData
    ): Map<String, ProductUnion> {
        return filterCocosProductsWithProductIdsPresentInPlayStoreOrFreeProducts(
            cocosProducts, playStoreData.productDetails
        ).associate { cocosProduct ->
            if (cocosProduct.isFreeProduct()) {
                cocosProduct.cocosId to ProductUnion(
                    cocosProduct,
                    getFreeProductPlayStoreDetails(cocosProduct)
                )
            } else {
                // Runs before the pick so that whichever id is chosen, the user sees the same
                // title, description, price and period.
                check(
                    areProductDetailsIdenticalForProduct(
                        cocosProduct,
                        playStoreData.productDetails
                    )
                ) {
                    "The CoCos ProductIds for product id ${cocosProduct.cocosId} do not result in identical " +
                            "products from the play store. Either the wrong ProductIds have been given, or there " +
                            "are differences in the play store config"
                }
                // Keeps the order of the CoCos ProductIds, which decides which id is offered
                // first.
                val foundPlayStoreProducts = findPlayStoreProductDetailsForGivenCocosProductsIds(
                    cocosProduct.productIds, playStoreData.productDetails
                )
                cocosProduct.cocosId to ProductUnion(
                    cocosProduct,
                    findMatchingPurchasablePlayStoreDetails(
                        playStoreData.purchasedProductIds, foundPlayStoreProducts
                    )
                )
            }
        }
    }

    /**
     * Walks the ids in order and offers the first one not in purchasedProductIds; for example,
     * with ids [b, c] and b already purchased, c is chosen. Only a subscription is accepted, so a
     * first unpurchased product of another type also throws.
     */
    @Throws(NoAvailableProductIdException::class)
    private fun findMatchingPurchasablePlayStoreDetails(
        purchasedProductIds: List<String>,
        products: List<ProductDetails>
    ): PlayStoreDetail {
        val product = products.firstOrNull {
            !purchasedProductIds.contains(it.productId)
        }
        if (product == null || product.productType != BillingClient.ProductType.SUBS) {
            throw NoAvailableProductIdException("All the configured ProductIds have already been sold to this user")
        }
        // Uses the first pricing phase of the first offer; if either is missing, the !! below
        // throws a NullPointerException.
        val subscriptionDetail =
            product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
        // The sixth field carries the billing period only when the first phase costs zero micros;
        // otherwise it is an empty string.
        return PlayStoreDetail(
            product.productId,
            product.description,
            product.title,
            subscriptionDetail!!.formattedPrice,
            subscriptionDetail.billingPeriod,
            if (subscriptionDetail.priceAmountMicros == 0L) subscriptionDetail.billingPeriod else "",
            subscriptionDetail.priceAmountMicros
        )
    }

    /**
     * Example: ids [a, b, c] with only b and c in the Play Store become [b, c]; a product with
     * none of its ids present is dropped unless it is free. Free products pass through unchanged.
     */
    private fun filterCocosProductsWithProductIdsPresentInPlayStoreOrFreeProducts(
        cocosProducts: List<CocosProduct>,
        playStoreProducts: List<ProductDetails>
    ): List<CocosProduct> {
        return cocosProducts
            .map { cocosProduct ->
                cocosProduct to playStoreProducts
                    .map { playStoreProduct ->
                        playStoreProduct.productId
                    }.toSet()
            }
            .filter { (cocosProduct, productIds) ->
                cocosProduct.isFreeProduct() || cocosProduct.productIds.intersect(productIds)
                    .isNotEmpty()
            }
            .map { (cocosProduct, productIds) ->
                if (cocosProduct.isFreeProduct()) {
                    cocosProduct
                } else {
                    // intersect keeps the CoCos order, so the later pick still follows the
                    // configured sequence.
                    cocosProduct.copy(productIds = cocosProduct.productIds.intersect(productIds).toList())
                }
            }
    }

    @Throws(IllegalStateException::class)
    private fun getFreeProductPlayStoreDetails(cocosProduct: CocosProduct): PlayStoreDetail {
        return freeProductProvider.getFreeProductForId(cocosProduct.cocosId)
            ?: error(
                "No cocos ProductIds configured and no free product could be provided for id: ${cocosProduct.cocosId}. "
                        + "Either add ProductIds in CoCos or provide a valid free product for the ID"
            )
    }

    @Throws(IllegalStateException::class)
    private fun areProductDetailsIdenticalForProduct(
        cocosProduct: CocosProduct,
        playStoreProducts: List<ProductDetails>
    ): Boolean {
        val relatedPlayStoreProductDetails = findPlayStoreProductDetailsForGivenCocosProductsIds(
            cocosProduct.productIds,
            playStoreProducts
        )

        // Cannot fail for products from the filter above, which leaves at least one id.
        val firstPlayStoreProductDetails = relatedPlayStoreProductDetails.first()
        return areTheSame(relatedPlayStoreProductDetails, firstPlayStoreProductDetails)
    }

    private fun areTheSame(
        relatedPlayStoreProductDetails: List<ProductDetails>,
        firstPlayStoreProductDetails: ProductDetails
    ): Boolean {
        return relatedPlayStoreProductDetails.all { playStoreProductDetail ->
            val type1 = firstPlayStoreProductDetails.productType
            val type2 = playStoreProductDetail.productType
            if (type1 != BillingClient.ProductType.SUBS ||
                type2 != BillingClient.ProductType.SUBS
            ) {
                // This return leaves areTheSame itself because all is inline, so a single
                // non-subscription entry makes the caller's check fail.
                return false
            }
            val pricingPhase1 = firstPlayStoreProductDetails
                .subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
            val pricingPhase2 = playStoreProductDetail
                .subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)

            // Compares only the first pricing phase; two details without offers compare as equal
            // here, since both phases are null.
            firstPlayStoreProductDetails.title == playStoreProductDetail.title
                    && firstPlayStoreProductDetails.description == playStoreProductDetail.description &&
                    pricingPhase1?.formattedPrice == pricingPhase2?.formattedPrice && pricingPhase1?.billingPeriod == pricingPhase2?.billingPeriod
        }
    }

    /**
     * Throws IllegalStateException if any id has no Play Store entry; otherwise returns the found
     * details in id order.
     */
    private fun findPlayStoreProductDetailsForGivenCocosProductsIds(
        cocosProductIds: List<String>,
        playStoreProducts: List<ProductDetails>
    ) = cocosProductIds.map { cocosProductId ->
        playStoreProducts.find { playStoreProduct -> playStoreProduct.productId == cocosProductId }
    }
        .also { result -> check(result.all { it != null }) { "Not all ProductIds could be fetched from the Play Store" } }
        .filterNotNull()

    /**
     * Drops entry points with an empty product list or with any product outside
     * validCocosProductIds.
     */
    fun filterOutInvalidEntryPoints(
        cocosEntryPoints: List<CocosEntryPoints>,
        validCocosProductIds: Set<String>
    ): List<CocosEntryPoints> {
        return cocosEntryPoints
            .filter {
                val products = it.products
                products.isNotEmpty() && products.all { productId -> validCocosProductIds.contains(productId) }
            }
    }
}
