/*
 * Maps three lower-case wire strings to resource kinds, both for Jackson, which writes and reads
 * the string form, and for cursor rows holding that string.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.meltarix.portal.android.lib.string.StringUtils;

public enum ResourceType {
    FILE("file"), CONTAINER("container"), ALIASCONTAINER("aliascontainer");

    private final String value;

    ResourceType(String value){
        this.value = value;
    }

    @JsonValue
    public String getValue(){
        return this.value;
    }

    @JsonCreator
    public static ResourceType getEnum(String value){
        for(ResourceType resourceType : ResourceType.values()){
            if(StringUtils.areEqual(value, resourceType.getValue())){
                return resourceType;
            }
        }
        return null;
    }

    public static ResourceType fromCursor(Cursor cursor) {
        String type = cursor.getString(cursor.getColumnIndex("resourceType"));
        return ResourceType.getEnum(type);
    }

    /**
     * Returns the wire string, such as "file", not the constant name FILE.
     */
    public String getName() {
        return getValue();
    }
}
