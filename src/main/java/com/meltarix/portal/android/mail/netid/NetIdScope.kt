/*
 * Scope for bindings cached once per NetIdInjectionComponent instance.
 */
package com.meltarix.portal.android.mail.netid

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NetIdScope
