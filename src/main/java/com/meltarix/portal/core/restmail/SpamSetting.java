/*
 * Holds the spam settings list that Jackson reads from the "@spam" property and maps it to one of
 * three spam modes.
 */
package com.meltarix.portal.core.restmail;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SpamSetting {
    
    @JsonCreator
    public SpamSetting(@JsonProperty("@spam") final List<String> spamTypes) {
        this.spam = spamTypes;
    }

    public List<String> getSpam() {
        return spam;
    }

    public enum SpamMode {
        THREE_WAY,
        TWO_WAY,
        OFF,
    }
    
    private final List<String> spam;

    /**
     * A null or empty list gives THREE_WAY. "off" wins over everything, so ["3way","off"] gives
     * OFF. Any other non-empty list without "3way", such as ["x"], gives TWO_WAY.
     */
    public SpamMode getSpamMode() {
        SpamMode spamMode = SpamMode.THREE_WAY;
        if (spam != null && spam.size() > 0) {
            if (spam.contains("off")) {
                spamMode = SpamMode.OFF;
            } else if (!spam.contains("3way")) {
                spamMode = SpamMode.TWO_WAY;
            }
        }
        return spamMode;
    }
}
