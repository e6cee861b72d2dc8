/*
 * Names the two kinds of share listing, each with an integer code.
 */
package com.meltarix.portal.android.onlinestorage.shares.list

enum class SharesType(val intValue: Int) {
    ACTIVE(0), EXPIRED(1)
}
