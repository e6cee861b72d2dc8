package com.meltarix.portal.android.inapppurchase.ui

/**
 * This is the key under which the entry point data is passed as an extra.
 */
private const val ARG_ENTRY_POINT_DATA = "entry_point_data"
