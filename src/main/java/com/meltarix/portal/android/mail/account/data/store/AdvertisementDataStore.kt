/*
 * Reads and writes the consent strings held on one account object. Each getter and setter goes
 * straight to the account's tcString or acString property, passing null through both ways.
 */
package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

class AdvertisementDataStore(private val accountInterfaceJava: AccountInterfaceJava) {

    fun getTransparencyAndConsentString(): String? = accountInterfaceJava.tcString

    fun setTransparencyAndConsentString(value: String?) {
        accountInterfaceJava.tcString = value
    }

    fun getAdditionalConsentString(): String? = accountInterfaceJava.acString

    fun setAdditionalConsentString(value: String?) {
        accountInterfaceJava.acString = value
    }
}
