package com.meltarix.portal.android.lib.moduleintegrator.module.features

import android.annotation.SuppressLint

/**
 * Permission names are returned as an array so the host can hand them to the platform request.
 * shouldRequestPermissions and the two callbacks let the module track request and grant
 * separately.
 */
@SuppressLint("UnknownNullness")
/**
 * Auto upload module feature interface to communicate with the host application.
 */
public interface AutoUploadModuleFeature : ModuleFeatureApi {

    /**
     * Determines in the auto upload feature is active.
     *
     * @return Auto Upload state.
     */
    public val isActive: Boolean

    /**
     * Determines in permissions should be requested.
     *
     * @return true if the permissions should be requested.
     */
    public fun shouldRequestPermissions(): Boolean

    /**
     * Required permissions that are needed for the active auto upload feature.
     */
    public val requiredPermissions: Array<String>

    /**
     * Callback that is called once required [requiredPermissions] have been granted.
     */
    public fun onPermissionsGranted()

    /**
     * Callback that is called once required [requiredPermissions] have been requested through the app.
     */
    public fun onPermissionsRequested()
}
