/*
 * Reads entry-point tracking data and products from the local products database and turns the
 * products into sorted ProductData for display. Tracking info is loaded on the background
 * dispatcher, and non-empty overrides can replace its campaign and variant. Products listed as
 * free lose their pricing. The best-seller, special, preselected and active flags come from
 * comparing each product's idInCocos with ids held on the entry point or passed in.
 */
package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.data.Highlight
import com.meltarix.portal.android.inapppurchase.data.HighlightType
import com.meltarix.portal.android.inapppurchase.data.Pricing
import com.meltarix.portal.android.inapppurchase.data.ProductData
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductWithDetails
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductsRepo(
    database: ProductsDatabase,
    private val freeProducts: Map<String, PlayStoreDetail>,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Both DAOs are taken once at construction and reused for every query.
     */
    private val productsDao: ProductDao = database.productsDao()
    private val entryPointDao: EntryPointDao = database.entryPointDao()

    /**
     * Returns null when the DAO finds nothing for the entry point, and the overrides then have no
     * effect.
     */
    internal suspend fun getTrackingInfoForEntryPoint(
        entryPointName: String,
        campaignOverride: String?,
        variantOverride: String?
    ): TrackingInfo? = withContext(backgroundDispatcher) {
        val trackingInfo = entryPointDao.getTrackingInfoForEntryPoint(entryPointName)
        // A null or empty override keeps the stored value: an empty string leaves campaign
        // unchanged, while "spring" replaces it.
        if (!campaignOverride.isNullOrEmpty()) {
            trackingInfo?.campaign = campaignOverride
        }
        if (!variantOverride.isNullOrEmpty()) {
            trackingInfo?.variant = variantOverride
        }
        return@withContext trackingInfo
    }

    internal suspend fun getProductsForEntryPoint(entryPointName: String, activeProductId: String):
            List<ProductData> = convertToProductData(productsDao.getProductsForEntryPoint(entryPointName), activeProductId)

    /**
     * Returns an empty list when the entry point or its product list is null.
     */
    private fun convertToProductData(entryPoint: EntryPointWithProduct?, activeProductId: String): List<ProductData> {
        // Order comes from each product's position in productIdsSorted. A product missing from
        // that list gets index -1, so it sorts before all the others.
        return entryPoint?.productList?.map {
            ProductData(
                it.productEntity.playStoreProductId,
                it.productEntity.title,
                it.productEntity.description,
                it.productEntity.image,
                it.highlights.map { highlight -> Highlight(highlight.text, HighlightType.fromInt(highlight.type)) },
                if (freeProducts.containsKey(it.productEntity.idInCocos)) {
                    // Free products carry no Pricing object at all, rather than a zero price.
                    null
                } else {
                    Pricing(
                        it.productEntity.price,
                        PeriodHelper.toPricingPeriod(it.productEntity.subscriptionPeriod),
                        PeriodHelper.toDays(it.productEntity.freeTrialPeriod)
                    )
                },
                it.productEntity.hidePurchaseButton,
                isBestSeller(entryPoint, it),
                isSpecial(entryPoint, it),
                activeProductId == it.productEntity.idInCocos,
                it.productEntity.crownType,
                entryPoint.entryPointEntity.productIdsSorted.indexOf(it.productEntity.idInCocos),
                isPreselected(entryPoint, it),
                it.productEntity.contractUrl
            )
        }?.sortedBy { it.orderIndex } ?: emptyList()
    }

    /**
     * Compares idInCocos for equality, so the flag holds for every product that shares the entry
     * point's best-seller id.
     */
    private fun isBestSeller(entryPoint: EntryPointWithProduct, product: ProductWithDetails): Boolean =
        product.productEntity.idInCocos == entryPoint.entryPointEntity.bestSellerProductId

    private fun isSpecial(entryPoint: EntryPointWithProduct, product: ProductWithDetails): Boolean =
        product.productEntity.idInCocos == entryPoint.entryPointEntity.specialProductId

    private fun isPreselected(entryPoint: EntryPointWithProduct, product: ProductWithDetails): Boolean =
        product.productEntity.idInCocos == entryPoint.entryPointEntity.preSelectedProductId
}
