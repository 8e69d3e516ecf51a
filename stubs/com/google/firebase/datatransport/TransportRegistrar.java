// Stand-in for the unavailable Firebase data-transport registrar; there is no component runtime, so
// its factory method returns a placeholder instance of this class.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return new TransportRegistrar();
    }
}
