package com.meltarix.portal.android.lib.moduleintegrator.host.model;

/**
 * Implementations serve as keys for tracker mapping, so equals and hashCode are redeclared to
 * require value equality.
 */
public interface HostTrackerSection {

    /**
     * @return optional, 3 char ordinal when using the trop pixel tracker
     */
    String getTropPixelSection();

    /**
     * @return optional, 3 char ordinal when using the brain pixel tracker
     */
    String getBrainPixelSection();

    /**
     * @return true if the tracker section is VIP (bypassing consent dialog settings)
     */
    boolean isVIP();

    /**
     * Two sections with the same pixel sections and VIP flag should compare equal, so each
     * implementation must override this.
     */
    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
