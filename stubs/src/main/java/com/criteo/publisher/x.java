// A stand-in for the Criteo Publisher SDK (not served on Maven Central): a task whose work is a()
// (this SDK's own class name).
package com.criteo.publisher;

public abstract class x implements Runnable {

    public abstract void a();

    @Override
    public final void run() {
        a();
    }
}
