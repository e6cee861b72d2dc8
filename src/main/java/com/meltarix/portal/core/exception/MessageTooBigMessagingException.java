package com.meltarix.portal.core.exception;

/**
 * The message is larger than the app can store or send.
 */
public class MessageTooBigMessagingException extends MessagingException {

    public MessageTooBigMessagingException() {
        super("Message too big", true);
    }
}
