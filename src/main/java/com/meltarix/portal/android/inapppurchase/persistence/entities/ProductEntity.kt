package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.android.inapppurchase.data.CrownType

/**
 * The table the generated ProductDao_Impl and the auto migration read and write.
 */
const val INAPP_PRODUCT_TABLE = "Product"

/**
 * One row per CoCoS product, keyed by its CoCoS id (column productId), so saving the same id again
 * targets the existing row. productIds (column skus) is stored through the comma-joined converter,
 * so an id containing a comma would split on reading.
 */
@Entity(tableName = INAPP_PRODUCT_TABLE)
data class ProductEntity(
    @PrimaryKey
    @ColumnInfo(name = "productId")
    val idInCocos: String,
    val image: String,
    @ColumnInfo(name = "skus")
    val productIds: List<String>,
    val price: String,
    val title: String,
    val description: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
    val hidePurchaseButton: Boolean = false,
    val crownType: CrownType = CrownType.NONE,
    val playStoreProductId: String,
    val moduleType: String?,
    val contractUrl: String?,
    val priceAmountMicros: Long = 0
)
