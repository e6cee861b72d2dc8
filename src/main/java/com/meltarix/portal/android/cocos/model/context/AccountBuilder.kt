/*
 * Collects an Account's fields through chained setters, each returning the builder, then build
 * checks that the three required values were set.
 */
package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AccountBrand

/**
 * Builder class for [Account].
 */
class AccountBuilder {
    private var hashedAccountId: String? = null
    private var brand: AccountBrand? = null
    private var isPaymail: Boolean? = null
    /**
     * Putting a key that is already present overwrites its earlier value.
     */
    private val properties = mutableMapOf<String, Any>()

    fun setHashedAccountId(hashedAccountId: String) = apply { this.hashedAccountId = hashedAccountId }
    fun setBrand(brand: AccountBrand) = apply { this.brand = brand }
    fun setIsPaymail(isPaymail: Boolean) = apply { this.isPaymail = isPaymail }
    fun putProperty(key: String, value: Any) = apply { properties[key] = value }

    /**
     * Throws IllegalArgumentException for the first unset field, checked in the order id, brand,
     * isPaymail; properties may stay empty.
     */
    fun build() = Account(
        hashedAccountId = hashedAccountId
            ?: throw IllegalArgumentException("HashedAccountId needs to be set"),

        brand = brand
            ?: throw IllegalArgumentException("AccountBrand needs to be set"),

        isPaymail = isPaymail
            ?: throw IllegalArgumentException("isPaymail needs to be set"),

        properties = properties
    )
}
