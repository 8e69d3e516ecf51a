// Stand-in for the unavailable Firestore document reference: reads, writes and watches one
// document path of the in-memory store; every task it returns is already complete.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return MemoryStore.lastSegment(path);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(MemoryStore.join(path, collectionPath, false));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(MemoryStore.INSTANCE.read(path));
    }

    /** Replaces the whole document with data: a Map or an object (mapped by its fields). */
    public Task<Void> set(Object data) {
        MemoryStore.INSTANCE.set(path, DocumentMapper.toDocument(data));
        return Tasks.forResult(null);
    }

    /** Changes the given fields; fails with NOT_FOUND if the document doesn't exist. */
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            fields.put(entry.getKey(), DocumentMapper.toValue(entry.getValue()));
        }
        if (!MemoryStore.INSTANCE.update(path, fields)) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
        }
        return Tasks.forResult(null);
    }

    /** update(field, value, field2, value2, ...). */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Fields and values must come in pairs");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    /** Removes the document (its subcollections stay, as in Firestore). */
    public Task<Void> delete() {
        MemoryStore.INSTANCE.delete(path);
        return Tasks.forResult(null);
    }

    /** The listener fires now with the current document and again whenever it changes. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return MemoryStore.INSTANCE.watch(() -> MemoryStore.INSTANCE.read(path), listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && path.equals(((DocumentReference) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
