// Stand-in for the unavailable Firestore document snapshot: one document's data at one moment
// (or its absence), readable as a map, by field, or as a model object.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;
import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    /** The stored map itself (null if missing); it must not be changed. */
    Map<String, Object> data() {
        return data;
    }

    public String getId() {
        return MemoryStore.lastSegment(path);
    }

    public DocumentReference getReference() {
        return new DocumentReference(path);
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null if the document doesn't exist. Whole numbers are Long. */
    @Nullable
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) DocumentMapper.copy(data);
    }

    /** The value at a field path ("a.b" reaches into maps), or null. */
    @Nullable
    public Object get(String field) {
        return data == null ? null : DocumentMapper.copy(DocumentMapper.valueAt(data, field));
    }

    @Nullable
    public String getString(String field) {
        return (String) get(field);
    }

    @Nullable
    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    /** The data as a valueType object, or null if the document doesn't exist. */
    @Nullable
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DocumentMapper.toObject(data, valueType);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DocumentSnapshot)) {
            return false;
        }
        DocumentSnapshot snapshot = (DocumentSnapshot) other;
        return path.equals(snapshot.path) && (data == null ? snapshot.data == null : data.equals(snapshot.data));
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "DocumentSnapshot(" + path + ", " + data + ")";
    }
}
