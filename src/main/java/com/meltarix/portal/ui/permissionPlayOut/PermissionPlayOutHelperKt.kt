/*
 * Helpers for layer web views. They map an account's brand to a short key, store tracking data in
 * a WebView tag, and turn that tag back into an "&activity=" query part.
 */
@file:JvmName("PermissionPlayOutHelperKt")

package com.meltarix.portal.ui.permissionPlayOut

import android.webkit.WebView

import com.meltarix.portal.account.Account

/**
 * Brand 4 and any unlisted value give an empty string. Brands 5 and 6 share brand 0's key.
 */
internal val Account.accountBrand : String
    get() = when(brand){
        0 -> "gmx"
        1 -> "webde"
        2 -> "mailcom"
        3 -> "1und1"
        5,
        6 -> "gmx"
        else -> ""
    }

/**
 * Truncates the tracking string at the first '|' and omits it unless it only contains
 * letters, digits, '_' and '-' (after replacing ',' by '_').
 */
fun getActivityLabelToAdd(layerTrackingData: String?) = if (!layerTrackingData.isNullOrEmpty()) {
    // e.g. "info_6406630,6406659|t=0" becomes "info_6406630_6406659"
    layerTrackingData
            .takeWhile {
                it != '|'
            }
            .replace(",", "_")
            .takeIf {
                it.matches("[a-zA-Z0-9_\\-]+".toRegex())
            }
            ?.let {
                "&activity=${it}"
            } ?: ""
} else {
    ""
}

fun WebView.putLayerTrackingDataTag(layerTrackingData: String?) {
    layerTrackingData?.let {
        // A null value leaves any existing tag as it is.
        tag = "layerTrackingData=$it"
    }
}

fun WebView.getLayerNameTag() : String{
    // A missing tag, or one that was not written by putLayerTrackingDataTag, gives an empty
    // string.
    val layerNameTag = tag ?: return ""
    return if(layerNameTag is String && layerNameTag.startsWith("layerTrackingData=")){
        getActivityLabelToAdd(layerNameTag.removePrefix("layerTrackingData="))
    } else {
        ""
    }
}
