/*
 * Declares string names for the thilo URL, EUE trop URL and agof id values.
 */
@file:JvmName("TrackingInjectionModuleKt")

package com.meltarix.portal.android.mail.tracking.di

const val NAMED_THILO_URL = "thilo_batch_base_tracking_url"
const val NAMED_EUE_TROP_URL = "eue_trop_url"

const val NAMED_AGOF_ID = "agof_id"
