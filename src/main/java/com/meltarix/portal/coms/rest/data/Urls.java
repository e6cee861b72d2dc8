/*
 * Exposes CEPContainer's list through url-named accessors, because getCeps is @JsonIgnore; the
 * list therefore reaches JSON under the "url" property.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Urls extends CEPContainer<Url> implements Serializable {
    public List<Url> getUrl() {
        return super.getCeps();
    }

    public void setUrl(List<Url> add) {
        super.setCeps(add);
    }

    public void addUrl(Url add) {
        super.addCep(add);
    }
}
