/*
 * Millisecond timeouts for inbox ads; AdvertisementConfigBlock falls back to the 24-hour and
 * 15-minute defaults.
 */
@file:JvmName("AdvertisementConfigBlockKt")

package com.meltarix.portal.manager

private const val DEBUG_INBOX_AD_REFRESH_TIMEOUT = 10.toLong() * 60 * 1000
internal const val DEFAULT_INBOX_AD_REFRESH_TIMEOUT = 24.toLong() * 60 * 60 * 1000
internal const val DEFAULT_INBOX_AD_LIST_INSERT_TIMEOUT = 15.toLong() * 60 * 1000
private const val DEBUG_INBOX_AD_LIST_INSERT_TIMEOUT = 2.toLong() * 60 * 1000
