package com.meltarix.portal.android.lib.moduleintegrator.module.features;

/**
 * The implementation of a module feature, handed to the host.
 */
public interface ModuleFeatureApi {
}
