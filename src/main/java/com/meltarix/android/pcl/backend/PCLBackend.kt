package com.meltarix.android.pcl.backend

import com.meltarix.android.pcl.model.Response

/**
 * Source of the product communication layers (PCL) offered to the app.
 */
interface PCLBackend {
    /**
     * @return the layers on offer; null when the request failed
     */
    fun requestLayers(): List<Response>?
}
