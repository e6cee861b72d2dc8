/*
 * Pairs a contract category with its subcategory, both required non-null strings.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class ContractInfo(
    val category: String,
    val subCategory: String
)
