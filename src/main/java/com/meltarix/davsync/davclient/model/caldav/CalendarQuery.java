package com.meltarix.davsync.davclient.model.caldav;

import com.meltarix.davsync.davclient.xml.Serializable;

/**
 * The body of a CalDAV calendar-query REPORT (RFC 4791).
 */
public interface CalendarQuery extends Serializable<CalendarQuery>
{
}
