/*
 * Adapts a biweekly VAlarm into AlarmData, reading its ACTION and TRIGGER in the context of the
 * owning event's InstantData. action() maps the action text to an AlarmData.Action. minutes()
 * turns the trigger into minutes before the event start, trying a relative duration first and then
 * an absolute date. id() derives identity through AlarmData.TYPE, which RemoveAlarmData uses to
 * find alarms to delete.
 */
package com.meltarix.davsync.syncframework.caldav.alarms.entities;

import biweekly.component.VAlarm;
import biweekly.parameter.Related;
import biweekly.property.Trigger;
import biweekly.util.Duration;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.dmfs.jems.optional.adapters.FirstPresent;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.predicate.composite.AnyOf;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.single.combined.Backed;

public final class VAlarmAlarmData implements AlarmData
{
    private final VAlarm vAlarm;
    /**
     * Supplies the event start and duration, needed to resolve END-related and absolute-date
     * triggers against the start.
     */
    private final InstantData instantData;

    public VAlarmAlarmData(VAlarm vAlarm, InstantData instantData)
    {
        this.vAlarm = vAlarm;
        this.instantData = instantData;
    }

    @Override
    public Action action()
    {
        // The action is upper-cased with an English locale so that "display" matches DISPLAY; both
        // X-EMAIL and EMAIL map to EMAIL, and any other value falls to UNSUPPORTED.
        return new Switch<>(
                new Case<>(
                        new Equals<>("DISPLAY"),
                        Action.ALERT
                ),
                new Case<>(
                        new AnyOf<>("X-EMAIL", "EMAIL"),
                        Action.EMAIL
                ),
                new Default<>(Action.UNSUPPORTED)
        ).value(vAlarm.getAction().getValue().toUpperCase(Locale.ENGLISH));
    }

    @Override
    public int minutes()
    {

        // A duration trigger takes precedence, an absolute date trigger is the fallback, and
        // Backed yields 0 if there is no trigger or it has neither. For a date trigger the result
        // is start minus trigger time, so a date 10 minutes before start gives 600000 ms, i.e. 10
        // minutes.
        long millis = new Backed<>(
                new FirstPresent<>(
                        // try to parse a duration first
                        new Mapped<>(
                                deltaMillis -> {
                                    // END-related offsets are shifted by the event duration to
                                    // make them start-relative: -PT15M on a 60 minute event gives
                                    // -900000 + 3600000 = 2700000, negated to -2700000, i.e. -45
                                    // minutes (45 minutes after start).
                                    if(Related.END.equals(vAlarm.getTrigger().getRelated()))
                                    {
                                        deltaMillis += instantData.duration().toMillis();
                                    }
                                    return -deltaMillis; // VALARM uses negative values for alarms before the event, whereas we use positive values
                                },
                                new Mapped<>(Duration::toMillis, // convert to millis
                                        new MapCollapsed<>(    // Optional<Optional<Duration>> -> Optional<Duration>
                                                (Trigger trigger) -> new NullSafe<>(trigger.getDuration()), // Optional<Duration>
                                                new NullSafe<>(vAlarm.getTrigger())))),
                        // as fallback try to parse it as a date
                        new Mapped<>(
                                (Date date) -> instantData.dtStart().getTimestamp() - date.getTime(),
                                new MapCollapsed<>(    // Optional<Optional<Date>> -> Optional<Date>
                                        (Trigger trigger) -> new NullSafe<>(trigger.getDate()), // Optional<Date>
                                        new NullSafe<>(vAlarm.getTrigger()))))
                , (long) 0).value();

        // The conversion truncates toward zero, so 90 seconds becomes 1 minute and -90 seconds
        // becomes -1.
        return (int) TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    @Override
    public Id<AlarmData> id()
    {
        return TYPE.idOf(this);
    }
}
