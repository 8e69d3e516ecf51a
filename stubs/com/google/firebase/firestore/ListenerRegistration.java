// Stand-in for the unavailable Firestore listener handle: remove() stops the listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
