/*
 * Gives a vCard BDAY property the shape of the framework's Birthday. It is read as an optional
 * partial date and an optional full date. For each field the partial date is tried first and the
 * full date is the fallback.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.util.PartialDate;

import java.util.TimeZone;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.FirstPresent;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.rfc5545.DateTime;

/**
 * A {@link Birthday} implemented from a {@link ezvcard.property.Birthday} property.
 */
public final class VCardBirthday implements Birthday
{
    /**
     * This is absent when the property carries no partial date.
     */
    private final Optional<PartialDate> partialDate;
    private final Optional<DateTime> fullDate;

    /**
     * Creates a {@link VCardBirthday} from the given {@link ezvcard.property.Birthday}.
     *
     * @param birthday
     *         The {@link ezvcard.property.Birthday} which contains the birthday.
     */
    public VCardBirthday(ezvcard.property.Birthday birthday)
    {
        partialDate = new NullSafe<>(birthday.getPartialDate());
        // The full date is taken as the start of that day in the device's default zone. It is
        // stored as epoch milliseconds in a DateTime with that same zone, so its fields give back
        // the same calendar day.
        fullDate = new Mapped<>(date -> new DateTime(TimeZone.getDefault(), java.time.LocalDate.from(date).atStartOfDay(TimeZone.getDefault().toZoneId()).toInstant().toEpochMilli()), new NullSafe<>(birthday.getDate()));
    }


    @Override
    public Id<Birthday> id()
    {
        return TYPE.idOf(this);
    }


    @Override
    public Optional<Integer> year()
    {
        // This stays optional because a partial date such as "--0415" has no year. In that case
        // the NullSafe on the null year is absent and the full date is tried.
        return new FirstPresent<>(
                new MapCollapsed<>(date -> new NullSafe<>(date.getYear()), partialDate),
                new Mapped<>(DateTime::getYear, fullDate)
        );
    }


    @Override
    public int month()
    {
        // DateTime counts months from zero, so 1 is added. A full date in April gives 3 + 1 = 4,
        // which matches the partial date's numbering. Unlike year, value() is called here, so one
        // of the two sources must supply a month.
        return new FirstPresent<>(
                new MapCollapsed<>(date -> new NullSafe<>(date.getMonth()), partialDate),
                new Mapped<>(dateTime -> dateTime.getMonth() + 1, fullDate)
        ).value();
    }


    @Override
    public int day()
    {
        // Like month, this needs a day from at least one of the two sources.
        return new FirstPresent<>(
                new MapCollapsed<>(date -> new NullSafe<>(date.getDate()), partialDate),
                new Mapped<>(DateTime::getDayOfMonth, fullDate)
        ).value();
    }
}
