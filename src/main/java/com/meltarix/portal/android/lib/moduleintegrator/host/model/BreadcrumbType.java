package com.meltarix.portal.android.lib.moduleintegrator.host.model;

/**
 * The kind of a breadcrumb.
 */
public enum BreadcrumbType {
    DEFAULT,
    HTTP,
    NAVIGATION,
    USER
}
