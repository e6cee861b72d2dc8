package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreData
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.billing.PlayStore

/**
 * Building the IAP product list from the config and the store: which products and entry points stay, which store
 * id a product is offered with (what the user owns), and the free products pack.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigValidatorTest {

    private val freePack = mapOf("free" to PlayStoreDetail("", "Mail for free", "Free"))
    private val validator = ConfigValidator(FreeProductsProvider(freePack))

    @Before
    fun store() {
        PlayStore.reset()
        PlayStore.offerSubscription("pro_m", "Pro (Mail)", "No ads", "2,99 €", 2_990_000, "P1M")
        PlayStore.offerSubscription("pro_m2", "Pro (Mail)", "No ads", "2,99 €", 2_990_000, "P1M")
        PlayStore.offerSubscription("other", "Other", "Else", "9,99 €", 9_990_000, "P1Y")
    }

    private fun product(id: String, vararg skus: String) = CocosProduct(id, skus.toList(), "img", listOf(), null)

    private fun storeData(vararg owned: String) =
        PlayStoreData(listOf("pro_m", "pro_m2", "other").map { PlayStore.productDetails(it)!! }, owned.toList())

    @Test
    fun productsMissingInTheStoreAndTheirEntryPointsAreDroppedFreeProductsComeFromThePack() {
        val products = validator.filterOutAndValidateProducts(
            listOf(product("pro", "pro_m", "gone"), product("plus", "not_listed"), product("free")), storeData()
        )

        assertEquals(setOf("pro", "free"), products.keys)
        assertEquals(listOf("pro_m"), products.getValue("pro").cocos.productIds)
        assertEquals(PlayStoreDetail("pro_m", "No ads", "Pro (Mail)", "2,99 €", "P1M", "", 2_990_000), products.getValue("pro").playStore)
        assertEquals(freePack.getValue("free"), products.getValue("free").playStore)

        val entryPoints = validator.filterOutInvalidEntryPoints(
            listOf(entry("inbox", "pro", "free"), entry("drawer", "pro", "plus"), entry("empty")), products.keys
        )
        assertEquals(listOf("inbox"), entryPoints.map { it.name })
    }

    @Test
    fun anOwnedStoreIdIsSkippedAndAProductWhollyOwnedCannotBeOffered() {
        val offered = validator.filterOutAndValidateProducts(listOf(product("pro", "pro_m", "pro_m2")), storeData("pro_m"))
        assertEquals("pro_m2", offered.getValue("pro").playStore.productId)

        assertThrows(NoAvailableProductIdException::class.java) {
            validator.filterOutAndValidateProducts(listOf(product("pro", "pro_m", "pro_m2")), storeData("pro_m", "pro_m2"))
        }
    }

    @Test
    fun storeIdsOfOneProductMustAgreeAndAFreeProductNeedsATitledPackEntry() {
        assertThrows(IllegalStateException::class.java) {
            validator.filterOutAndValidateProducts(listOf(product("pro", "pro_m", "other")), storeData())
        }
        val blankPack = ConfigValidator(FreeProductsProvider(mapOf("free" to PlayStoreDetail("", "Mail for free", " "))))
        assertThrows(IllegalStateException::class.java) {
            blankPack.filterOutAndValidateProducts(listOf(product("free")), storeData())
        }
    }

    private fun entry(name: String, vararg products: String) =
        CocosEntryPoints(name, products.toList(), products.firstOrNull() ?: "", null, "", "c", null)
}
