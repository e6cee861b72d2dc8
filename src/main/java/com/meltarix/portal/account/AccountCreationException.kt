/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.meltarix.portal.account

class AccountCreationException(message: String) : RuntimeException(message)
