package com.meltarix.portal.core.exception;

/**
 * The device has no room left to store the message.
 */
public class NoFreeSpaceException extends Exception {

    public NoFreeSpaceException() {
        super("No free space left on the device");
    }
}
