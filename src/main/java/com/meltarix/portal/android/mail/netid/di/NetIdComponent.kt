package com.meltarix.portal.android.mail.netid.di

/**
 * What the netID module's component offers outside the module.
 */
interface NetIdComponent
