package com.meltarix.android.pcl.local

open interface LocalPclIdProvider {
    open fun getLocalPclId(): String?

    open fun getPclId() = "local_" + getLocalPclId()
}
