// Stand-in for the unavailable Firestore collection reference: a collection path in the in-memory
// store, queryable like any Query.
package com.google.firebase.firestore;

import java.util.Collections;

public final class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path, Collections.emptyList(), Collections.emptyList());
    }

    public String getId() {
        return MemoryStore.lastSegment(collectionPath);
    }

    public String getPath() {
        return collectionPath;
    }

    /** A document of this collection; the id may also be a longer relative path ("1234/players/uid"). */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(MemoryStore.join(collectionPath, documentPath, true));
    }

    /** A document with a new random 20-character id; nothing is written until set() is called. */
    public DocumentReference document() {
        return document(MemoryStore.autoId());
    }
}
