/*
 * Collects the Uris an Intent carries into a new list. It checks sources in a fixed order and
 * reads only the first one present: clip data, then the cached-data extra, then EXTRA_STREAM, then
 * the data Uri. A null intent, or one with none of these, yields an empty list.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Intent
import android.net.Uri
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * Trying to find a Uri in a given intent.
 */
object IntentResolver {

    @JvmStatic
    fun getUris(intent: Intent?): List<Uri> {
        val urisResult: MutableList<Uri> = ArrayList()
        if (intent != null) {
            // Clip data wins even when EXTRA_STREAM is also set, so an intent carrying both
            // contributes its Uris once.
            if (intent.clipData != null) {
                handleClipData(intent, urisResult)
            } else if (intent.hasExtra("INTENT_EXTRA_CACHE_DATA_TYPE")) {
                handleCacheData(urisResult, intent)
            } else if (intent.hasExtra(Intent.EXTRA_STREAM)) {
                handleStream(intent, urisResult)
            } else if (intent.data != null) {
                urisResult.add(intent.data!!)
            }
        }

        return urisResult
    }

    private fun handleStream(intent: Intent, urisResult: MutableList<Uri>) {
        // A multi-item share stores an ArrayList here. A single share stores one Parcelable, so
        // the list lookup returns null and the fallback below reads that one item.
        var parcelableList: List<Uri>? = intent.extras!!.getParcelableArrayList(Intent.EXTRA_STREAM)
        if (parcelableList == null) {
            // no list was shared, fall back to a single stream
            parcelableList = listOf(intent.extras!!.getParcelable(Intent.EXTRA_STREAM)!!)
        }
        urisResult.addAll(parcelableList)
    }

    private fun handleCacheData(urisResult: MutableList<Uri>, intent: Intent) {
        urisResult.clear()
        val list: List<Uri> = DataHelper.removeUriList(intent.extras!!.getSerializable("INTENT_EXTRA_CACHE_DATA_TYPE") as DataHelper.DataType)
        urisResult.addAll(list)
        if (urisResult.isEmpty()) {
            Timber.w("DataHelper.getParcelableList return empty result")
        }
    }

    private fun handleClipData(intent: Intent, urisResult: MutableList<Uri>) {
        for (i in 0 until intent.clipData!!.itemCount) {
            // Clip items without a Uri, such as text-only items, are skipped.
            intent.clipData!!.getItemAt(i).uri?.let { urisResult.add(it) }
        }
    }
}
