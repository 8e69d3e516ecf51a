// Stand-in for the unavailable Firebase installations registrar; there is no component runtime, so
// its factory method returns a placeholder instance of this class.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar();
    }
}
