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
    private final Single<Map<K, V>> collector;


    public MapCollected(Function<? super V, ? extends K> keyFunction, Iterable<? extends V> values)
    {
        this(keyFunction, value -> value, values);
    }


    /**
     * A map of the values the value function gives for the elements, each under the key the key function gives.
     */
    public <E> MapCollected(Function<? super E, ? extends K> keyFunction, Function<? super E, ? extends V> valueFunction, Iterable<? extends E> elements)
    {
        this.collector = () -> {
            Map<K, V> result = new HashMap<>();
            for (E element : elements)
            {
                result.put(keyFunction.value(element), valueFunction.value(element));
            }
            return result;
        };
    }


    @Override
    public Map<K, V> value()
    {
        return collector.value();
    }
}
