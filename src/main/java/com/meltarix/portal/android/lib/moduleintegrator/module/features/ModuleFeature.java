package com.meltarix.portal.android.lib.moduleintegrator.module.features;

/**
 * Names a feature of a module; the key of ModuleApi.getModuleFeatures().
 */
public interface ModuleFeature {
}
