/*
 * A stateless singleton ShippableRepresentation, so every reference is the same instance.
 */
package com.meltarix.portal.trackandtrace

object EmptyOrderRepresentation : ShippableRepresentation
