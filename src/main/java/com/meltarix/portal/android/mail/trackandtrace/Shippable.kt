package com.meltarix.portal.android.mail.trackandtrace

/**
 * An item of the shopping list: an order, a mail, shipments without an order or an ad.
 */
interface Shippable
