/*
 * Holds a product's price text, billing period and free-trial length, and moves them through an
 * Android Parcel. The fields are written and read in the same order: price, period name, trial
 * days.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable

data class Pricing(
    val price: String,
    val pricingPeriod: PricingPeriod,
    val trialPeriodDays: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(pricingPeriod.name)
        parcel.writeInt(trialPeriodDays)
    }

    companion object CREATOR : Parcelable.Creator<Pricing> {
        override fun createFromParcel(parcel: Parcel): Pricing {
            val price = parcel.readString()!!
            // The period travels as its enum constant name, so renaming a PricingPeriod constant
            // breaks reading of parcels written under the old name, and valueOf throws on an
            // unknown name.
            val pricingPeriod = PricingPeriod.valueOf(parcel.readString()!!)
            val trialPeriodDays = parcel.readInt()
            return Pricing(price, pricingPeriod, trialPeriodDays)
        }

        override fun newArray(size: Int): Array<Pricing?> = arrayOfNulls(size)
    }
}
