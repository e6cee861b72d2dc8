/*
 * Exposes CEPContainer's list through email-named accessors, because getCeps is @JsonIgnore; the
 * list therefore reaches JSON under the "email" property.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Emails extends CEPContainer<Email> implements Serializable {
    public List<Email> getEmail() {
        return super.getCeps();
    }

    public void setEmail(List<Email> add) {
        super.setCeps(add);
    }

    public void addEmail(Email add) {
        super.addCep(add);
    }
}
