package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One entry of a contact on the contacts server (an address, e-mail address, phone number, web
 * address or messenger id): its id, its uri and whether it is private or business.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class BaseCEP implements Serializable {

    public enum Classifier {
        PRIVATE, BUSINESS, OTHER
    }

    private String id;

    private String uri;

    private Classifier classifier;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Classifier getClassifier() {
        return classifier;
    }

    public void setClassifier(Classifier classifier) {
        this.classifier = classifier;
    }
}
