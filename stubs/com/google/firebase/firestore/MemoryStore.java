// Stand-in for the unavailable Cloud Firestore backend: one in-memory document store per process,
// keyed by document path, that re-checks every snapshot listener after each write.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Supplier;

final class MemoryStore {
    static final MemoryStore INSTANCE = new MemoryStore();

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    // Stored maps are never changed in place: every write stores a new map, so snapshots can share them.
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch<?>> watches = new ArrayList<>();

    private MemoryStore() {
    }

    /** Appends a relative path to parent, checking that the result names a document or a collection. */
    static String join(String parent, String relative, boolean document) {
        String path = parent.isEmpty() ? relative : parent + "/" + relative;
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path: '" + path + "'");
            }
        }
        if ((segments.length % 2 == 0) != document) {
            throw new IllegalArgumentException("'" + path + "' is not a " + (document ? "document" : "collection") + " path");
        }
        return path;
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    synchronized DocumentSnapshot read(String path) {
        return new DocumentSnapshot(path, documents.get(path));
    }

    /** The documents directly inside a collection, ordered by id. */
    synchronized List<DocumentSnapshot> readCollection(String collectionPath) {
        String prefix = collectionPath + "/";
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                result.add(new DocumentSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    synchronized void set(String path, Map<String, Object> data) {
        documents.put(path, resolveMap(data, documents.get(path)));
        changed();
    }

    /** Sets the given field paths ("a.b" reaches into nested maps); false if the document is missing. */
    @SuppressWarnings("unchecked")
    synchronized boolean update(String path, Map<String, Object> fields) {
        Map<String, Object> old = documents.get(path);
        if (old == null) {
            return false;
        }
        Map<String, Object> doc = (Map<String, Object>) DocumentMapper.copy(old);
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            String[] parts = entry.getKey().split("\\.");
            Map<String, Object> parent = doc;
            for (int i = 0; i < parts.length - 1; i++) {
                Object child = parent.get(parts[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    parent.put(parts[i], child);
                }
                parent = (Map<String, Object>) child;
            }
            String last = parts[parts.length - 1];
            parent.put(last, resolve(entry.getValue(), parent.get(last)));
        }
        documents.put(path, doc);
        changed();
        return true;
    }

    synchronized void delete(String path) {
        documents.remove(path);
        changed();
    }

    /** Registers a listener; it fires now and then after every write that changes what source returns. */
    synchronized <T> ListenerRegistration watch(Supplier<T> source, EventListener<T> listener) {
        Watch<T> watch = new Watch<>(source, listener);
        watches.add(watch);
        // The first event reaches the listener inside this call, before the registration is
        // returned, whereas Firestore delivers it later on the listener's executor.
        watch.check();
        return watch;
    }

    /**
     * Each listener is called synchronously on the writing thread while the store's lock is held,
     * before the write call returns; Firestore delivers snapshot events asynchronously, on the
     * main thread by default.
     */
    private void changed() {
        for (Watch<?> watch : new ArrayList<>(watches)) {
            watch.check();
        }
    }

    /** Replaces FieldValue markers with their values; old is the value currently stored there. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object value, Object old) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).apply(old);
        }
        if (value instanceof Map) {
            return resolveMap((Map<String, Object>) value, old instanceof Map ? (Map<String, Object>) old : null);
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                out.add(resolve(item, null));
            }
            return out;
        }
        return value;
    }

    private static Map<String, Object> resolveMap(Map<String, Object> value, Map<String, Object> old) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : value.entrySet()) {
            out.put(entry.getKey(), resolve(entry.getValue(), old == null ? null : old.get(entry.getKey())));
        }
        return out;
    }

    private final class Watch<T> implements ListenerRegistration {
        private final Supplier<T> source;
        private final EventListener<T> listener;
        private T last;
        private boolean removed;

        Watch(Supplier<T> source, EventListener<T> listener) {
            this.source = source;
            this.listener = listener;
        }

        void check() {
            if (removed) {
                return;
            }
            T now = source.get();
            if (!now.equals(last)) {
                last = now;
                // The error argument is always null here, whereas Firestore can pass an error,
                // such as a denied read, to a snapshot listener.
                listener.onEvent(now, null);
            }
        }

        @Override
        public void remove() {
            synchronized (MemoryStore.this) {
                removed = true;
                watches.remove(this);
            }
        }
    }
}
