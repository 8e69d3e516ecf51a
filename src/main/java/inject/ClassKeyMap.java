package inject;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** A map keyed by class, built from class names (Dagger's LazyClassKeyMap). */
public final class ClassKeyMap<V> extends AbstractMap<Class<?>, V> {
    private final Map<Class<?>, V> classes;

    public ClassKeyMap(Map<String, V> byName) {
        classes = LazyClassKeyMap.of(byName);
    }

    @Override
    public V get(Object key) {
        return classes.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return classes.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        return classes.entrySet();
    }
}
