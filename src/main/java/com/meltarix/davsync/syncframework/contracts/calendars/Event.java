package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An event: a directory of its instances (the master and its exceptions).
 */
public interface Event extends Directory<Event>
{
    Type<Event> TYPE = new Type.Named<>("event");
}
