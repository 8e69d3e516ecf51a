/*
 * Presents a map's keys as a set: iteration walks the keys list, while contains and size ask the
 * map.
 */
package collect.immutable;

import com.google.common.collect.UnmodifiableIterator;

/**
 * The key set of a RegularImmutableMap, iterated through the list of its keys.
 */
public final class ImmutableMapKeySet extends ImmutableSet {
    public final transient RegularImmutableMap map;
    public final transient ImmutableList keys;

    public ImmutableMapKeySet(RegularImmutableMap map, ImmutableList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return this.keys.unmodifiableIterator();
    }

    @Override
    public final boolean contains(Object obj) {
        // A lookup returns null both for a null argument and for a missing key, so both count as
        // absent.
        return this.map.get(obj) != null;
    }

    @Override
    public final int size() {
        // The size comes from the map, not from the keys list.
        return this.map.size();
    }
}
