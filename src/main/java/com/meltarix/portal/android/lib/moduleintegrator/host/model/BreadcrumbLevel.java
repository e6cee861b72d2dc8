package com.meltarix.portal.android.lib.moduleintegrator.host.model;

/**
 * The severity of a breadcrumb.
 */
public enum BreadcrumbLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    CRITICAL
}
