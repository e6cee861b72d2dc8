package com.meltarix.portal.android.lib.ott

/**
 * Thrown when the OTT request redirected to the error URL.
 */
public class OttRequestError : OttException("OTT request redirected to the error url")
