/*
 * Declares a Dagger scope; bindings marked with it are created once per component.
 */
package com.meltarix.portal.android.database.room

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DBScope
