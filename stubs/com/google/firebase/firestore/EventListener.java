// Stand-in for the unavailable Firestore snapshot callback; the stand-in store never reports errors,
// so error is always null.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
