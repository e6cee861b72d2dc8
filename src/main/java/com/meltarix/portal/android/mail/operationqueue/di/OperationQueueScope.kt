package com.meltarix.portal.android.mail.operationqueue.di

import javax.inject.Scope

/**
 * Custom scope for operation queue components.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OperationQueueScope
