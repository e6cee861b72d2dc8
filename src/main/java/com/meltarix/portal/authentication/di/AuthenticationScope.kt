package com.meltarix.portal.authentication.di

import javax.inject.Scope

/**
 * One instance per authentication component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticationScope
