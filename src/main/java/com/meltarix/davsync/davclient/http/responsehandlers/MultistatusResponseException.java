/*
 * Unchecked exception for failures while setting up or reading a multistatus XML body.
 */
package com.meltarix.davsync.davclient.http.responsehandlers;

class MultistatusResponseException extends RuntimeException {

    public MultistatusResponseException(String s, Throwable e) {
        super(s, e);
    }

}
