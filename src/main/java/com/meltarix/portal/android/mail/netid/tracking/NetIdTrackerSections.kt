/*
 * Tracker sections for the soft-login and hard-login outcomes and for hard-login account
 * selection; TrackerHelper picks among them by login type.
 */
package com.meltarix.portal.android.mail.netid.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

val SOFT_LOGIN_SUCCESS = TrackerSection("event.netid.softlogin.success")
val SOFT_LOGIN_ERROR = TrackerSection("event.netid.softlogin.error")
val HARD_LOGIN_ACCOUNT_SELECT = TrackerSection("event.netid.hardlogin.accountselect")
val HARD_LOGIN_SUCCESS = TrackerSection("event.netid.hardlogin.success")
val HARD_LOGIN_ERROR = TrackerSection("event.netid.hardlogin.error")
