/*
 * Exception that carries only a message and is visible only within its module.
 */
package com.meltarix.portal.android.inapppurchase.cocos

internal class NoAvailableProductIdException(message: String) : Exception(message)
