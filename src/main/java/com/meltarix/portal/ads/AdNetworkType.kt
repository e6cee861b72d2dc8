/*
 * Lists the two ad networks an AdPlacement can name.
 */
package com.meltarix.portal.ads

enum class AdNetworkType {
    ADITION,
    DOUBLECLICK
}
