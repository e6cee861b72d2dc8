// A stand-in for dmfs CalendarPal (org.dmfs.android.calendarpal), which Maven Central does not serve; written from the
// app's calls. It works on the CalendarContract provider through the ContentPal stand-in.
package org.dmfs.android.calendarpal.views;

import android.content.ContentProviderClient;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.views.BaseView;

/**
 * The events of the calendar provider.
 */
public final class Events extends BaseView<CalendarContract.Events>
{
    public Events(ContentProviderClient client)
    {
        super(client, CalendarContract.Events.CONTENT_URI);
    }
}
