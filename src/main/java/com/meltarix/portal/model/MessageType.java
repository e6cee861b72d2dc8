package com.meltarix.portal.model;

/**
 * Describes possible types of incoming messages.
 */
public enum MessageType {

    /**
     * Abs Ad.
     */
    EMAIL_AD("emailAd"),

    /**
     * Push news
     */
    EMAIL_NEWS("emailNews"),

    /**
     * Normal Abs email type.
     */
    EMAIL("email"),

    /**
     * chrometab.
     */
    CHROMETAB("browser"),

    /**
     * google
     */
    GOOGLE("google"),

    /**
     * criteo
     */
    CRITEO("criteo"),

    /**
     * leadgen
     */
    LEADGEN("UPP"),

    /**
     * Fallback for unrecognised types.
     */
    UNKNOWN("unknown");

    private final String text;

    MessageType(String text) {
        this.text = text;
    }

    /**
     * Returns a type that corresponds to the provided keyword.
     *
     * @param text a string to search for.
     * @return a corresponding type or {@code UNKNOWN} if nothing was found.
     */
    public static MessageType fromString(String text) {
        // Matching ignores case; null or no match returns UNKNOWN, never null.
        if (text != null) {
            for (MessageType value : MessageType.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return value;
                }
            }
        }
        return UNKNOWN;
    }

    /**
     * Extracts type from search result.
     * EMAIL is mapped to EMAIL_AD, unmatched values give UNKNOWN and a missing value gives EMAIL_AD.
     * @param text search result
     * @return MessageType
     */
    public static MessageType fromInboxAdResponse(String text) {
        // Null and empty text both fall through to EMAIL_AD, so an ad response without a type
        // counts as a regular inbox ad.
        if (text != null && (text.length() > 0)) {
            for (MessageType value : MessageType.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    // Inbox ad responses report plain ads as "email"; they are mapped to EMAIL_AD
                    // so callers never see EMAIL from this method.
                    if (value == MessageType.EMAIL) {
                        return MessageType.EMAIL_AD;
                    }
                    return value;
                }
            }
            // A non-empty value that matches no constant gives UNKNOWN, unlike a missing value.
            return MessageType.UNKNOWN;
        }
        return MessageType.EMAIL_AD;
    }

    public String getText() {
        return this.text;
    }

    public static boolean isEmail(String text) {
        return EMAIL.getText().equals(text);
    }

    public static boolean isInboxAd(String text) {
        // Case-sensitive, unlike fromString; "browser" and "UPP" also count as inbox ads.
        return EMAIL_AD.getText().equals(text) || CHROMETAB.getText().equals(text) || LEADGEN.getText().equals(text);
    }

    public static boolean isGoogleAd(String text){
        return GOOGLE.getText().equals(text);
    }

    public static boolean isCriteoAd(String text) {
        return CRITEO.getText().equals(text);
    }

    public static boolean isNews(String text) {
        return EMAIL_NEWS.getText().equals(text);
    }
}
