package com.meltarix.davsync.davclient;

import java.io.IOException;
import java.io.OutputStream;

import biweekly.Biweekly;
import biweekly.ICalendar;

import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.single.Single;

/**
 * An iCalendar object as the content of a CalDAV resource, read when it is written.
 */
public final class ICalendarContent implements StreamableContent
{
    private final Single<ICalendar> iCalendar;


    public ICalendarContent(ICalendar iCalendar)
    {
        this(() -> iCalendar);
    }


    public ICalendarContent(Single<ICalendar> iCalendar)
    {
        this.iCalendar = iCalendar;
    }


    @Override
    public MediaType contentType()
    {
        return new StructuredMediaType("text", "calendar", "UTF-8");
    }


    @Override
    public void writeTo(OutputStream outputStream) throws IOException
    {
        Biweekly.write(iCalendar.value()).go(outputStream);
    }
}
