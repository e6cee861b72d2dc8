// A stand-in for the Criteo Publisher SDK (not served on Maven Central): makes loggers
// (this SDK's own class name).
package com.criteo.publisher.logging;

public final class h {

    private h() {
    }

    public static g b(Class<?> type) {
        return new g(type.getSimpleName());
    }
}
