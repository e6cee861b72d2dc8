package com.meltarix.portal.android.mail.compose.identities

/**
 * Marks a stored class and its properties with the names they have in SQL queries, so the query
 * strings and the entity name the same table and columns.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class QueryRepresentation(val value: String = "")
