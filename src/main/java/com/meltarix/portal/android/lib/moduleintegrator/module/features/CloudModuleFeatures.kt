package com.meltarix.portal.android.lib.moduleintegrator.module.features

/**
 * Used as a key in ModuleApi.moduleFeatures.
 */
public enum class CloudModuleFeatures : ModuleFeature {

    /**
     * A feature that uploads items to the cloud module.
     */
    AUTOUPLOAD
}
