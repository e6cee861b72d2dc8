/*
 * Scope annotation for the account component, retained at runtime so it is visible through
 * reflection.
 */
package com.meltarix.portal.android.mail.account.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountScope
