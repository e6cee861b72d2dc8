/*
 * Exposes CEPContainer's list through address-named accessors, because getCeps is @JsonIgnore; the
 * list therefore reaches JSON under the "address" property.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Addresses extends CEPContainer<Address> implements Serializable {
    public List<Address> getAddress() {
        return super.getCeps();
    }

    public void setAddress(List<Address> add) {
        super.setCeps(add);
    }

    public void addAddress(Address add) {
        super.addCep(add);
    }
}
