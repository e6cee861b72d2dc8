package com.meltarix.davsync.syncservice.utils;

import java.util.HashMap;
import java.util.Map;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.single.Single;

/**
 * A {@link Map} of the elements of an {@link Iterable}, each under the key the function gives for it. Of elements with
 * equal keys the last one stays.
 */
public final class MapCollected<K, V> implements Single<Map<K, V>>
{
    private final Function<? super V, ? extends K> keyFunction;
    private final Iterable<? extends V> values;


    public MapCollected(Function<? super V, ? extends K> keyFunction, Iterable<? extends V> values)
    {
        this.keyFunction = keyFunction;
        this.values = values;
    }


    @Override
    public Map<K, V> value()
    {
        Map<K, V> result = new HashMap<>();
        for (V value : values)
        {
            result.put(keyFunction.value(value), value);
        }
        return result;
    }
}
