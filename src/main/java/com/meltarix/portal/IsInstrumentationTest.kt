package com.meltarix.portal

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** Annotation used to mark classes that are instrumentation tests (aka on-device tests). */
@Retention(AnnotationRetention.RUNTIME)
annotation class IsInstrumentationTest
