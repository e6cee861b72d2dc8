/*
 * Exposes CEPContainer's list through phone-named accessors, because getCeps is @JsonIgnore; the
 * list therefore reaches JSON under the "phone" property.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Phones extends CEPContainer<Phone> implements Serializable {
    public List<Phone> getPhone() {
        return super.getCeps();
    }

    public void setPhone(List<Phone> add) {
        super.setCeps(add);
    }

    public void addPhone(Phone add) {
        super.addCep(add);
    }
}
