/*
 * put appends each pair at slots 2·size and 2·size + 1, growing the array when it is full. build
 * compares every key with each earlier one, then hands a copy trimmed to size pairs to
 * RegularImmutableMap. Insertion order is kept.
 */
package collect.immutable;

import java.util.Arrays;

/**
 * Collects entries, in order, into a RegularImmutableMap; a key added twice makes build() throw.
 */
public final class ImmutableMapBuilder {
    public Object[] alternatingKeysAndValues;
    public int size;

    public ImmutableMapBuilder(int expectedSize) {
        // Two slots per expected entry. An expectedSize of 0 is fine, but a negative one throws
        // here.
        this.alternatingKeysAndValues = new Object[expectedSize * 2];
    }

    /**
     * Grows by half plus one, or to the next power of two at or above minCapacity when that is
     * not enough.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        // Example: old 4, min 6 gives 4 + 2 + 1 = 7, which is enough. Old 0, min 2 gives 1, which
        // is too small, so highestOneBit(1) << 1 = 2.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // An overflow produces a negative value, which is capped at Integer.MAX_VALUE.
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }

    public final ImmutableMapBuilder put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value in ImmutableMap: " + key + "=" + value);
        }
        // One more pair needs twice the new size in slots.
        int needed = (this.size + 1) * 2;
        if (needed > this.alternatingKeysAndValues.length) {
            this.alternatingKeysAndValues = Arrays.copyOf(this.alternatingKeysAndValues, expandedCapacity(this.alternatingKeysAndValues.length, needed));
        }
        this.alternatingKeysAndValues[this.size * 2] = key;
        this.alternatingKeysAndValues[this.size * 2 + 1] = value;
        this.size++;
        return this;
    }

    public final RegularImmutableMap build() {
        for (int i = 1; i < this.size; i++) {
            for (int j = 0; j < i; j++) {
                // Uses equals on the keys. For n entries that is n(n-1)/2 comparisons, and it
                // throws before any map is made.
                if (this.alternatingKeysAndValues[i * 2].equals(this.alternatingKeysAndValues[j * 2])) {
                    throw new IllegalArgumentException("Multiple entries with same key: " + this.alternatingKeysAndValues[i * 2]);
                }
            }
        }
        // The trimmed copy means later puts on this builder cannot change the returned map.
        return new RegularImmutableMap(Arrays.copyOf(this.alternatingKeysAndValues, this.size * 2), this.size);
    }
}
