/*
 * Reports whether a throwable, or any cause in its chain, is an instance of the given class or a
 * subclass.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import com.google.common.base.Throwables

class ThrowableHelper {
    companion object {
        fun <T> containsCause(throwable: Throwable, required: Class<T>): Boolean {
            Throwables.getCausalChain(throwable).forEach {
                if (required.isInstance(it)) {
                    return true
                }
            }
            return false
        }
    }
}
