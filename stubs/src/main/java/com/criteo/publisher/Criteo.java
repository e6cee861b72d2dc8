// A stand-in for the Criteo Publisher SDK (not served on Maven Central): the SDK's entry, initialised once for a publisher id and
// its ad units. No bidder is reached, so every bid request is answered with no bid.
package com.criteo.publisher;

import android.app.Application;

import com.criteo.publisher.model.AdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Criteo {

    private static volatile Criteo instance;

    private final String publisherId;
    private final List<AdUnit> adUnits;
    private final boolean debugLogsEnabled;

    private Criteo(String publisherId, List<AdUnit> adUnits, boolean debugLogsEnabled) {
        this.publisherId = publisherId;
        this.adUnits = Collections.unmodifiableList(new ArrayList<>(adUnits));
        this.debugLogsEnabled = debugLogsEnabled;
    }

    public static Criteo getInstance() {
        Criteo criteo = instance;
        if (criteo == null) {
            throw new IllegalStateException("You must call Criteo.Builder().init() before calling Criteo.getInstance()");
        }
        return criteo;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public List<AdUnit> getAdUnits() {
        return adUnits;
    }

    public boolean isDebugLogsEnabled() {
        return debugLogsEnabled;
    }

    public void loadBid(AdUnit adUnit, BidResponseListener listener) {
        listener.onResponse(null);
    }

    public static final class Builder {

        private final Application application;
        private final String publisherId;
        private List<AdUnit> adUnits = new ArrayList<>();
        private boolean debugLogsEnabled;

        public Builder(Application application, String publisherId) {
            this.application = application;
            this.publisherId = publisherId;
        }

        public Builder adUnits(List<AdUnit> adUnits) {
            this.adUnits = adUnits == null ? new ArrayList<>() : adUnits;
            return this;
        }

        public Builder debugLogsEnabled(boolean enabled) {
            this.debugLogsEnabled = enabled;
            return this;
        }

        public Criteo init() throws CriteoInitException {
            if (application == null) {
                throw new CriteoInitException("Application reference is required");
            }
            if (publisherId == null || publisherId.isEmpty()) {
                throw new CriteoInitException("Criteo Publisher Id is required");
            }
            synchronized (Criteo.class) {
                if (instance == null) {
                    instance = new Criteo(publisherId, adUnits, debugLogsEnabled);
                }
                return instance;
            }
        }
    }
}
