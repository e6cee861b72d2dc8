package com.meltarix.portal.trackingcrashes

/**
 * Kind of a breadcrumb.
 */
enum class Type {
    DEFAULT,
    HTTP,
    NAVIGATION,
    USER
}
