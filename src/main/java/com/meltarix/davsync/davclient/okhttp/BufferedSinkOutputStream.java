/*
 * Adapts an okio BufferedSink to the OutputStream API so that code writing to streams can feed an
 * OkHttp request body; each write and close goes straight through to the sink.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

public class BufferedSinkOutputStream extends OutputStream{

    private final BufferedSink sink;


    public BufferedSinkOutputStream(BufferedSink sink) {
        this.sink = sink;
    }

    @Override
    public void write(byte[] b) throws IOException {
        sink.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        sink.write(b, off, len);
    }

    @Override
    public void write(int b) throws IOException {
        // Only the low eight bits are kept, e.g. 0x141 is written as the single byte 0x41.
        sink.write(new byte[] { (byte) (b) });
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
