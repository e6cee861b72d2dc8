package com.meltarix.portal.android.mail.trackandtrace

/**
 * Stands in a list position whose order or mail could not be resolved.
 */
class EmptyOrder : Shippable
