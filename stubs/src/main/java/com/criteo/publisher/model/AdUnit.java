// A stand-in for the Criteo Publisher SDK (not served on Maven Central): an ad unit, named by its id.
package com.criteo.publisher.model;

public abstract class AdUnit {

    private final String adUnitId;

    protected AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
