/*
 * Looks up keys by a linear scan over the pairs. A null or missing key returns null.
 */
package collect.immutable;

/**
 * ImmutableMap over an array of alternating keys and values: key i at 2i, its value at 2i + 1.
 */
public final class RegularImmutableMap extends ImmutableMap {
    public static final RegularImmutableMap EMPTY = new RegularImmutableMap(ImmutableCollection.EMPTY_ARRAY, 0);
    public final transient Object[] alternatingKeysAndValues;
    public final transient int size;

    public RegularImmutableMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        for (int i = 0; i < this.size; i++) {
            // The scan stops at the first equal key, so lookups cost up to size comparisons.
            if (obj.equals(this.alternatingKeysAndValues[2 * i])) {
                return this.alternatingKeysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
