/*
 * Describes one purchasable product for display, with its texts, image, highlights, optional
 * pricing and display flags, and flattens it into an Android Parcel. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order and encoding. The parcel
 * carries no field names, so one mismatch shifts every later read.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable

data class ProductData(
    val productId: String,

    val name: String,
    val subtitle: String,
    val productImage: String,

    val productHighlights: List<Highlight>,

    val pricing: Pricing?,
    val hidePurchaseButton: Boolean = false,
    val isBestSeller: Boolean = false,
    val isSpecial: Boolean = false,
    val isActive: Boolean = false,
    val crownType: CrownType = CrownType.NONE,
    val orderIndex: Int,

    val preselected : Boolean,
    val contractUrl: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(productImage)

        // The count goes first so the reader knows how many entries to read. Each entry goes
        // through writeParcelable, which also records its class name for readParcelable.
        parcel.writeInt(productHighlights.size)
        productHighlights.forEach { parcel.writeParcelable(it, flags) }

        // A 0 or 1 marker tells the reader whether a nested Pricing follows. Pricing writes its
        // fields inline, without a class name of its own.
        if (pricing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pricing.writeToParcel(parcel, flags)
        }

        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (hidePurchaseButton) 1 else 0)
        parcel.writeInt(if (isBestSeller) 1 else 0)
        parcel.writeInt(if (isSpecial) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        // CrownType is written by constant name and restored with valueOf, so that name must still
        // exist when reading.
        parcel.writeString(crownType.name)
        parcel.writeInt(orderIndex)
        parcel.writeInt(if (preselected) 1 else 0)
        parcel.writeString(contractUrl)
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            val productId = parcel.readString()!!
            val name = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val productImage = parcel.readString()!!

            val highlightsSize = parcel.readInt()
            val productHighlights = mutableListOf<Highlight>()
            for (i in 0 until highlightsSize) {
                productHighlights.add(parcel.readParcelable(Highlight::class.java.classLoader)!!)
            }

            // A marker of 0 gives null. Any other value calls Pricing.createFromParcel directly,
            // which matches the inline write.
            val pricing = if (parcel.readInt() == 0) null else Pricing.createFromParcel(parcel)
            val hidePurchaseButton = parcel.readInt() != 0
            val isBestSeller = parcel.readInt() != 0
            val isSpecial = parcel.readInt() != 0
            val isActive = parcel.readInt() != 0
            val crownType = CrownType.valueOf(parcel.readString()!!)
            val orderIndex = parcel.readInt()
            val preselected = parcel.readInt() != 0
            val contractUrl = parcel.readString()

            return ProductData(
                productId, name, subtitle, productImage,
                productHighlights, pricing, hidePurchaseButton, isBestSeller,
                isSpecial, isActive, crownType, orderIndex, preselected, contractUrl
            )
        }

        override fun newArray(size: Int): Array<ProductData?> = arrayOfNulls(size)
    }
}
