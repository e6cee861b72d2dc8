package com.meltarix.android.pgp.model;

import com.meltarix.android.pgp.exception.PrettyGoodException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPException;

/**
 * Wraps a decrypted stream and demands that verifyIntegrity be called before close.
 */
public class VerifiableInputStream extends FilterInputStream {

    private final PGPEncryptedData publicKeyEncryptedData;
    private boolean isVerified;

    public VerifiableInputStream(InputStream in, PGPEncryptedData publicKeyEncryptedData) {
        super(in);
        this.publicKeyEncryptedData = publicKeyEncryptedData;
    }

    /**
     * Verifies the entire message before closing the stream.
     * The stream can be closed at any time.
     *
     * @return true if verification was successful, else false.
     * @throws PrettyGoodException if the integrity check fails with an exception
     */
    public boolean verifyIntegrity() throws PrettyGoodException {
        // Marked verified before the check runs, so even a false result or an exception still
        // allows a clean close.
        isVerified = true;
        try {
            return publicKeyEncryptedData.verify();
        } catch (IOException | PGPException e) {
            throw new PrettyGoodException("Exception during checking integrity", e);
        }
    }

    @Override
    public void close() throws IOException {
        // The underlying stream is closed first, so it is released even when the
        // missing-verification exception follows.
        in.close();

        if (!isVerified) {
            throw new IOException("Data integrity was not checked. Before closing call verifyIntegrity()");
        }
    }
}
