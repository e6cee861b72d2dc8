/*
 * Forces Jackson's JsonProperty annotation type to be loaded by constructing a throwaway class
 * that implements it. Callers invoke loadAnnotationClasses, and the created object is discarded
 * right away.
 */
package com.meltarix.portal.helper;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Annotation;

public class AnnotationBugFixHelper {
    private AnnotationBugFixHelper() {
    }

    /**
     * Preloads the Jackson annotation classes by instantiating a dummy {@link JsonProperty} implementation.
     */
    public static void loadAnnotationClasses() {
        // Only if you instantiate preloads it
        @SuppressWarnings("unused")
        Object object = new DummyJsonProperty();
    }

    /**
     * Stub whose methods return null, false, 0 or an empty string. Those values are never read,
     * because the instance exists only so that the JVM loads this class and the interface it
     * implements.
     */
    static class DummyJsonProperty implements JsonProperty {
        @Override
        public Class<? extends Annotation> annotationType() {
            return null;
        }

        @Override
        public boolean required() {
            return false;
        }

        @Override
        public int index() {
            return 0;
        }

        @Override
        public String defaultValue() {
            return null;
        }

        @Override
        public String namespace() {
            return "";
        }

        @Override
        public Access access() {
            return null;
        }

        @Override
        public String value() {
            return null;
        }
    }
}
