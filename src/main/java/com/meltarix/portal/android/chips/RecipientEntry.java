package com.meltarix.portal.android.chips;

/**
 * One recipient of a chips field: the name shown on the chip and the address it stands for.
 */
public class RecipientEntry {

    private final String displayName;
    private final String destination;
    private final boolean supportsAvatar;
    private final boolean hasPortrait;
    private final boolean isMDM;

    private RecipientEntry(String displayName, String destination, boolean supportsAvatar,
                           boolean hasPortrait, boolean isMDM) {
        this.displayName = displayName;
        this.destination = destination;
        this.supportsAvatar = supportsAvatar;
        this.hasPortrait = hasPortrait;
        this.isMDM = isMDM;
    }

    /**
     * An entry made from a name and an address (not from a contact of the address book).
     */
    public static RecipientEntry constructGeneratedEntry(String displayName, String address,
                                                         boolean supportsAvatar, boolean hasPortrait,
                                                         boolean isMDM) {
        return new RecipientEntry(displayName, address, supportsAvatar, hasPortrait, isMDM);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDestination() {
        return destination;
    }
}
