// A stand-in for dmfs CalendarPal (org.dmfs.android.calendarpal), which Maven Central does not serve; written from the
// app's calls. It works on the CalendarContract provider through the ContentPal stand-in.
package org.dmfs.android.calendarpal.views;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.tables.DelegatingTable;
import org.dmfs.android.contentpal.views.DelegatingView;

/**
 * The events of one calendar; events inserted through its table go to that calendar.
 */
public final class CalendarScoped extends DelegatingView<CalendarContract.Events>
{
    private final RowSnapshot<CalendarContract.Calendars> calendar;


    public CalendarScoped(RowSnapshot<CalendarContract.Calendars> calendar, View<CalendarContract.Events> delegate)
    {
        super(delegate);
        this.calendar = calendar;
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected Predicate<? super CalendarContract.Events> restricted(Predicate<? super CalendarContract.Events> predicate)
    {
        return new AllOf(predicate, new ReferringTo<>(CalendarContract.Events.CALENDAR_ID, calendar));
    }


    @Override
    public Table<CalendarContract.Events> table()
    {
        return new DelegatingTable<CalendarContract.Events>(delegate().table())
        {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            protected Predicate<? super CalendarContract.Events> restricted(Predicate<? super CalendarContract.Events> predicate)
            {
                return new AllOf(predicate, new ReferringTo<>(CalendarContract.Events.CALENDAR_ID, calendar));
            }


            @Override
            protected ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
            {
                return calendar.reference().builderWithReferenceData(transactionContext, builder, CalendarContract.Events.CALENDAR_ID);
            }
        };
    }
}
