// Stand-in for the unavailable Firestore registrar; there is no component runtime, so its factory
// method returns a placeholder instance of this class.
package com.google.firebase.firestore;

import com.google.firebase.components.ComponentContainer;

public final class FirestoreRegistrar {
    public static Object a(ComponentContainer container) {
        return new FirestoreRegistrar();
    }
}
