/*
 * Builds a DAV sync-collection report body from a sync token, a SyncLevel and the properties to
 * fetch. serializeChildren writes them in a fixed order: sync-token, then sync-level, then the
 * prop element. The fields are set once at construction, and the instance is its own serializer.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * A {@link SyncCollection} implementation which gets the properties from a {@link PropTypes}.
 *
 */
public final class PropertySyncCollection implements SyncCollection, Serializer<SyncCollection> {
    private final PropTypes properties;
    private final SyncLevel syncLevel;
    private final String syncToken;

    public PropertySyncCollection(PropTypes properties, SyncLevel syncLevel, String syncToken) {
        this.properties = properties;
        this.syncLevel = syncLevel;
        this.syncToken = syncToken;
    }

    @Override
    public QualifiedName qualifiedName() {
        return QualifiedName.get("DAV:", "sync-collection");
    }

    @Override
    public void serializeChildren(ChildWriter childWriter, SerializerContext context)
            throws IOException, SerializerException {
        // The order token, level, prop follows the element order the sync-collection report
        // defines, so these three calls must stay in this sequence.
        childWriter.write(WebDav.SYNC_TOKEN, syncToken, context);
        // The level is passed as the SyncLevel enum, whose string form is "1" for ONE and
        // "infinite" for INFINITE.
        childWriter.write(WebDav.SYNC_LEVEL, syncLevel, context);
        childWriter.write(properties, context);
    }

    @Override
    public void serializeAttributes(AttributeWriter attributeWriter, SerializerContext context) {
        // nothing to do
    }

    @Override
    public Serializer<SyncCollection> serializer() {
        return this;
    }
}
