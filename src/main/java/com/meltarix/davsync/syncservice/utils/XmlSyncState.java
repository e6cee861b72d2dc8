package com.meltarix.davsync.syncservice.utils;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.SyncStateContract;

import org.dmfs.android.syncstate.SyncState;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.ElementMapObjectBuilder;
import org.dmfs.xmlobjects.pull.XmlObjectPull;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.pull.XmlPath;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A {@link SyncState} kept as an XML document in the sync state table of the synced content provider (see {@link
 * SyncStateContract}), one row per account.
 */
public final class XmlSyncState implements SyncState
{
    private static final QualifiedName ROOT = QualifiedName.get("com.meltarix.syncstate", "syncstate");
    private static final Map<XmlContext, ElementDescriptor<Map<ElementDescriptor<?>, Object>>> ROOTS = new WeakHashMap<>();

    private final Context context;
    private final Account account;
    private final String authority;
    private final Map<ElementDescriptor<?>, Object> values = new HashMap<>();
    private ElementDescriptor<Map<ElementDescriptor<?>, Object>> root;


    public XmlSyncState(Context context, Account account, String authority)
    {
        this.context = context;
        this.account = account;
        this.authority = authority;
    }


    private static synchronized ElementDescriptor<Map<ElementDescriptor<?>, Object>> root(XmlContext xmlContext)
    {
        ElementDescriptor<Map<ElementDescriptor<?>, Object>> root = ROOTS.get(xmlContext);
        if (root == null)
        {
            root = ElementDescriptor.register(ROOT, new ElementMapObjectBuilder(), xmlContext);
            ROOTS.put(xmlContext, root);
        }
        return root;
    }


    private Uri syncStateUri()
    {
        return Uri.parse("content://" + authority + "/syncstate").buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", account.name)
                .appendQueryParameter("account_type", account.type)
                .build();
    }


    @Override
    public void load(XmlContext xmlContext)
    {
        root = root(xmlContext);
        values.clear();
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(authority);
        if (client == null)
        {
            throw new IllegalStateException(String.format("No content provider for %s", authority));
        }
        try
        {
            byte[] data = SyncStateContract.Helpers.get(client, syncStateUri(), account);
            if (data == null || data.length == 0)
            {
                return;
            }
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(data), "UTF-8");
            XmlObjectPull pull = new XmlObjectPull(parser);
            pull.setContext(xmlContext);
            Map<ElementDescriptor<?>, Object> stored = pull.pull(root, null, new XmlPath());
            if (stored != null)
            {
                values.putAll(stored);
            }
        }
        catch (RemoteException | XmlPullParserException | XmlObjectPullParserException | IOException e)
        {
            throw new IllegalStateException("Can't read the sync state", e);
        }
        finally
        {
            client.close();
        }
    }


    @Override
    public void store()
    {
        if (root == null)
        {
            throw new IllegalStateException("store() before load()");
        }
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(authority);
        if (client == null)
        {
            throw new IllegalStateException(String.format("No content provider for %s", authority));
        }
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            SerializerContext serializerContext = new SerializerContext(root.getContext());
            XmlObjectSerializer serializer = new XmlObjectSerializer();
            serializer.setOutput(serializerContext, out, "UTF-8");
            serializer.serialize(serializerContext, root, values);
            SyncStateContract.Helpers.set(client, syncStateUri(), account, out.toByteArray());
        }
        catch (RemoteException | SerializerException | IOException e)
        {
            throw new IllegalStateException("Can't write the sync state", e);
        }
        finally
        {
            client.close();
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(ElementDescriptor<T> key)
    {
        return (T) values.get(key);
    }


    @Override
    public <T> void set(ElementDescriptor<T> key, T value)
    {
        if (value == null)
        {
            values.remove(key);
        }
        else
        {
            values.put(key, value);
        }
    }
}
