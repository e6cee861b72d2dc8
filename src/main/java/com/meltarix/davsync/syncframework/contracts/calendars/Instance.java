package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * One instance of an event: a directory of its data entities, alarms and attendees.
 */
public interface Instance extends Directory<Instance>
{
    Type<Instance> TYPE = new Type.Named<>("instance");
}
