package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a field to the database column of the given name, for {@code MicroOrm}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String value();

    /**
     * A read-only column is filled from the cursor but never written to ContentValues.
     */
    boolean readonly() default false;
}
