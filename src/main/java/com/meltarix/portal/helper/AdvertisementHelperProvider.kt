/*
 * Creates a new AdvertisementHelper on each call for the given account uid.
 */
package com.meltarix.portal.helper

import dagger.Reusable

@Reusable
class AdvertisementHelperProvider {

    fun provideAdvertisementHelper(accountUid: String?): AdvertisementHelper {
        return AdvertisementHelper(accountUid)
    }
}
