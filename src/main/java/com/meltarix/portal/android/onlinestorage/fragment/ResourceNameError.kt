/*
 * Name validation failures, each with a fixed numeric value.
 */
package com.meltarix.portal.android.onlinestorage.fragment

enum class ResourceNameError(val value: Int) {
    NAME_IS_EMPTY(1),
    NAME_NOT_VALID(2),
    NAME_TOO_LONG(3)
}
