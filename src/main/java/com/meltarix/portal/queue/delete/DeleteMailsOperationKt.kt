/*
 * Returns the value unchanged on rollback, otherwise its negation.
 */
@file:JvmName("DeleteMailsOperationKt")

package com.meltarix.portal.queue.delete

internal fun Int.invertIfNot(isRollback: Boolean) = takeIf { isRollback } ?: -this
