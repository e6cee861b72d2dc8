/*
 * Builds PCL ids by prefixing localPclId with local_; null yields local_null.
 */
package com.meltarix.android.pcl.local

open interface LocalPclIdProvider {
    val localPclId: String?

    open fun getPclId() = "local_" + localPclId
}
