package com.meltarix.portal.android.lib.moduleintegrator.host.model;

/**
 * What an account of the host can be used for.
 */
public enum Capability {
    MAIL,
    CLOUD
}
