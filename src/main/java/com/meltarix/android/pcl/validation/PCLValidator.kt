package com.meltarix.android.pcl.validation

import com.meltarix.android.pcl.model.Response

/**
 * Decides whether a downloaded layer may be stored for display.
 */
interface PCLValidator {
    fun isValid(response: Response): Boolean
}
