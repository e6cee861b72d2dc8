// A stand-in for the Criteo Publisher SDK (not served on Maven Central): a native ad unit.
package com.criteo.publisher.model;

public final class NativeAdUnit extends AdUnit {

    public NativeAdUnit(String adUnitId) {
        super(adUnitId);
    }
}
