/*
 * Holds one page's image and text resource ids and makes them Parcelable so they can travel in
 * fragment arguments.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnboardingPageModel(val largeImage: Int, val text: Int) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OnboardingPageModel> {
        override fun createFromParcel(parcel: Parcel): OnboardingPageModel {
            return OnboardingPageModel(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingPageModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel writes, image id first and then text id. Changing either
     * side alone would swap the two ids.
     */
    constructor(parcel: Parcel) : this(
            largeImage = parcel.readInt(),
            text = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(largeImage)
        parcel.writeInt(text)
    }

    override fun describeContents(): Int {
        return 0
    }

}
