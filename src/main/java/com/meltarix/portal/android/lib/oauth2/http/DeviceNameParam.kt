/*
 * Request parameter pair with key device_name holding the given device name.
 */
package com.meltarix.portal.android.lib.oauth2.http

import org.dmfs.oauth2.client.http.requests.parameters.DelegatingPair

public class DeviceNameParam(deviceName: CharSequence) : DelegatingPair<CharSequence, CharSequence>("device_name", deviceName)
