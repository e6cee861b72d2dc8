package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * A contact's phone number on the contacts server.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Phone extends BaseCEP {

    private String value;

    public Phone() {
    }

    public Phone(String value, Classifier classifier) {
        this.value = value;
        setClassifier(classifier);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
