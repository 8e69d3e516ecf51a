/*
 * Defines a read-only Map whose views and queries rest on get(Object) and on the
 * alternatingKeysAndValues array and size of RegularImmutableMap. Several methods cast this to
 * RegularImmutableMap, so any other subclass fails there with ClassCastException. The entry set,
 * key set and values are built on first request and cached in transient fields, which
 * serialization leaves out; writeReplace sends an ImmutableMapSerializedForm instead. Every
 * mutator throws UnsupportedOperationException, and copyOf builds instances through
 * ImmutableMapBuilder.
 */
package collect.immutable;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMap implements Map, Serializable {

    public transient ImmutableMapEntrySet entrySetCache;
    public transient ImmutableMapKeySet keySetCache;
    public transient ImmutableMapValues valuesCache;

    public static ImmutableMap copyOf(HashMap hashMap) {
        Iterable entrySet = hashMap.entrySet();
        // The entrySet of a HashMap is a Collection, so its size presizes the builder; 4 is a
        // fallback for a plain Iterable.
        int size = entrySet instanceof Collection ? ((Collection) entrySet).size() : 4;
        ImmutableMapBuilder builder = new ImmutableMapBuilder(size);
        boolean z = entrySet instanceof Collection;
        // Two array slots are needed per entry, so 10 entries need 20 slots; if the builder's
        // array is shorter, expandedCapacity picks a larger length.
        if (z && ((Collection) entrySet).size() * 2 > ((Object[]) builder.alternatingKeysAndValues).length) {
            builder.alternatingKeysAndValues = Arrays.copyOf((Object[]) builder.alternatingKeysAndValues, ImmutableMapBuilder.expandedCapacity(((Object[]) builder.alternatingKeysAndValues).length, ((Collection) entrySet).size() * 2));
        }
        // Entries are passed to the builder in the HashMap's iteration order.
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
            builder.put(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override
    public abstract Object get(Object obj);

    @Override
    public final ImmutableSet entrySet() {
        ImmutableMapEntrySet entries = this.entrySetCache;
        if (entries == null) {
            RegularImmutableMap map = (RegularImmutableMap) this;
            entries = new ImmutableMapEntrySet(map, map.alternatingKeysAndValues, map.size);
            this.entrySetCache = entries;
        }
        return entries;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key counts as present only when get returns non-null, so this relies on the map
        // holding no null values.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        ImmutableList immutableList = this.valuesCache;
        if (immutableList == null) {
            RegularImmutableMap map = (RegularImmutableMap) this;
            // The values view reads alternatingKeysAndValues starting at offset 1, whereas
            // keySet's view starts at offset 0. The cache is shared with values().
            immutableList = this.valuesCache = new ImmutableMapValues(map.alternatingKeysAndValues, 1, map.size);
        }
        return immutableList.contains(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            // Equality is delegated to the entry sets, so any Map with the same key-value pairs
            // can compare equal whatever its class.
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Object next : entrySet()) {
            // Adds up the entry hashes, which makes the result independent of entry order, as
            // Map.hashCode requires.
            i = ~~(i + (next != null ? next.hashCode() : 0));
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return ((RegularImmutableMap) this).size() == 0;
    }

    @Override
    public final Set keySet() {
        ImmutableMapKeySet keySet = this.keySetCache;
        if (keySet != null) {
            return keySet;
        }
        RegularImmutableMap map = (RegularImmutableMap) this;
        int i = map.size;
        ImmutableMapKeySet immutableMapKeySet = new ImmutableMapKeySet(map, new ImmutableMapValues(map.alternatingKeysAndValues, 0, i));
        this.keySetCache = immutableMapKeySet;
        return immutableMapKeySet;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int i = ((RegularImmutableMap) this).size;
        Preconditions.checkArgument(i >= 0, "size cannot be negative but was: %s", i);
        // Presizes the buffer at 8 chars per entry, capped at 2^30 so the int cast can't overflow;
        // 3 entries give a capacity of 24.
        StringBuilder sb = new StringBuilder((int) Math.min(i * 8L, 1073741824L));
        sb.append('{');
        boolean z = true;
        UnmodifiableIterator iterator = ((ImmutableMapEntrySet) entrySet()).unmodifiableIterator();
        while (true) {
            ImmutableListIterator immutableListIterator = (ImmutableListIterator) iterator;
            if (!immutableListIterator.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) immutableListIterator.next();
            // z is true only before the first entry, so ", " goes between entries and never before
            // the first.
            if (!z) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            z = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        ImmutableMapValues immutableMapValues = this.valuesCache;
        if (immutableMapValues != null) {
            return immutableMapValues;
        }
        RegularImmutableMap map = (RegularImmutableMap) this;
        ImmutableMapValues immutableMapValues2 = new ImmutableMapValues(map.alternatingKeysAndValues, 1, map.size);
        this.valuesCache = immutableMapValues2;
        return immutableMapValues2;
    }

    public Object writeReplace() {
        return new ImmutableMapSerializedForm(this);
    }
}
