/*
 * Dagger scope annotation for bindings kept as one instance per compose component.
 */
package com.meltarix.portal.android.mail.compose.di

import javax.inject.Scope

@Scope
@Retention
annotation class ComposeScope
