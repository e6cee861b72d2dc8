/*
 * Offers one static call whose only effect is to construct a throwaway DummyJsonProperty, which
 * makes the runtime load the JsonProperty interface it implements before any later use of it.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Annotation;

/**
 * Forces the Jackson annotation classes to be loaded by instantiating a dummy implementation.
 */
public class AnnotationBugFixHelper {

    /**
     * Keeps the class static-only, so loadAnnotationClasses is the only way in.
     */
    private AnnotationBugFixHelper() {
        // Not called intentionally
    }

    public static void loadAnnotationClasses() {
        // The new object is dropped at once; constructing it is what loads the classes.
        new DummyJsonProperty();
    }

    /**
     * Every member returns a null, zero, empty or false placeholder, since loadAnnotationClasses
     * discards the instance without reading any of them.
     */
    static class DummyJsonProperty implements JsonProperty {

        @Override
        public Access access() {
            return null;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return null;
        }

        @Override
        public String defaultValue() {
            return null;
        }

        @Override
        public int index() {
            return 0;
        }

        @Override
        public String namespace() {
            return "";
        }

        @Override
        public boolean required() {
            return false;
        }

        @Override
        public String value() {
            return null;
        }
    }
}
