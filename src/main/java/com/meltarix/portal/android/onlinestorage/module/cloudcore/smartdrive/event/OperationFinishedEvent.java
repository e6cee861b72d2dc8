package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event;

/**
 * Posted on the EventBus once an operation (a single RestFS operation or a compound one) has run
 * successfully, so screens can react to what it changed.
 */
public class OperationFinishedEvent {

    private final Object operation;

    private OperationFinishedEvent(Object operation) {
        this.operation = operation;
    }

    public static OperationFinishedEvent createSuccess(Object operation) {
        return new OperationFinishedEvent(operation);
    }

    /**
     * The operation that finished.
     */
    public Object getOperation() {
        return operation;
    }
}
