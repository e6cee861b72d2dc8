/*
 * Supplies the current wall-clock time in milliseconds through an injectable, reusable instance.
 */
package com.meltarix.portal.util

import dagger.Reusable

@Reusable
class MailListTimeProvider {
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()
}
