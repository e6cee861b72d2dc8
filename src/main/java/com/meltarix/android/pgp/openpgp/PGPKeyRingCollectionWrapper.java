package com.meltarix.android.pgp.openpgp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.bcpg.ArmoredInputStream;
import org.bouncycastle.openpgp.PGPKeyRing;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;

import timber.log.Timber;

/**
 * The key rings read from a stream (armored or binary, one or more blocks). Rings without a
 * master key or without a valid user id are left out.
 */
public class PGPKeyRingCollectionWrapper {

    private final List<PGPKeyRingWrapper> keyRings;

    private PGPKeyRingCollectionWrapper(List<PGPKeyRingWrapper> keyRings) {
        this.keyRings = keyRings;
    }

    public static PGPKeyRingCollectionWrapper read(InputStream inputStream) throws IOException {
        List<PGPKeyRingWrapper> keyRings = new ArrayList<>();
        InputStream decoderStream = PGPUtil.getDecoderStream(inputStream);
        do {
            PGPObjectFactory factory = new PGPObjectFactory(decoderStream, new BcKeyFingerprintCalculator());
            Object object;
            while ((object = factory.nextObject()) != null) {
                if (object instanceof PGPKeyRing) {
                    try {
                        PGPKeyRingWrapper wrapper = PGPKeyRingWrapper.wrap((PGPKeyRing) object);
                        if (wrapper.isValid()) {
                            keyRings.add(wrapper);
                        }
                    } catch (IllegalStateException e) {
                        Timber.w(e, "skipping key ring without master key");
                    }
                }
            }
        } while (decoderStream instanceof ArmoredInputStream && !((ArmoredInputStream) decoderStream).isEndOfStream());
        return new PGPKeyRingCollectionWrapper(keyRings);
    }

    public List<PGPKeyRingWrapper> getKeyRings() {
        return Collections.unmodifiableList(keyRings);
    }
}
