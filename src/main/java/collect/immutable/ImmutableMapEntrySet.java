/*
 * Presents a map's pairs as a set. It shares the map's alternating array and size instead of
 * copying them. Iteration wraps an anonymous ImmutableList whose get(i) builds an entry from slots
 * 2i and 2i + 1, and it starts at position 0.
 */
package collect.immutable;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractMap;

/**
 * The entry set of a RegularImmutableMap; iterates an ImmutableListIterator over its entries.
 */
public final class ImmutableMapEntrySet extends ImmutableSet {
    public final transient RegularImmutableMap map;
    public final transient Object[] alternatingKeysAndValues;
    public final transient int size;

    public ImmutableMapEntrySet(RegularImmutableMap map, Object[] alternatingKeysAndValues, int size) {
        this.map = map;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return new ImmutableList() {
            @Override
            public Object get(int i) {
                Preconditions.checkElementIndex(i, size);
                // A new entry is built on each call. SimpleImmutableEntry rejects setValue, so the
                // entries cannot write back.
                return new AbstractMap.SimpleImmutableEntry(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1]);
            }

            @Override
            public int size() {
                return size;
            }
        }.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
