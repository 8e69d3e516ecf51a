// Stand-in for the unavailable Firebase executors registrar; there is no component runtime, so its
// factory methods return a placeholder instance of this class.
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentContainer;

public final class ExecutorsRegistrar {
    public static Object a(ComponentContainer container) {
        return new ExecutorsRegistrar();
    }

    public static Object d(ComponentContainer container) {
        return new ExecutorsRegistrar();
    }

    public static Object e(ComponentContainer container) {
        return new ExecutorsRegistrar();
    }

    public static Object g(ComponentContainer container) {
        return new ExecutorsRegistrar();
    }
}
