package com.meltarix.portal.android.mail.tracking2.model

/**
 * A piece of data a payload builder takes (event data, client event data, device info).
 */
interface TrackingDataSource
