/*
 * Exposes CEPContainer's list through messenger-named accessors, because getCeps is @JsonIgnore;
 * the list therefore reaches JSON under the "messenger" property.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Messengers extends CEPContainer<Messenger> implements Serializable {
    public List<Messenger> getMessenger() {
        return super.getCeps();
    }

    public void setMessenger(List<Messenger> add) {
        super.setCeps(add);
    }

    public void addMessenger(Messenger add) {
        super.addCep(add);
    }

}
