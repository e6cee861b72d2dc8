package com.meltarix.portal.helper;

/**
 * Conversions between arrays of primitives and of their boxed types.
 */
public final class PrimitivesUtils {

    private PrimitivesUtils() {
    }

    public static Long[] toArray(long[] values) {
        Long[] result = new Long[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }

    public static long[] toPrimitiveArray(java.util.Collection<Long> values) {
        long[] result = new long[values.size()];
        int i = 0;
        for (Long value : values) {
            result[i++] = value;
        }
        return result;
    }
}
