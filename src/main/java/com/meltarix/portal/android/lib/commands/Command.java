package com.meltarix.portal.android.lib.commands;

/**
 * A unit of (usually blocking) work with a result; run off the main thread by
 * {@link RxCommandExecutor}.
 */
public interface Command<T> {

    T doCommand() throws CommandException;
}
