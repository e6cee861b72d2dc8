/*
 * Wraps a plain shipment list so it can travel as a Shippable.
 */
package com.meltarix.portal.android.mail.trackandtrace

class Shipments(val shipments: List<Shipment>) : Shippable
