/*
 * Empty interface; PgpModule returns its injection component through this type.
 */
package com.meltarix.android.pgp.di

interface PgpComponent
