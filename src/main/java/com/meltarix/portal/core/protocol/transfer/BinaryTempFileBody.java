package com.meltarix.portal.core.protocol.transfer;

import com.meltarix.portal.core.exception.MessagingException;

import org.apache.commons.io.IOUtils;
import org.apache.james.mime4j.codec.Base64OutputStream;
import org.apache.james.mime4j.codec.QuotedPrintableOutputStream;
import org.apache.james.mime4j.util.MimeUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A body whose decoded content lies in a temporary file (in the directory set with
 * {@link #setTempDirectory}), so large parts of a parsed message need not be held in memory. It
 * is written again in its transfer encoding.
 */
public class BinaryTempFileBody implements Body {

    /**
     * Gives the directory for the temporary files, looked up each time one is created.
     */
    public interface TempDirectoryProvider {
        File getTempDirectory();
    }

    private static TempDirectoryProvider tempDirectoryProvider;

    private final String encoding;

    private File file;

    public BinaryTempFileBody(String encoding) {
        this.encoding = encoding;
    }

    public static void setTempDirectory(TempDirectoryProvider provider) {
        tempDirectoryProvider = provider;
    }

    static File getTempDirectory() {
        if (tempDirectoryProvider == null) {
            throw new TempDirectoryNotSetException();
        }
        return tempDirectoryProvider.getTempDirectory();
    }

    /**
     * Where the decoded content is to be written; replaces any earlier content.
     */
    public OutputStream getOutputStream() throws IOException {
        file = File.createTempFile("body", null, getTempDirectory());
        file.deleteOnExit();
        return new FileOutputStream(file);
    }

    public long getSize() {
        return file == null ? 0L : file.length();
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        if (file == null) {
            return new ByteArrayInputStream(new byte[0]);
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new MessagingException("Unable to open body", e);
        }
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        try (InputStream in = getInputStream()) {
            if (MimeUtil.isBase64Encoding(encoding)) {
                Base64OutputStream base64 = new Base64OutputStream(new TextBody.NonClosingOutputStream(out));
                IOUtils.copy(in, base64);
                base64.close();
            } else if (MimeUtil.isQuotedPrintableEncoded(encoding)) {
                QuotedPrintableOutputStream quotedPrintable =
                        new QuotedPrintableOutputStream(new TextBody.NonClosingOutputStream(out), false);
                IOUtils.copy(in, quotedPrintable);
                quotedPrintable.close();
            } else {
                IOUtils.copy(in, out);
            }
        }
    }
}
