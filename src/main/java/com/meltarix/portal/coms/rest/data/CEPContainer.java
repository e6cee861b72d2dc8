package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for addresses, phones, emails and so on
 */
public abstract class CEPContainer<T extends BaseCEP> {
    private String uri;

    private List<T> ceps = new ArrayList<T>();

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }


    /**
     * sets the uri for all included CEPs
     *
     * @param uri Base uri
     */
    public void setUriRecursively(String uri) {
        this.uri = uri;
        if (ceps != null) {
            for (T cep : ceps) {
                // Each child uri becomes the base uri plus "/" plus the child id. For base
                // "a/phones" and id 5 this gives "a/phones/5". A null id gives "a/phones/null".
                cep.setUri((uri + "/") + cep.getId());
            }
        }
    }

    /**
     * Gets the ceps, will be ignored in JSON serialization
     *
     * @return the ceps
     */
    @JsonIgnore
    public List<T> getCeps() {
        return ceps;
    }

    /**
     * Sets the ceps
     *
     * @param ceps the ceps to set
     */
    public void setCeps(List<T> ceps) {
        // The list is kept as given, and null is allowed. Later adds go to the caller's list, or
        // to a new one if null was passed.
        this.ceps = ceps;
    }

    /**
     * Additional setter to add to existing ceps List
     *
     * @param cep The cep to add
     */
    public void addCep(T cep) {
        if (this.ceps == null) {
            ceps = new ArrayList<T>();
        }
        ceps.add(cep);
    }
}
