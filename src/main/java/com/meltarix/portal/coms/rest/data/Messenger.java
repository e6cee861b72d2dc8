/*
 * Holds one messenger entry as a BaseCEP: a messenger name string paired with its value, with null
 * fields left out of the JSON.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Messenger extends BaseCEP {
    private String messenger;

    private String value;

    public Messenger() {
    }

    /**
     * Sets both strings and the classifier in one step; the no-arg constructor leaves all three
     * unset for Jackson to fill.
     */
    public Messenger(String messenger, String value, Classifier classifier) {
        this.messenger = messenger;
        this.value = value;
        setClassifier(classifier);

    }

    public String getMessenger() {
        return messenger;
    }

    public void setMessenger(String messenger) {
        this.messenger = messenger;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
