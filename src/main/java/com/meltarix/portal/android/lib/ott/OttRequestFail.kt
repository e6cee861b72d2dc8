package com.meltarix.portal.android.lib.ott

/**
 * Thrown when the OTT request redirected to the fail URL.
 */
public class OttRequestFail : OttException("OTT request redirected to the fail url")
