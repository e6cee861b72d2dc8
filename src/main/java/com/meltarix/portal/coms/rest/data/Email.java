package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * A contact's e-mail address on the contacts server.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Email extends BaseCEP {

    private String value;

    public Email() {
    }

    public Email(String value, Classifier classifier) {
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
