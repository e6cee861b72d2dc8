/*
 * Signals failure to connect to or query the Play Store.
 */
package com.meltarix.portal.android.inapppurchase.billing

class PlayStoreDataException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
