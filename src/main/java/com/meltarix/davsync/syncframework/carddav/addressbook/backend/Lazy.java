package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * A value that is only loaded from the server when it is asked for.
 */
public interface Lazy<T>
{
    T get() throws ProtocolException, ProtocolError, IOException;
}
