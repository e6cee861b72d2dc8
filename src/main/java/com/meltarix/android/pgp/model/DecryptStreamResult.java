/*
 * Wraps the outcome of a decryption: a successful result holds the decrypted stream together with
 * the encrypted data used to check integrity, and a failed one holds no stream. Callers read from
 * getResult, call verifyIntegrity, then close; closing drops the stream, so verification is
 * impossible afterwards.
 */
package com.meltarix.android.pgp.model;

import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.portal.android.lib.util.Io;

import java.io.Closeable;
import java.io.InputStream;

import org.bouncycastle.openpgp.PGPEncryptedData;

public class DecryptStreamResult extends CryptoResult implements Closeable {
    private VerifiableInputStream resultStream;

    public static DecryptStreamResult createSuccessfulResult(InputStream decryptedInputStream, PGPEncryptedData encryptedData, int errorCode) {
        // Always uses result code 1 with the caller's error code.
        return new DecryptStreamResult(decryptedInputStream, encryptedData, 1, errorCode);
    }

    public static DecryptStreamResult createFailedResult(int resultCode) {
        // The error code is fixed at 0 and no stream is set, so verifyIntegrity on this result
        // throws.
        return new DecryptStreamResult(resultCode, 0);
    }

    public static DecryptStreamResult createFailedResult() {
        // Uses 2 both for the result code and for the error code.
        return new DecryptStreamResult(2, 2);
    }

    private DecryptStreamResult(InputStream decryptedInputStream, PGPEncryptedData encryptedData, @ResultCode int resultCode, int errorCode) {
        super(resultCode, errorCode);
        resultStream = new VerifiableInputStream(decryptedInputStream, encryptedData);
    }

    private DecryptStreamResult(@ResultCode int resultCode, int errorCode) {
        super(resultCode, errorCode);
    }

    public VerifiableInputStream getResult() {
        return resultStream;
    }

    /**
     * Replacing the stream also changes what verifyIntegrity checks and what close releases.
     */
    public void setResult(VerifiableInputStream resultStream) {
        this.resultStream = resultStream;
    }

    /**
     * Verifies the entire message before closing the stream.
     * The stream can be closed at any time.
     *
     * @return true if verification was successful, else false.
     * @throws PrettyGoodException if there is no stream or the check fails
     */
    public boolean verifyIntegrity() throws PrettyGoodException {
        if (resultStream == null) {
            throw new PrettyGoodException("resultStream == null");
        }

        return resultStream.verifyIntegrity();
    }

    @Override
    public void close() {
        if(resultStream != null) {
            Io.closeQuietly(resultStream);
            // Clearing the field makes a second close do nothing and makes later verifyIntegrity
            // calls throw.
            resultStream = null;
        }
    }
}
