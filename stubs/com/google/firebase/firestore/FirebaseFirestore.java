// Stand-in for the unavailable Cloud Firestore client: the entry point to the in-memory store that
// is shared by the whole process.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** A top-level collection, or a nested one given as a path ("partidas/1234/players"). */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(MemoryStore.join("", collectionPath, false));
    }
}
