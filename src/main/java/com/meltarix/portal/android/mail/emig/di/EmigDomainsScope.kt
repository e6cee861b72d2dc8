package com.meltarix.portal.android.mail.emig.di

import kotlin.annotation.AnnotationRetention

/**
 * Scope for this module
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class EmigDomainsScope
