/*
 * Reports an unsupported attachment type as a CommandException, so callers catch it like any other
 * command failure. Its constructor is package-private.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.commands.CommandException;

public class AttachmentTypeNotSupportedException extends CommandException {
    AttachmentTypeNotSupportedException(String msg) {
        super(msg);
    }
}
