package com.meltarix.android.pgp.controller.crypto;

/**
 * Asked by a running decryption whether it should stop early.
 */
public interface CancelledInterface {
    boolean isCancelled();
}
