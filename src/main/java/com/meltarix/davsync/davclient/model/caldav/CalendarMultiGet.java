package com.meltarix.davsync.davclient.model.caldav;

import com.meltarix.davsync.davclient.xml.Serializable;

/**
 * The body of a CalDAV calendar-multiget REPORT (RFC 4791).
 */
public interface CalendarMultiGet extends Serializable<CalendarMultiGet>
{
}
