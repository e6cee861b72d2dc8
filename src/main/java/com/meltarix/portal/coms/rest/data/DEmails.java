/*
 * Exposes CEPContainer's list through dEmail-named accessors, because getCeps is @JsonIgnore; the
 * list therefore reaches JSON under those accessor names.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DEmails extends CEPContainer<DEmail> implements Serializable {
    public List<DEmail> getDEmail() {
        return super.getCeps();
    }

    public void setDEmail(List<DEmail> add) {
        super.setCeps(add);
    }

    public void addDEmail(DEmail add) {
        super.addCep(add);
    }
}
