// Stand-in for the unavailable Firestore query: the documents of one collection, filtered by
// field equality, read once or watched.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Query {
    final String collectionPath;
    private final List<String> fields;
    private final List<Object> values;

    Query(String collectionPath, List<String> fields, List<Object> values) {
        this.collectionPath = collectionPath;
        this.fields = fields;
        this.values = values;
    }

    /** Keeps the documents whose field (a path such as "a.b" reaches into maps) equals value. */
    public Query whereEqualTo(String field, Object value) {
        List<String> newFields = new ArrayList<>(fields);
        List<Object> newValues = new ArrayList<>(values);
        newFields.add(field);
        newValues.add(DocumentMapper.toValue(value));
        return new Query(collectionPath, newFields, newValues);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    /** The listener fires now with the current result and again whenever the result changes. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return MemoryStore.INSTANCE.watch(this::run, listener);
    }

    private QuerySnapshot run() {
        List<DocumentSnapshot> matching = new ArrayList<>();
        for (DocumentSnapshot document : MemoryStore.INSTANCE.readCollection(collectionPath)) {
            if (matches(document)) {
                matching.add(document);
            }
        }
        return new QuerySnapshot(Collections.unmodifiableList(matching));
    }

    private boolean matches(DocumentSnapshot document) {
        for (int i = 0; i < fields.size(); i++) {
            Object stored = DocumentMapper.valueAt(document.data(), fields.get(i));
            if (stored == null || !DocumentMapper.valuesEqual(stored, values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
