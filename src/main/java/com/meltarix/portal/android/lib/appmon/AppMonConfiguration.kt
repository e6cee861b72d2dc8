/*
 * Holds the backend URL, bucket names, local database name and general properties that AppMon is
 * built from.
 */
package com.meltarix.portal.android.lib.appmon

import java.net.URI

class AppMonConfiguration(
    val appMonUrl: URI,
    val eventBucketName: String,
    val errorBucketName: String,
    val measurementBucketName: String,
    val appMonDatabaseName: String,
    val generalProperties: Map<String, String>
) {
}
