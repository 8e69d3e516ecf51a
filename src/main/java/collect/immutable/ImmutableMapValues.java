/*
 * Shows every other slot of a shared array as a list, without copying, starting at offset.
 */
package collect.immutable;

import com.google.common.base.Preconditions;

/**
 * The keys (offset 0) or the values (offset 1) of an alternating keys-and-values array, as a list.
 */
public final class ImmutableMapValues extends ImmutableList {
    public final transient Object[] alternatingKeysAndValues;
    public final transient int offset;
    public final transient int size;

    public ImmutableMapValues(Object[] alternatingKeysAndValues, int offset, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.size);
        // Example: with offset 1 and i = 2, the read is at slot 5, which is the third pair's
        // value.
        return this.alternatingKeysAndValues[2 * i + this.offset];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
