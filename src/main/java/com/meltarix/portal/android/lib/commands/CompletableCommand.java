package com.meltarix.portal.android.lib.commands;

/**
 * A unit of (usually blocking) work without a result; run off the main thread by
 * {@link RxCommandExecutor}.
 */
public interface CompletableCommand {

    void doCommand() throws CommandException;
}
